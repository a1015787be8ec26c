/*
 * Shows a full-width bottom dialog for picking a day, an hour inside the allowed window and a
 * minute, then checks the choice and hands it on. onCreate loads the layout. findViews then wires
 * the three pickers so each selection writes dayStr, hourStr or minuteStr. initData fills the
 * picker lists and seeds those three fields with their middle entries. On OK the three fields are
 * joined into one date-time string and checked against the begin/end window. When creatOrder is
 * set, the string must also be later than the current minute. It then goes to the listener, the
 * optional TextView and the optional click listener before the dialog dismisses.
 */
package com.meltavel.sc.componentservice.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavel.sc.baselibrary.utils.DateUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog with day, hour and minute pickers. beginTime and endTime are "HH:mm" strings, which
 * initData and the range check slice by character position; the short constructors open the whole day.
 */
public class SelectTimeDialogSQBJ extends Dialog {
    private Button cancleBtn;
    private Button okButton;
    private String okString;
    private TextView tvTitle;

    private PickerViewSQBJ month_pv;
    private PickerViewSQBJ hour_pv;
    private PickerViewSQBJ minute_pv;

    private TextView textView;
    private SelectTimeListener selectTimeListener;
    private View msg_null;

    // 日、时、分
    private String dayStr;
    private String hourStr;
    private String minuteStr;

    // 开始时间的时和分
    private int startHour;
    private int endHour;
    /**
     * These four are overwritten on every isCurrentInTimeScope call and only read inside it.
     */
    private String beginHourNew;
    private String beginMinuteNew;
    // 结束时间的时和分
    private String endHourNew;
    private String endMinuteNew;
    private ArrayList<String> hourList = new ArrayList<String>();
    private ArrayList<String> minuteList = new ArrayList<String>();
    private ArrayList<String> dayList = new ArrayList<String>();
    /**
     * Maps each "MM月dd日" picker label back to its full date. The fourteen consecutive days never
     * share a month-day pair, so keys do not collide.
     */
    private Map<String,String> dayMap = new HashMap<>();
    /**
     * Both must be non-null "HH:mm" strings: initData calls startsWith and substring on them.
     * These defaults apply only to the two short constructors.
     */
    private String beginTime = "00:00";
    private String endTime = "23:59";
    private Context context;
    private View.OnClickListener onOkBtnClickListener;

    public interface SelectTimeListener {
        void selectTime(String time);
    }

    public SelectTimeDialogSQBJ(Context context) {
        // With no TextView, the picked time reaches callers only through the SelectTimeListener.
        this(context,null);
    }

