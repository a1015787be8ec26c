/*
 * Shows a bottom-anchored dialog with two rows of year, month, day, hour and minute pickers, one
 * row for a start time and one for an end time, and reports the chosen start and end dates. The
 * caller builds it with createDialog, which inflates the layout, finds the pickers, attaches
 * listeners and fills the lists, and then calls showDialog. The selection lives in ten string
 * fields such as startYear or endMonth, which hold the picker texts with their 年, 月, 日, 时 or 分
 * suffix. Each picker change rewrites its field and rebuilds the lower columns of the same row
 * through refresData. Within the current year the month, day, hour and minute lists are cut off at
 * the present moment, while other years offer full ranges. On confirm the date parts are converted
 * to yyyy-MM-dd, checked with MyDateUtils, written to the optional TextView and passed to the
 * listener before the dialog closes.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.DateUtil;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.PickerViewSQBJ;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialogQuality extends BaseDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvWorkOrderCancle;
    private TextView tvWorkOrderConfirm;
    private PickerViewSQBJ startYearPv;
    private PickerViewSQBJ startMonthPv;
    private PickerViewSQBJ startDayPv;
    private PickerViewSQBJ startHourPv;
    private PickerViewSQBJ startMinutePv;
    private PickerViewSQBJ endYearPv;
    private PickerViewSQBJ endMonthPv;
    private PickerViewSQBJ endDayPv;
    private PickerViewSQBJ endHourPv;
    private PickerViewSQBJ endMinutePv;
    private TextView tvChooseTime;
    private Context mContext;
    private TextView textView;
    private String startYear;
    private String endYear;
    private String startMonth;
    private String endMonth;
    private String startDay;
    private String endDay;
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    private boolean isDismiss = false;
    /**
     * Filled once in initData from the clock. refresMonthData and refresDayData reuse currentMonth
     * and currentDay as the default selection after every rebuild.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    /**
     * Full-range label lists built once in initData. The same list objects go to both the start
     * and the end pickers, and the month, day, hour and minute pickers later get fresh lists from
     * the refres methods.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();
    /**
     * May be null, because the confirm handler checks it before calling it.
     */
    OnSelectedTimeListener onSelectedTimeListener;
    // 当前年份之后可选的年数
    private int moreYear;

    /**
     * Only stores its arguments, so no views exist until createDialog runs. textView and the
     * listener may be null.
     */
    public SelectTimeDialogQuality(Context mContext, int moreYear, TextView textView, OnSelectedTimeListener onSelectedTimeListener) {
        this.textView = textView;
        this.mContext = mContext;
        this.onSelectedTimeListener = onSelectedTimeListener;
        this.moreYear = moreYear;
    }

    /**
     * The steps run in a fixed order. initView must fill the picker fields before onClick attaches
     * listeners to them and before initData feeds them data, or those calls would hit null fields.
     * Touches outside the dialog do not close it.
     */
    public void createDialog() {
        dialog = new Dialog(mContext, R.style.custom_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_select_quality, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        setDialogWidthHeight(dialog, mContext, 0, 0, Gravity.BOTTOM);
        initView(view);
        onClick();
        initData();

    }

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
    /**
     * Must be called after createDialog, because the picker fields are null until initView runs.
     * Hiding a column does not reset its start or end field.
     */
    public void setShow(boolean isHour,boolean isMinute){
        if (isHour){
            startHourPv.setVisibility(View.VISIBLE);
            endHourPv.setVisibility(View.VISIBLE);
        }else {
            startHourPv.setVisibility(View.GONE);
            endHourPv.setVisibility(View.GONE);
        }
        if (isMinute){
            startMinutePv.setVisibility(View.VISIBLE);
            endMinutePv.setVisibility(View.VISIBLE);
        }else {
            startMinutePv.setVisibility(View.GONE);
            endMinutePv.setVisibility(View.GONE);
        }
    }


    /**
     * Ids without the 1 suffix belong to the start row, and ids with it belong to the end row.
     */
    void initView(View view) {
        tvChooseTime = view.findViewById(R.id.tvChooseTime);
        startYearPv = (PickerViewSQBJ) view.findViewById(R.id.year_pv);
        startMonthPv = (PickerViewSQBJ) view.findViewById(R.id.month_pv);
        startDayPv = (PickerViewSQBJ) view.findViewById(R.id.day_pv);
        startHourPv = (PickerViewSQBJ) view.findViewById(R.id.hour_pv);
        startMinutePv = (PickerViewSQBJ) view.findViewById(R.id.minute_pv);
        endYearPv = (PickerViewSQBJ) view.findViewById(R.id.year_pv1);
        endMonthPv = (PickerViewSQBJ) view.findViewById(R.id.month_pv1);
        endDayPv = (PickerViewSQBJ) view.findViewById(R.id.day_pv1);
        endHourPv = (PickerViewSQBJ) view.findViewById(R.id.hour_pv1);
        endMinutePv = (PickerViewSQBJ) view.findViewById(R.id.minute_pv1);

        tvWorkOrderConfirm = (TextView) view.findViewById(R.id.tvWorkOrderConfirm);
        tvWorkOrderCancle = (TextView) view.findViewById(R.id.tvWorkOrderCancle);
    }

    /**
     * Formats the current clock with the given pattern in the default locale, and each call reads
     * the clock anew. For example, "MM" in the seventh month gives "07", which Integer.parseInt
     * turns into 7.
     */
    public static String getDate2String(String format) {
        Date d = new Date(System.currentTimeMillis());
        //MM表示月份，mm表示分钟
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(d);
    }

    private void initData() {
        currentYear = Integer.parseInt(getDate2String("yyyy"));
        currentMonth = Integer.parseInt(getDate2String("MM"));
        currentDay = Integer.parseInt(getDate2String("dd"));
        int currentHour = Integer.parseInt(getDate2String("HH"));
        int currentMinute = Integer.parseInt(getDate2String("mm"));

        // Year labels run from five years back to moreYear years ahead. With moreYear 2 the list
        // has eight entries and the current year sits at index 5, which the setSelected(5) calls
        // below rely on.
        for (int i = currentYear - 5; i <= currentYear + moreYear; i++) {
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
        for (int i = 0; i < 60; i++) {
            minuteList.add(i + "分");
        }

        // Start and end both begin at the present date and time, in the same suffixed form the
        // pickers report. That way the refresh calls that follow can strip the suffix and parse
        // the number.
        startYear = currentYear + "年";
        endYear = currentYear + "年";
        startMonth = currentMonth + "月";
        endMonth = currentMonth + "月";
        startDay = currentDay + "日";
        endDay = currentDay + "日";
        startHour = currentHour + "时";
        endHour = currentHour + "时";
        startMinute = currentMinute + "分";
        endMinute = currentMinute + "分";

        startYearPv.setData(yearList);
        startMonthPv.setData(monthList);
        startDayPv.setData(dayList);
        startHourPv.setData(hourList);
        startMinutePv.setData(minuteList);

        endYearPv.setData(yearList);
        endMonthPv.setData(monthList);
        endDayPv.setData(dayList);
        endHourPv.setData(hourList);
        endMinutePv.setData(minuteList);

        // Rebuilds the month, day, hour and minute lists for both rows from the fields just set.
        // For the current year this ends the month list at this month and the day list at today;
        // the label is then filled from the fields.
        refresData(true, true, true, true, true);
        refresData(false, true, true, true, true);
        refreshDes();

        // Index 5 is the current year in yearList. Month and day indexes are the value minus one
        // because those lists start at 1, and both stay in range because the rebuilt lists reach
        // this month and today.
        startYearPv.setSelected(5);
        startMonthPv.setSelected(currentMonth - 1);
        startDayPv.setSelected(currentDay - 1);
        endYearPv.setSelected(5);
        endMonthPv.setSelected(currentMonth - 1);
        endDayPv.setSelected(currentDay - 1);

        // These are indexes into the hour and minute lists, which both start at 0.
        startHourPv.setSelected(currentHour);
        startMinutePv.setSelected(currentMinute);
        endHourPv.setSelected(currentHour);
        endMinutePv.setSelected(currentMinute);
    }


    /**
     * Rebuilds the columns below the changed one, for the start row when isStart is true and for
     * the end row otherwise. The flags pick the entry point: all true starts at months, year false
     * starts at days, month false starts at hours, and day false rebuilds minutes. Each later
     * block also runs whenever an earlier one does, and each step strips the suffix from the
     * fields and passes the bare number string on.
     */
    void refresData(boolean isStart, boolean isShowYear, boolean isShowMonth, boolean isShowDay, boolean isShowHour) {
        if (isStart) {// 开始时间
            if (isShowYear && isShowMonth && isShowDay && isShowHour) {
                // refresMonthData runs first because it resets the month field, which
                // refresDayData then reads.
                refresMonthData(true, startYear.replace("年", ""));
                refresDayData(true, startYear.replace("年", ""), startMonth.replace("月", ""));
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }
            if (isShowMonth && isShowDay && isShowHour) {
                refresDayData(true, startYear.replace("年", ""), startMonth.replace("月", ""));
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }
            if (isShowDay && isShowHour) {
                refresHourData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""));
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }
            if (isShowHour) {
                refresMinutData(true, startYear.replace("年", ""), startMonth.replace("月", ""), startDay.replace("日", ""), startHour.replace("时", ""));
            }

        } else {// 结束时间
            if (isShowYear && isShowMonth && isShowDay && isShowHour) {
                // Same cascade as the start row, reading the end fields, so the two rows never
                // share a selection.
                refresMonthData(false, endYear.replace("年", ""));
                refresDayData(false, endYear.replace("年", ""), endMonth.replace("月", ""));
                refresHourData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""));
                refresMinutData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""), endHour.replace("时", ""));
            }
            if (isShowMonth && isShowDay && isShowHour) {
                refresDayData(false, endYear.replace("年", ""), endMonth.replace("月", ""));
                refresHourData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""));
                refresMinutData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""), endHour.replace("时", ""));
            }
            if (isShowDay && isShowHour) {
                refresHourData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""));
                refresMinutData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""), endHour.replace("时", ""));
            }
            if (isShowHour) {
                refresMinutData(false, endYear.replace("年", ""), endMonth.replace("月", ""), endDay.replace("日", ""), endHour.replace("时", ""));
            }
        }
    }

    /**
     * 按钮监听
     */
    void onClick() {
        // Cancel closes the dialog without touching the text view or the listener.
        tvWorkOrderCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tvWorkOrderConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only year, month and day go into the result, and the hour and minute fields are
                // not read here. The start string keeps a trailing space, which also appears in
                // the TextView text.
                String start_time = startYear + startMonth + startDay + " ";
                String end_time = endYear + endMonth + endDay;
                LogUtils.log("startTime：:" + start_time + "--endTime:" + end_time);
                // Picker texts are not zero-padded, for example "3月5日". DateUtil converts them
                // from the Chinese pattern into yyyy-MM-dd for the check and the listener.
                String startDate = DateUtil.getInstance().convertStringDateToFormatString(start_time, "yyyy年MM月dd日", "yyyy-MM-dd");
                String endDate = DateUtil.getInstance().convertStringDateToFormatString(end_time, "yyyy年MM月dd日", "yyyy-MM-dd");
                // When MyDateUtils rejects the pair, a toast is shown and the dialog stays open,
                // with nothing written or reported.
                if (!MyDateUtils.currentTimeIsInTime(startDate, endDate, "yyyy-MM-dd")) {
                    ToastUtils.showNormalShortToast("开始时间必须小与结束时间");
                    return;
                }
                if (textView != null) {
                    textView.setText(start_time + "-" + end_time);
                }

                // The result is written to the TextView first and reported second, and the dialog
                // closes last.
                if (onSelectedTimeListener != null) {
                    onSelectedTimeListener.setConfirm(startDate, endDate);
                }
                dismissDialog();


            }

        });
        // Each picker listener stores the chosen label in its field, rebuilds the columns below it
        // in the same row and refreshes the label. A year change also puts the month back to the
        // current month, because refresMonthData does so.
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
        // Minute is the lowest column, so only the field and the label change.
        startMinutePv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                startMinute = text;
                refreshDes();
            }
        });
        // Mirrors the start year listener for the end row. It leaves the start row untouched.
        endYearPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                endYear = text;
                refresData(false, true, true, true, true);
                refreshDes();
            }
        });
        endMonthPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                endMonth = text;
                refresData(false, false, true, true, true);
                refreshDes();
            }
        });
        endDayPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                endDay = text;
                refresData(false, false, false, true, true);
                refreshDes();
            }
        });
        endHourPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                endHour = text;
                refresData(false, false, false, false, true);
                refreshDes();
            }
        });
        endMinutePv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {

            @Override
            public void onSelect(String text) {
                endMinute = text;
                refreshDes();
            }
        });
    }

    /**
     * 设置月份
     *
     * @param isStart
     * @param year
     */
    public void refresMonthData(boolean isStart, String year) {
        // Compares the chosen year with the clock. For the current year the list runs from 1月 to
        // this month, for example 1月 to 7月 in the seventh month; any other year gets all twelve.
        // year must already have its 年 suffix removed, or parseInt throws.
        Calendar calendar = Calendar.getInstance();
        int oYear = calendar.get(Calendar.YEAR);
        int oMonth = calendar.get(Calendar.MONTH) + 1;
        ArrayList<String> nMonth = new ArrayList<>();
        if (Integer.parseInt(year) == oYear) {
            for (int i = 1; i <= oMonth; i++) {
                nMonth.add(i + "月");
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                nMonth.add(i + "月");
            }
        }
        // Either way the selection and the field are replaced by currentMonth, and index
        // currentMonth - 1 is in range for both list shapes.
        if (isStart) {
            startMonthPv.setData(nMonth);
            startMonthPv.setSelected(currentMonth - 1);
            startMonth = currentMonth + "月";
        } else {
            endMonthPv.setData(nMonth);
            endMonthPv.setSelected(currentMonth - 1);
            endMonth = currentMonth + "月";
        }

    }

    /**
     * 设置天数
     *
     * @param isStart
     * @param year
     * @param month
     */
    public void refresDayData(boolean isStart, String year, String month) {
        // For the current year and month the list ends at today. Otherwise it ends at
        // getMonthLastDay, for example 30 for month 4.
        ArrayList<String> nDay = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int oYear = calendar.get(Calendar.YEAR);
        int oMonth = calendar.get(Calendar.MONTH) + 1;
        int oDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (Integer.parseInt(year) == oYear && Integer.parseInt(month) == oMonth) {
            for (int i = 1; i <= oDay; i++) {
                nDay.add(i + "日");
            }
        } else {
            int dayMax = getMonthLastDay(Integer.parseInt(year), Integer.parseInt(month));
            for (int i = 1; i <= dayMax; i++) {
                nDay.add(i + "日");
            }
        }
        // Clamps the default day to the list length. With currentDay 31 and a 28-day month the
        // index is 27, and the field becomes 28日.
        int dayIndex = Math.min(currentDay, nDay.size()) - 1;
        if (isStart) {
            startDayPv.setData(nDay);
            startDayPv.setSelected(dayIndex);
            // The field is taken from the list rather than from currentDay, so it names an entry
            // that exists in the new list.
            startDay = nDay.get(dayIndex);
        } else {
            endDayPv.setData(nDay);
            endDayPv.setSelected(dayIndex);
            endDay = nDay.get(dayIndex);
        }
    }

    /**
     * year, month and day arrive as bare number strings, as refresData passes them.
     */
    public void refresHourData(boolean isStart, String year, String month, String day) {
        Calendar calendar = Calendar.getInstance();
        int oYear = calendar.get(Calendar.YEAR);
        int oMonth = calendar.get(Calendar.MONTH) + 1;
        int oDay = calendar.get(Calendar.DAY_OF_MONTH);
        int oHour = calendar.get(Calendar.HOUR_OF_DAY);
        ArrayList<String> nHour = new ArrayList<>();
        // For today the list runs from 0 to the current hour, and on other days from 0 to 23. No
        // selection is set here, unlike the month and day
        // lists.
        if (Integer.parseInt(year) == oYear && Integer.parseInt(month) == oMonth && Integer.parseInt(day) == oDay) {
            for (int i = 0; i <= oHour; i++) {
                nHour.add(i + "时");
            }
        } else {
            for (int i = 0; i < 24; i++) {
                nHour.add(i + "时");
            }
        }
        // Only the picker data changes, and startHour and endHour keep their previous text.
        if (isStart) {
            startHourPv.setData(nHour);
        } else {
            endHourPv.setData(nHour);
        }
    }

    /**
     * hour arrives without its 时 suffix, stripped by refresData.
     */
    public void refresMinutData(boolean isStart, String year, String month, String day, String hour) {
        Calendar calendar = Calendar.getInstance();
        int oYear = calendar.get(Calendar.YEAR);
        int oMonth = calendar.get(Calendar.MONTH) + 1;
        int oDay = calendar.get(Calendar.DAY_OF_MONTH);
        int oHour = calendar.get(Calendar.HOUR_OF_DAY);
        int oMinute = calendar.get(Calendar.MINUTE);
        ArrayList<String> nMinute = new ArrayList<>();
        // Only the current hour of today is cut off at the current minute. In every other case the
        // list holds 0..59.
        if (Integer.parseInt(year) == oYear && Integer.parseInt(month) == oMonth && Integer.parseInt(day) == oDay && Integer.parseInt(hour) == oHour) {
            for (int i = 0; i <= oMinute; i++) {
                nMinute.add(i + "分");
            }
        } else {
            for (int i = 0; i < 60; i++) {
                nMinute.add(i + "分");
            }
        }

        // As with hours, no selection is set and the minute field keeps its text.
        if (isStart) {
            startMinutePv.setData(nMinute);
        } else {
            endMinutePv.setData(nMinute);
        }
    }

    // 返回指定年月的天数
    public static int getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        calendar.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 刷新描述
     */
    void refreshDes() {
        // The label shows only the dates of both rows, joined by a dash, and hour and minute are
        // not shown. Both conversions use the same 年月日 pattern on input and output.
        String start_time = startYear + startMonth + startDay;
        String end_time = endYear + endMonth + endDay;
        String startDate = DateUtil.getInstance().convertStringDateToFormatString(start_time, "yyyy年MM月dd日", "yyyy年MM月dd日");
        String endDate = DateUtil.getInstance().convertStringDateToFormatString(end_time, "yyyy年MM月dd日", "yyyy年MM月dd日");
        tvChooseTime.setText(startDate + "-" + endDate);
    }

    /**
     * Receives the start and end dates as yyyy-MM-dd strings, and only after the confirm check has
     * passed.
     */
    public interface OnSelectedTimeListener {
        void setConfirm(String mStartTime, String mEndTime);
    }

    public OnSelectedTimeListener getOnSelectedTimeListener() {
        return onSelectedTimeListener;
    }

    /**
     * Replaces the listener given to the constructor. The confirm handler reads this field on each
     * click, so the change applies to the next confirm.
     */
    public void setOnSelectedTimeListener(OnSelectedTimeListener onSelectedTimeListener) {
        this.onSelectedTimeListener = onSelectedTimeListener;
    }


}
