/*
 * Shows a centred year/month/day/hour/minute wheel picker whose choices never go past the current
 * moment, and reports the picked date to an OnSelectedTimeListener. createDialog builds the
 * window, binds the views (initView), wires the listeners (onClick) and fills the wheels
 * (initData); showDialog must then be called to display it. The chosen values live as suffixed
 * labels in the start* fields. Changing a wheel stores its label and calls refresData, which
 * rebuilds the lists of the lower wheels for the new date. Confirm joins the labels, converts them
 * through DateUtil, hands the result to the listener and dismisses.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.DateUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.PickerViewSQBJ;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkOrderSearchSelectTimeDialog extends BaseDialog {

    private Activity mContext;
    private Context context;

    private boolean isDismiss = false;

    /**
     * Selected values are kept as the labels shown in the wheels, such as "7日"; the suffix is
     * stripped before any of them is parsed as a number.
     */
    private String startYear;
    private String startMonth;
    private String startDay;
    private String startHour;
    private String startMinute;



    private PickerViewSQBJ startYearPv;
    private PickerViewSQBJ startMonthPv;
    private PickerViewSQBJ startDayPv;
    private PickerViewSQBJ startHourPv;
    private PickerViewSQBJ startMinutePv;



    /**
     * Full option lists filled by initData; the refresh methods build fresh local lists rather
     * than changing these.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();
    private TextView tvWorkOrderCancle;
    private TextView tvWorkOrderConfirm;

    private Dialog dialog;
    /**
     * May be null; the confirm handler checks before calling it.
     */
    OnSelectedTimeListener onSelectedTimeListener;

    /**
     * Builds nothing yet; createDialog and then showDialog are needed before anything appears.
     */
    public WorkOrderSearchSelectTimeDialog(Activity context, OnSelectedTimeListener onSelectedTimeListener) {
        this.mContext = context;
        this.onSelectedTimeListener = onSelectedTimeListener;

    }

    /**
     * Each call builds a new Dialog and replaces the field; it does not show it.
     */
    public void createDialog() {
        dialog = new Dialog(mContext, R.style.custom_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_workorder_search_select_time, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        setDialogLocation(dialog, Gravity.CENTER, R.style.DialogStyle);
        setDialogWidth(dialog, mContext, 0, 80);

        Window dialogWindow = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and a minimum width equal to the screen width let
        // the content span the screen edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0; //去掉水平边距
        dialogWindow.setAttributes(lp);

        //如果要取消内边距，还需要加上下面这一句
        dialogWindow.getDecorView().setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels);

        // The transparent decor background leaves only the inflated layout's own background
        // visible.
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);


        // initView must run first, because onClick and initData both use the picker and button
        // fields it assigns.
        initView(view);

        onClick();
        initData();

    }

    public void showDialog() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    // dismissDialog
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Requires createDialog to have run, or the picker fields are still null; hiding a wheel does
     * not clear startHour or startMinute, which still go into the confirmed string.
     */
    public void setShow(boolean isHourShow, boolean isMinuteShow) {
        if (isHourShow) {
            startHourPv.setVisibility(View.VISIBLE);
        } else {
            startHourPv.setVisibility(View.GONE);
        }

        if (isMinuteShow) {
            startMinutePv.setVisibility(View.VISIBLE);
        } else {
            startMinutePv.setVisibility(View.GONE);
        }
    }

    void initView(View view) {
        startYearPv = (PickerViewSQBJ) view.findViewById(R.id.year_pv);
        startMonthPv = (PickerViewSQBJ) view.findViewById(R.id.month_pv);
        startDayPv = (PickerViewSQBJ) view.findViewById(R.id.day_pv);
        startHourPv = (PickerViewSQBJ) view.findViewById(R.id.hour_pv);
        startMinutePv = (PickerViewSQBJ) view.findViewById(R.id.minute_pv);

        tvWorkOrderConfirm = (TextView) view.findViewById(R.id.tvWorkOrderConfirm);
        tvWorkOrderCancle = (TextView) view.findViewById(R.id.tvWorkOrderCancle);

    }


    /**
     * Clock values captured once in initData; the refresh methods use them as the preferred
     * selection, while their local variables of the same names hold the live clock.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    int currentHour;
    int currentMinute;

    /**
     * Formats the current time with the given pattern in the default locale; each call reads the
     * clock again.
     */
    public static String getDate2String(String timePattern) {
        Date data = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timePattern);
        String time = simpleDateFormat.format(data);
        return time;
    }

    //初始化年月日时分数据
    private void initData() {

        currentYear = Integer.parseInt(getDate2String("yyyy"));
        currentMonth = Integer.parseInt(getDate2String("MM"));
        currentDay = Integer.parseInt(getDate2String("dd"));
        currentHour = Integer.parseInt(getDate2String("HH"));
        currentMinute = Integer.parseInt(getDate2String("mm"));


        // Covers the current year and the five before it, six entries in all, so the current year
        // sits at index 5, which is selected at 431.
        for (int i = currentYear - 5; i <= currentYear; i++) {
            yearList.add(i + "年");
        }

        for (int i = 1; i <= 12; i++) {
            monthList.add(i + "月");
        }
        for (int i = 1; i <= 31; i++) {
            dayList.add(i + "日");
        }
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "时");
        }
        // Minute labels run 0 to 59, so minute m sits at index m.
        for (int i = 0; i < 60; i++) {
            minuteList.add(i + "分");
        }

        // Starts every selection at the captured current moment, in the same label form as the
        // list entries.
        startYear = currentYear + "年";
        startMonth = currentMonth + "月";
        startDay = currentDay + "日";
        startHour = currentHour + "时";
        startMinute = currentMinute + "分";


        startYearPv.setData(yearList);

        startMonthPv.setData(monthList);

        startDayPv.setData(dayList);

        startHourPv.setData(hourList);

        startMinutePv.setData(minuteList);


        // Trims the month, day, hour and minute wheels so that they end at the present moment for
        // the current year.
        refresData(true, true, true, true, true);
        refresData(false, true, true, true, true);


        refreshDes();
        startYearPv.setSelectedNew(5);

        // Month m and day d start at 1 and so sit at index m-1 and d-1; hours and minutes start at
        // 0 and so sit at their own value.
        startMonthPv.setSelectedNew(currentMonth - 1);

        startDayPv.setSelectedNew(currentDay - 1);

        startHourPv.setSelectedNew(currentHour);

        startMinutePv.setSelectedNew(currentMinute);

    }

    void refreshDes() {
    }

    /*
     * @ apply 是否刷新PickerView
     * @refreshMonth 是否刷新月份
     * @refreshDay 是否刷新日期
     * @refreshHour 是否刷新小时
     * @refreshMinute 是否刷新分钟
     * */
    void refresData(boolean apply, boolean refreshMonth, boolean refreshDay, boolean refreshHour, boolean refreshMinute) {
        // The blocks are not exclusive, because each later condition is a subset of the earlier
        // ones. A year change (all flags true) runs every block, while an hour change reaches only
        // the minute block. With apply false nothing happens.
        if (apply) {
            if (refreshMonth && refreshDay && refreshHour && refreshMinute) {
                refresMonthData(true, startYear.replace("年", ""));
                refresDayData(true, startYear.replace("年", ""), startMonth.replace("月", ""));
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }
            if (refreshDay && refreshHour && refreshMinute) {
                refresDayData(true, startYear.replace("年", ""), startMonth.replace("月", ""));
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }
            if (refreshHour && refreshMinute) {
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));

            }
            if (refreshMinute) {
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));

            }

        }
    }

    void onClick() {
        tvWorkOrderCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tvWorkOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds e.g. "...年3月7日 9:5" from the labels, stripping only the hour and minute
                // suffixes so a colon can join them.
                String startTime = startYear + startMonth + startDay + " " + startHour.replace("时", "") + ":" + startMinute.replace("分", "");
                LogUtils.log("startTime：:" + startTime);
                // The output pattern has only year, month and day, so the hour and minute chosen
                // do not reach the listener through it.
                String needTime = DateUtil.getInstance().convertStringDateToFormatString(startTime
                        , "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd");

                if (onSelectedTimeListener != null) {
                    onSelectedTimeListener.setConfirm(needTime);
                }
                dismissDialog();

            }
        });

        // A new year can shorten or lengthen the month list, so every lower wheel is rebuilt.
        startYearPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startYear = text;
                refresData(true, true, true, true, true);
                refreshDes();

            }
        });


        startMonthPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startMonth = text;
                refresData(true, false, true, true, true);
                refreshDes();

            }
        });


        startDayPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startDay = text;
                refresData(true, false, false, true, true);
                refreshDes();

            }
        });


        startHourPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startHour = text;
                refresData(true, false, false, false, true);
                refreshDes();
            }
        });


        // The minute is the last wheel, so it only stores the label and rebuilds nothing.
        startMinutePv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startMinute = text;
                refreshDes();
            }
        });

    }


    /*
     * 获得月份
     */
    public void refresMonthData(boolean apply, String year) {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;//得到当前月

        ArrayList<String> monthList = new ArrayList<>();
        // In the current year, months stop at the present one (e.g. month 3 gives 1月..3月); any
        // other year gets all 12.
        if (Integer.parseInt(year) == currentYear) {
            for (int i = 1; i <= currentMonth; i++) {
                monthList.add(i + "月");
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + "月");
            }
        }
        if (apply) {
            startMonthPv.setData(monthList);
            // The selection and stored month reset to the month read in initData (or the last one
            // offered), not to the previous pick.
            int monthIndex = Math.min(this.currentMonth, monthList.size()) - 1;
            startMonthPv.setSelectedNew(monthIndex);
            startMonth = monthList.get(monthIndex);
        }

    }

    public void refresDayData(boolean apply, String year, String month) {
        ArrayList<String> dayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the current month of the current year is cut off at today; every other month gets
        // its full length.
        if (Integer.parseInt(year) == currentYear && Integer.parseInt(month) == currentMonth) {

            for (int i = 1; i <= currentDay; i++) {
                dayList.add(i + "日");
            }
        } else {
            // A February in a leap year yields 29 entries. If the captured day were 31, index
            // min(31, 29) - 1 = 28 selects "29日".
            int day = getMonthLastDay(Integer.parseInt(year), Integer.parseInt(month));
            for (int i = 1; i <= day; i++) {
                dayList.add(i + "日");
            }
        }
        if (apply) {
            startDayPv.setData(dayList);
            // Like the month list, the selection and stored day reset to the day read in initData.
            int dayIndex = Math.min(this.currentDay, dayList.size()) - 1;
            startDayPv.setSelectedNew(dayIndex);
            startDay = dayList.get(dayIndex);
        }

    }

    public void refresHourData(boolean apply, String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        ArrayList<String> hourList = new ArrayList<>();
        if (Integer.parseInt(year) == currentYear && Integer.parseInt(month) == currentMonth && Integer.parseInt(day) == currentDay) {
            // For today, hours run from 0 up to the current hour; on any other day they run from 0
            // to 23.
            for (int i = 0; i <= currentHour; i++) {
                hourList.add(i + "时");
            }
        } else {
            for (int i = 0; i < 24; i++) {
                hourList.add(i + "时");
            }

        }

        if (apply) {
            startHourPv.setData(hourList);
            // The selection is the captured hour clamped to the list; on a past day with 24
            // entries and a captured hour of 15, index 15 is chosen. startHour itself is not
            // changed here.
            startHourPv.setSelectedNew(Math.min(this.currentHour, hourList.size() - 1));

        }
    }


    public void refresMinutData(boolean apply, String year, String month, String day, String hour) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        ArrayList<String> minuteList = new ArrayList<>();
        // Within the current hour, minutes run from 0 up to the current minute; otherwise from 0
        // to 59.
        if (Integer.parseInt(year) == currentYear && Integer.parseInt(month) == currentMonth && Integer.parseInt(day) == currentDay && Integer.parseInt(hour) == currentHour) {
            for (int i = 0; i <= currentMinute; i++) {
                minuteList.add(i + "分");
            }
        } else {

            for (int i = 0; i < 60; i++) {
                minuteList.add(i + "分");
            }
        }
        if (apply) {
            startMinutePv.setData(minuteList);
            // Same clamping as for hours; startMinute keeps its previous label until the minute
            // wheel reports a selection.
            startMinutePv.setSelectedNew(Math.min(this.currentMinute, minuteList.size() - 1));

        }
    }


    //    判断这个月份有多少天
    public static int getMonthLastDay(int year, int month) {
        // Starts from the current time and sets the year, the zero-based month and day 1 before
        // finding the last day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        // roll changes only the date field without carrying into the month, so stepping back from
        // day 1 wraps to the month's last day: 30 for month 4, 28 or 29 for month 2.
        calendar.roll(Calendar.DATE, -1);
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    public OnSelectedTimeListener getOnSelectedTimeListener() {
        return onSelectedTimeListener;
    }

    /**
     * Replaces the listener; the confirm handler reads the field at click time, so this works
     * after createDialog too.
     */
    public void setOnSelectedTimeListener(OnSelectedTimeListener onSelectedTimeListener) {
        this.onSelectedTimeListener = onSelectedTimeListener;
    }

    /**
     * Receives the string produced by DateUtil with the "yyyy-MM-dd" output pattern.
     */
    public interface OnSelectedTimeListener {
        void setConfirm(String startTime);
    }
}