    public SelectTimeDialogSQBJ(Context context, TextView textView) {
        super(context, R.style.common_base_BottomDialogStyle);
        this.context = context;
        this.textView = textView;
        // Consumes Back events whose repeat count is zero, so Back does not close a dialog built
        // by the short constructors.
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    public SelectTimeDialogSQBJ(Context context, TextView textView, View.OnClickListener onOkBtnClickListener, String beginTime, String endTime, boolean creatOrder, boolean isDismiss) {
        super(context, R.style.common_base_BottomDialogStyle);
        this.context = context;
        this.textView = textView;
        this.onOkBtnClickListener = onOkBtnClickListener;
        // Field initializers such as isDismiss = false run right after super(), before these
        // assignments, so the values passed in here are the ones that stick.
        this.isDismiss = isDismiss;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.creatOrder = creatOrder;
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // Back closes the dialog only when isDismiss is true; otherwise the event is
                    // consumed.
                    if (isDismiss) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Selects the title text and whether OK also demands a time later than now. It stays false for
     * the short constructors.
     */
    private boolean creatOrder;

    public SelectTimeListener getSelectTimeListener() {
        return selectTimeListener;
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which requestWindowFeature cannot follow.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager m = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Stretches the window to the display width so the bottom-style dialog spans the screen.
        p.width = (int) (d.getWidth());
        getWindow().setAttributes(p);
        setContentView(R.layout.dialog_select_time_sqbj);
        // findViews needs the inflated layout, and initData needs the pickers findViews looks up,
        // so this order is required.
        findViews();
        initData();
    }

    public void findViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        month_pv = (PickerViewSQBJ) findViewById(R.id.month_pv);
        hour_pv = (PickerViewSQBJ) findViewById(R.id.hour_pv);
        minute_pv = (PickerViewSQBJ) findViewById(R.id.minute_pv);
        okButton = (Button) findViewById(R.id.dialogExpdt_ok_button);
        cancleBtn = (Button) findViewById(R.id.dialogExpdt_cancel_button);
        msg_null = findViewById(R.id.msg_null);
        if (creatOrder) {
            tvTitle.setText("选择预约时间(" + beginTime + "-" + endTime + ")");
        } else {
            tvTitle.setText("选择结单时间(" + beginTime + "-" + endTime + ")");
        }
        // When isDismiss is set, taps outside the dialog and on msg_null close it; otherwise only
        // the buttons do.
        if (isDismiss) {
            setCanceledOnTouchOutside(true);
            msg_null.setOnClickListener(onClickListener);
        } else {
            setCanceledOnTouchOutside(false);
        }
        okButton.setOnClickListener(onClickListener);
        cancleBtn.setOnClickListener(onClickListener);
        if (!TextUtils.isEmpty(okString)) {
            okButton.setText(okString);
        }
        month_pv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // The picker reports its label, so the label is mapped back to the full date here.
                dayStr = dayMap.get(text);
            }
        });

        hour_pv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                hourStr = text;
            }
        });

        minute_pv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                minuteStr = text;
            }
        });
    }

    private void initData() {
        if (creatOrder) {
            // Offsets -7 to 6 give 14 days, from seven days before today to six days after.
            for (int i = -7; i < 7; i++) {//创单时间：当前时间的前7天到后6天
                // A fresh Calendar each pass starts from now, so every offset counts from today
                // rather than building on the previous one.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, i);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String time = sdf.format(calendar.getTime());
                LogUtils.log("time:" + time);
                String dayLabel = DateUtil.getInstance().convertStringDateToFormatString(time, "yyyy年MM月dd日", "MM月dd日");
                dayMap.put(dayLabel,time);
                this.dayList.add(dayLabel);
            }
        } else {//结单时间：当前时间的前7天到后6天
            for (int i = -7; i < 7; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, i);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String time = sdf.format(calendar.getTime());
                LogUtils.log("time:" + time);
                String dayLabel = DateUtil.getInstance().convertStringDateToFormatString(time, "yyyy年MM月dd日", "MM月dd日");
                dayMap.put(dayLabel,time);
                this.dayList.add(dayLabel);
            }
        }

        // Reads the hour from fixed positions. For "08:30" the leading zero is skipped and
        // substring(1, 2) gives 8; for "18:00" substring(0, 2) gives 18.
        if (beginTime.startsWith("0")) {
            startHour = Integer.parseInt(beginTime.substring(1, 2));
        } else {
            startHour = Integer.parseInt(beginTime.substring(0, 2));
        }
        if (endTime.startsWith("0")) {
            endHour = Integer.parseInt(endTime.substring(1, 2));
        } else {
            endHour = Integer.parseInt(endTime.substring(0, 2));
        }

        // For 08:00-18:00 this lists "08" to "18", which is 11 entries. Equal start and end hours
        // list that single hour.
        if (startHour <= endHour) {//不是新的一天
            for (int i = startHour; i <= endHour; i++) {
                if (i < 10) {
                    String hourstr = "0" + String.valueOf(i);
                    this.hourList.add(hourstr);
                } else {
                    this.hourList.add(String.valueOf(i));
                }
            }
        } else if (startHour > endHour) {//新的一天
            for (int i = startHour; i <= endHour + 24; i++) {
                if (i < 10) {
                    String hourstr = "0" + String.valueOf(i);
                    this.hourList.add(hourstr);
                } else if (i >= 24) {
                    String hourstr = (i - 24 < 10 ? "0" : "") + String.valueOf(i - 24);
                    this.hourList.add(hourstr);
                } else {
                    this.hourList.add(String.valueOf(i));
                }
            }
        }

        // All 60 minutes are offered whatever the window's minutes are; minute limits are enforced
        // only on OK through isCurrentInTimeScope.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                String minutestr = "0" + String.valueOf(i);
                this.minuteList.add(minutestr);
            } else {
                this.minuteList.add(String.valueOf(i));
            }
        }
        month_pv.setData(dayList);
        minute_pv.setData(minuteList);
        // The middle index is 14 / 2 = 7, which is offset 0, so dayStr starts as today. Pressing
        // OK without scrolling still has a full value.
        String key = dayList.get(dayList.size()/2);
        dayStr = dayMap.get(key);
        if (hourList != null && hourList.size() > 0) {
            hour_pv.setData(hourList);
            // For 08:00-18:00 the list has 11 entries, and index 5 gives "13".
            hourStr = hourList.get(hourList.size() / 2);
        }
        // Index 60 / 2 = 30, so minuteStr starts as "30".
        minuteStr = minuteList.get(minuteList.size() / 2);
    }
    private boolean isDismiss = false;
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == okButton) {
                // Gives "<full date> 13:30" for the seeded values, matching the "yyyy年MM月dd日
                // HH:mm" pattern parsed below.
                String startTime = dayStr + " " + hourStr + ":" + minuteStr;
                LogUtils.log("选择的时间：:" + startTime);
                // Re-formats the current time without seconds, so now and the selection are
                // compared at minute precision.
                String nowText = DateUtil.getInstance().convertStringDateToFormatString(DateUtil.getInstance().getDateString(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm");
                long currentTimeMillis = DateUtil.getInstance().formatDateStringToLong(nowText, "yyyy年MM月dd日 HH:mm");
                long selectedMillis = DateUtil.getInstance().formatDateStringToLong(startTime, "yyyy年MM月dd日 HH:mm");
                boolean currentInTimeScope = isCurrentInTimeScope(selectedMillis, beginTime, endTime);
                if (!currentInTimeScope) {
                    ToastUtils.showNormalShortToast("非法时间,请选择预约时间内时间");
                    return;
                }
                if (creatOrder) {
                    // The difference must be strictly positive, so picking the current minute is
                    // rejected.
                    long result = selectedMillis - currentTimeMillis;
                    if (result > 0) {//对于预约单合法时间
                        // Listener, TextView and external click listener are notified in that
                        // order, and the dialog dismisses only after all three.
                        if (selectTimeListener != null)
                            selectTimeListener.selectTime(startTime);
                        if (textView != null)
                            textView.setText(startTime);
                        if (onOkBtnClickListener != null)
                            onOkBtnClickListener.onClick(okButton);
                        dismiss();
                    } else {
                        Toast.makeText(context, "非法时间,请选择大于当前的时间", Toast.LENGTH_SHORT).show();
                    }
                } else {//对于结单的合法时间
                    if (selectTimeListener != null)
                        selectTimeListener.selectTime(startTime);
                    if (textView != null)
                        textView.setText(startTime);
                    if (onOkBtnClickListener != null)
                        onOkBtnClickListener.onClick(okButton);
                    dismiss();
                }
            }

            // A failed check returns early above, so a rejected OK keeps the dialog open.
            if (v == cancleBtn || v == msg_null)
                dismiss();
        }
    };

    /**
     * Splits each "HH:mm" string at fixed positions. For "22:05" the hour is "22" and substring(3)
     * is "05", which parses to 5. The range test itself is left to DateUtil.isCurrentInTimeScope.
     */
    boolean isCurrentInTimeScope(long tarTime, String beginTime, String endTime) {
        boolean result = false;
        beginHourNew = beginTime.substring(0, 2);
        beginMinuteNew = beginTime.substring(3, beginTime.length());
        endHourNew = endTime.substring(0, 2);
        endMinuteNew = endTime.substring(3, endTime.length());
        result = DateUtil.isCurrentInTimeScope(tarTime, Integer.parseInt(beginHourNew), Integer.parseInt(beginMinuteNew), Integer.parseInt(endHourNew), Integer.parseInt(endMinuteNew));
        return result;
    }

}
