/*
 * Shows a dialog with three wheels (day, hour and minute) for picking a time in 5-minute steps
 * within a 14-day span, and passes the pick to a SelectedTimeListener as "yyyy-MM-dd HH:mm:00"
 * along with the isStartTime flag. createDialog reads the current time, works out the earliest
 * hour and minute slot still open today, builds the window and fills the wheels. onItemSelected
 * then rebuilds the hour and minute lists whenever the day or hour changes, so only day 0 is cut
 * down to times not yet past. Call setSelectedTimeListener and createDialog before showDialog,
 * since both buttons call the listener directly and showDialog does nothing until the dialog
 * exists.
 */
package com.meltavel.sc.componentservice.view.workorder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.bean.CalendarData;
import com.meltavel.sc.baselibrary.utils.CalendarUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.dialog.BaseDialog;
import com.dralavel.library.wheel.AbstractWheelView;
import com.dralavel.library.wheel.OnWheelSelectedListener;
import com.dralavel.library.wheel.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class NewTimeDialog extends BaseDialog implements OnWheelSelectedListener {
    private Dialog dialog;
    private Context mContext;
    private AbstractWheelView mWheelViewDate;
    private AbstractWheelView mWheelViewHour;
    private AbstractWheelView mWheelViewMinute;
    private String[] datasForDay;
    private String[] datasForHours;
    private String[] datasForMinute;
    /**
     * Current 5-minute slot, the minute divided by 5 with integer division, so minute 17 gives 3;
     * initMinute uses it to trim the first hour of day 0.
     */
    private double valueMinute = 0;
    /**
     * Position of the chosen day label, 0 to 13, counted in days from calendar; 0 is the first
     * entry.
     */
    private int valueDate = 0;
    private int selectedIndexHour = 0;
    private int selectedIndexMinuse = 0;
    /**
     * Earliest hour offered on day 0; initHour(hourDay) starts the hour list there.
     */
    private int hourDay;
    private SelectedTimeListener selectedTimeListener;
    /**
     * Base day for label 0; createDialog moves it a day ahead when the time is 23:56 to 23:59.
     */
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    private boolean isStartTime;

    public NewTimeDialog(Context activity) {
        this.mContext = activity;
    }

    public boolean isStartTime() {
        return isStartTime;
    }

    public void setStartTime(boolean startTime) {
        isStartTime = startTime;
    }

    public void createDialog() {
        CalendarData today = CalendarUtils.getTodayFormat(System.currentTimeMillis());
        calendar = Calendar.getInstance(Locale.getDefault());

        valueDate = 0;
        valueMinute = Math.floor(Integer.valueOf(today.getMinute()) / 5);
        // 得到小时
        hourDay = Integer.valueOf(today.getHour());
        // From minute 56 to 59 no 5-minute slot is left in the hour, so the first hour moves up
        // and the minute list is full; at 23:56 the hour wraps to 0 and the day list starts one
        // day later.
        if (Integer.valueOf(today.getMinute()) > 55 && Integer.valueOf(today.getMinute()) < 60) {
            hourDay = hourDay +1;
            valueMinute = 0;
            if (hourDay == 24) {
                hourDay = 0;
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        dialog = new Dialog(mContext, R.style.custom_dialog);
        View myView = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_time, null);
        TextView tvCancel = (TextView) myView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) myView.findViewById(R.id.tv_confirm);
        mWheelViewDate = (AbstractWheelView) myView.findViewById(R.id.activity_popup_wheelDate);
        mWheelViewDate.addSelectListener(this);
        mWheelViewDate.setShowShadow(false);
        mWheelViewHour = (AbstractWheelView) myView.findViewById(R.id.activity_popup_wheelHour);
        mWheelViewHour.addSelectListener(this);
        mWheelViewHour.setShowShadow(false);
        mWheelViewMinute = (AbstractWheelView) myView.findViewById(R.id.activity_popup_wheelMinute);
        mWheelViewMinute.addSelectListener(this);
        mWheelViewMinute.setShowShadow(false);
        mWheelViewMinute.setVisibleItems(10);
        initDataForDay();
        initHour(hourDay);
        initMinute(valueMinute);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeListener.cancelTime("");
                dismissDialog();
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The year comes from the selected day. Month and day are
                // cut from a label such as "05月09日" plus the weekday.
                Calendar selectedDay = (Calendar) calendar.clone();
                selectedDay.add(Calendar.DAY_OF_YEAR, valueDate);
                String currentYear = String.valueOf(selectedDay.get(Calendar.YEAR));
                // For "05月09日" followed by the weekday, the month is "05" (text before 月) and the
                // day is "09" (text between 月 and 日).
                String currentMonth = datasForDay[valueDate].substring(0, datasForDay[valueDate].indexOf("月"));
                String currentDay = datasForDay[valueDate].substring(datasForDay[valueDate].indexOf("月") + 1, datasForDay[valueDate].indexOf("日"));
                String currentHour = datasForHours[selectedIndexHour];
                String currentMinute;
                // At minute 55 the slot is 11, so initMinute builds 11 - 11 = 0 labels, and 55 is
                // used instead.
                if(datasForMinute.length==0){
                    currentMinute = "55";
                }else{
                    currentMinute = datasForMinute[selectedIndexMinuse];
                }

                // Hour and minute labels are unpadded, so single digits get a leading zero: hour
                // "7" and minute "5" become "07:05".
                if (Integer.parseInt(currentHour) < 10) {
                    currentHour = "0" + currentHour;
                }

                if (Integer.parseInt(currentMinute) < 10) {
                    currentMinute = "0" + currentMinute;
                }
                selectedTimeListener.selectedTime(currentYear + "-" + currentMonth + "-" + currentDay + " "
                        + currentHour + ":" + currentMinute + ":00",isStartTime);
                dismissDialog();
            }
        });
        // Closing by touching outside does not call cancelTime; only the cancel button reports a
        // cancel.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(myView);
        setDialogLocation(dialog, Gravity.CENTER, R.style.DialogStyle);
        setDialogWidth(dialog, mContext, 0, 80);
        /*----让dialog边框充满整个屏幕----*/
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        // A minimum width equal to the display's pixel width, together with a transparent decor,
        // leaves only the inflated layout's own background visible across the screen.
        window.getDecorView().setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onItemSelected(AbstractWheelView wheel, int index) {
        // All three wheels share this listener, so the changed wheel is identified by its view id.
        int i = wheel.getId();
        if (i == R.id.activity_popup_wheelDate) {
            valueDate = index;
            mWheelViewHour.setCurrentItem(selectedIndexHour, true);
            // Day 0 keeps today's limits; any other day gets hours 0 to 23 and all twelve minute
            // labels.
            if (valueDate == 0) {
                initHour(hourDay);
                initMinute(valueMinute);
            } else {
                initHour(0);
                initMinute(0);
            }

        } else if (i == R.id.activity_popup_wheelHour) {
            selectedIndexHour = index;
            for (int j = 0; j < datasForHours.length; j++) {

            }
            // The trimmed minute list belongs only to index 0 of day 0, which is hourDay; a later
            // hour or another day shows 0 to 55.
            if (selectedIndexHour != 0 || valueDate != 0) {
                initMinute(0);
            }else{
                initMinute(valueMinute);
            }


        } else if (i == R.id.activity_popup_wheelMinute) {
            // This index is not reset when the minute list is rebuilt; initMinute reapplies it to
            // the new list.
            selectedIndexMinuse = index;
        }
    }

    /**
     * Fills the hour wheel with labels index to 23, so index 20 gives "20" to "23". The label
     * equal to index is always at position 0, so selectedIndexHour is reset to 0 and the wheel
     * shows the first hour.
     */
    private void initHour(int index) {
        datasForHours = new String[24 - index];
        for (int i = 0; i < datasForHours.length; i++) {
            datasForHours[i] = "" + String.valueOf(index + i);
            if (datasForHours[i].equals("" + index)) {
                selectedIndexHour = i;
            }
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(mContext, datasForHours);
        adapter.setTextSize(17);
        adapter.setTextColor(Color.parseColor("#666666"));
        mWheelViewHour.setViewAdapter(adapter);
        mWheelViewHour.setCurrentItem(selectedIndexHour);
    }

    private void initDataForDay() {
        // Fourteen day labels, starting with today. add carries into the month and year, so days
        // past December 31 move into the next year.
        datasForDay = new String[14];
        for (int i = 0; i < datasForDay.length; i++) {
            Calendar curCalendar = (Calendar) calendar.clone();
            curCalendar.add(Calendar.DAY_OF_YEAR, i);
            SimpleDateFormat format = new SimpleDateFormat("EEEE");
            SimpleDateFormat format_ = new SimpleDateFormat("MM月dd日");
            // SimpleDateFormat uses the default locale here, so the weekday name follows the
            // device language, while the 月 and 日 markers that the confirm button splits on stay
            // fixed.
            datasForDay[i] = format_.format(curCalendar.getTime()) + format.format(curCalendar.getTime());
            if (datasForDay[i].equals("" + valueDate)) {
                selectedIndexMinuse = i;
            }
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(mContext, datasForDay);
        adapter.setTextSize(17);
        adapter.setTextColor(Color.parseColor("#666666"));
        mWheelViewDate.setViewAdapter(adapter);
        // createDialog resets valueDate to 0 before this, so the wheel opens on the first day.
        mWheelViewDate.setCurrentItem(valueDate);
    }

    /**
     * With indexMinute 0 all twelve labels 0 to 55 are built. Otherwise 11 - indexMinute labels
     * ending at 55 are built, each 60 - (length - i) * 5; slot 3 (minute 15 to 19) gives 8 labels,
     * 20 to 55, so the current slot's own value is left out.
     */
    private void initMinute(double indexMinute) {
        if (indexMinute == 0) {
            datasForMinute = new String[12];
        } else {
            datasForMinute = new String[11 - (int) indexMinute];
        }

        for (int i = 0; i < datasForMinute.length; i++) {
            if (indexMinute == 0) {
                datasForMinute[i] = "" + String.valueOf(i * 5);
            } else {
                datasForMinute[i] = "" + String.valueOf(60 - (datasForMinute.length - i) * 5);

            }

        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(mContext, datasForMinute);
        adapter.setTextSize(17);
        adapter.setTextColor(Color.parseColor("#666666"));
        mWheelViewMinute.setViewAdapter(adapter);
        mWheelViewMinute.setCurrentItem(selectedIndexMinuse);
    }

    /**
     * selectedTime receives the formatted time and the flag given through setStartTime; the cancel
     * button calls cancelTime with an empty string.
     */
    public interface SelectedTimeListener {
        void selectedTime(String time,boolean isStartTime);
        void cancelTime(String time);
    }

    public void setSelectedTimeListener(SelectedTimeListener selectedTimeListener) {
        this.selectedTimeListener = selectedTimeListener;
    }

    /**
     * Acts only on a dialog that createDialog has built and that is not already showing;
     * dismissDialog likewise acts only on a showing dialog.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
