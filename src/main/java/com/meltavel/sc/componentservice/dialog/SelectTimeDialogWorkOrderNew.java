/*
 * Shows a dialog docked at the bottom of the screen with two rows of year, month, day, hour and
 * minute pickers for a start time and an end time. The lists stop at the current moment.
 * createDialog must run first: it inflates the layout, binds the pickers, registers their
 * listeners and fills them through initData. Only after that do showDialog and setShow work. Each
 * row's selection is kept as suffixed string fields. Picking a larger unit rebuilds the lists of
 * every smaller unit on that row through refresData, and then refreshDes redraws the summary text.
 * Confirm converts both times to yyyy-MM-dd HH:mm:ss. If MyDateUtils rejects the pair, it stops
 * with a toast; otherwise it passes the result to the TextView and the listener.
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

/**
 * Holds both rows' state in parallel start and end fields. Every refresh method takes an isStart
 * flag that chooses which row's picker and string it touches.
 */
public class SelectTimeDialogWorkOrderNew extends BaseDialog{


    /**
     * Null until createDialog runs. showDialog and dismissDialog check for null, so calling them
     * earlier does nothing.
     */
    private Dialog dialog;
    /**
     * Optional target for the confirmed range. The confirm handler skips it when it is null, and
     * it receives the unconverted suffixed text, not the listener's format.
     */
    private TextView textView;
    private Context mContext;
    private boolean isDismiss =false;

    /*标题*/
    private TextView tvChooseTime;
    private TextView tvWorkOrderCancle;
    private TextView tvWorkOrderConfirm;
    /*选择器*/
    //开始时间选择器
    private PickerViewSQBJ startYearPv;//年
    private PickerViewSQBJ startMonthPv;//月
    private PickerViewSQBJ startDayPv;//日
    private PickerViewSQBJ startHourPv;//时
    private PickerViewSQBJ startMinutePv;//分
    //结束时间
    private PickerViewSQBJ endYearPv;
    private PickerViewSQBJ endMonthPv;
    private PickerViewSQBJ endDayPv;
    private PickerViewSQBJ endHourPv;
    private PickerViewSQBJ endMinutePv;

    //完成时间选中的年月日时分
    private String startYear;
    /**
     * Each selection field holds the picker text with its unit suffix. Callers strip the suffix
     * with replace before parsing it as an int.
     */
    private String startMonth;
    private String startDay;
    private String startHour;
    private String startMinute;
    private String endYear;
    private String endMonth;
    private String endDay;
    private String endHour;
    private String endMinute;
    //当前的年月日时分
    int currentYear;
    /**
     * Read from the clock once in initData and never updated. The refresh methods reuse these as
     * default selection indices: month minus one, day capped and minus one, and hour and minute as
     * they are.
     */
    int currentMonth;
    int currentDay;
    int currentHour;
    int currentMinute;

    /**
     * initData appends to these lists without clearing them, so createDialog is meant to run once
     * per instance; a second call would double every list.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> hourList = new ArrayList<>();
    private ArrayList<String> minuteList = new ArrayList<>();



    public OnSelectedTimeListener getOnSelectedTimeListener() {
        return onSelectedTimeListener;
    }

    public void setOnSelectedTimeListener(OnSelectedTimeListener onSelectedTimeListener) {
        this.onSelectedTimeListener = onSelectedTimeListener;
    }

    OnSelectedTimeListener onSelectedTimeListener;
    /**
     * tv and the listener may both be null. Nothing is built here, so createDialog must follow
     * before setShow or showDialog do anything.
     */
    public SelectTimeDialogWorkOrderNew(Context contex, TextView tv, OnSelectedTimeListener onSelectedTimeListener) {
        this.textView = tv;
        mContext = contex;
        this.onSelectedTimeListener=onSelectedTimeListener;
    }

    /**
     * The order matters: initView must bind the pickers before onClick attaches listeners and
     * before initData fills and selects values, because both use the picker fields.
     */
    public void createDialog() {

        dialog = new Dialog(mContext, R.style.custom_dialog);

        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.common_dialog_select_time_workorder, null);

        // Touching outside does not close the dialog. The cancel button and a confirm that passes
        // the check both call dismissDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // The window is anchored at the bottom through Gravity.BOTTOM in the inherited helper.
        setDialogWidthHeight(dialog,mContext, 0, 0, Gravity.BOTTOM);
        initView(contentView);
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
     * Shows or hides the hour and minute pickers of both rows together. It uses fields set by
     * initView, so it throws NullPointerException if called before createDialog. Hidden pickers
     * keep their field values, and confirm still includes them.
     */
    public void setShow(boolean showHour, boolean showMinute) {
        if (showHour) {
            startHourPv.setVisibility(View.VISIBLE);
            endHourPv.setVisibility(View.VISIBLE);
        } else {
            startHourPv.setVisibility(View.GONE);
            endHourPv.setVisibility(View.GONE);
        }
        if (showMinute) {
            startMinutePv.setVisibility(View.VISIBLE);
            endMinutePv.setVisibility(View.VISIBLE);
        } else {
            startMinutePv.setVisibility(View.GONE);
            endMinutePv.setVisibility(View.GONE);
        }
    }

    /**
     * The ids without a suffix belong to the start row and the ids ending in 1 belong to the end
     * row.
     */
    void initView(View view) {
        tvChooseTime = view.findViewById(R.id.tvChooseTime);
        startYearPv = view.findViewById(R.id.year_pv);
        startMonthPv = view.findViewById(R.id.month_pv);
        startDayPv = view.findViewById(R.id.day_pv);
        startHourPv = view.findViewById(R.id.hour_pv);
        startMinutePv = view.findViewById(R.id.minute_pv);
        endYearPv = view.findViewById(R.id.year_pv1);
        endMonthPv = view.findViewById(R.id.month_pv1);
        endDayPv = view.findViewById(R.id.day_pv1);
        endHourPv = view.findViewById(R.id.hour_pv1);
        endMinutePv = view.findViewById(R.id.minute_pv1);
        tvWorkOrderConfirm = view.findViewById(R.id.tvWorkOrderConfirm);
        tvWorkOrderCancle = view.findViewById(R.id.tvWorkOrderCancle);
    }

    /**
     * Formats the current time with the given pattern in the default locale and time zone.
     * initData parses each single-field result as an int.
     */
    public static String getDate2String(String pattern) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Sets both rows to now. It fills the base lists, lets refresData replace them with lists
     * capped at the current moment, and then selects the last entry of each capped list.
     */
    private void initData() {

        /*获取当前的年月日时分*/
        currentYear = Integer.parseInt(getDate2String("yyyy"));
        currentMonth = Integer.parseInt(getDate2String("MM"));
        currentDay = Integer.parseInt(getDate2String("dd"));
        currentHour = Integer.parseInt(getDate2String("HH"));
        currentMinute = Integer.parseInt(getDate2String("mm"));

        /*添加值*/
        for (int i = currentYear-5; i <=currentYear; i++) {
            // Six entries, from currentYear-5 through currentYear, so the current year sits at
            // index 5. The setSelectedNew(5) calls below rely on this.
            yearList.add(i+"年");
        }
        for (int i = 1; i<= 12; i++) {
            monthList.add(i+"月");
        }
        for (int i = 1; i <= 31; i++) {
            dayList.add(i+"日");
        }
        for (int i = 0; i < 24; i++) {
            hourList.add(i+"时");
        }
        for (int i = 0; i < 60; i++) {
            minuteList.add(i+"分");
        }

        /*初始化当前时间*/
        startYear = currentYear+"年";
        endYear = currentYear+"年";
        startMonth = currentMonth+"月";
        endMonth = currentMonth+"月";
        startDay = currentDay+"日";
        endDay = currentDay+"日";
        startHour = currentHour+"时";
        endHour = currentHour+"时";
        startMinute = currentMinute+"分";
        endMinute = currentMinute+"分";

        /*设置选择其显示值*/
        startYearPv.setData(yearList);
        // These full lists are shown only until refresData below replaces the month, day, hour and
        // minute lists with capped ones.
        startMonthPv.setData(monthList);
        startDayPv.setData(dayList);
        startHourPv.setData(hourList);
        startMinutePv.setData(minuteList);

        endYearPv.setData(yearList);
        endMonthPv.setData(monthList);
        endDayPv.setData(dayList);
        endHourPv.setData(hourList);
        endMinutePv.setData(minuteList);

        /*更新其他项的值*/
        refresData(true,true,true,true,true);
        // With every flag true, each row rebuilds month, day, hour and minute from the string
        // fields set above. Those fields equal now, so each list ends at the current value.
        refresData(false,true,true,true,true);

        /*刷新完成时间*/
        refreshDes();

        /*设置默认时间*/
        startYearPv.setSelectedNew(5);
        // After the rebuild these indices point at the last entry of each capped list. At 14:07,
        // the hour list holds 0 to 14 and index 14 selects its last entry; the minute list holds 0
        // to 7 and index 7 does the same.
        startMonthPv.setSelectedNew(currentMonth-1);
        startDayPv.setSelectedNew(currentDay-1);
        startHourPv.setSelectedNew(currentHour);
        startMinutePv.setSelectedNew(currentMinute);
        endYearPv.setSelectedNew(5);
        endMonthPv.setSelectedNew(currentMonth-1);
        endDayPv.setSelectedNew(currentDay-1);
        endHourPv.setSelectedNew(currentHour);
        endMinutePv.setSelectedNew(currentMinute);

    }

    /**从左到右更新其它项的值**/
    void refresData(boolean isStart,boolean month,boolean day ,boolean hour,boolean minute){
        // Callers pass a trailing run of trues: the year listener passes all four, month passes
        // false and then three trues, day passes two falses, and hour sets only minute. Each block
        // that runs rebuilds its level and every smaller one. The blocks are not exclusive, so
        // with all flags true the minute list is rebuilt four times. Each rebuild reads the same
        // fields, so the result matches a single pass.
        if(isStart){
            /**更新月**/
            if(month&&day&&hour&&minute){
                refresMonthData(true,startYear.replace("年",""));
                refresDayData(true,startYear.replace("年",""),startMonth.replace("月",""));
                refresHourData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""));
                refresMinutData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""),startHour.replace("时",""));
            }
            /**更新日**/
            if(day&&hour&&minute){
                refresDayData(true,startYear.replace("年",""),startMonth.replace("月",""));
                refresHourData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""));
                refresMinutData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""),startHour.replace("时",""));


            }
            /**更新时**/
            if(hour&&minute){
                refresHourData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""));
                refresMinutData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""),startHour.replace("时",""));
            }
            /**更新分**/
            if(minute){

                refresMinutData(true,startYear.replace("年",""),startMonth.replace("月",""),startDay.replace("日",""),startHour.replace("时",""));

            }
        }else {
            /**更新月**/
            if(month&&day&&hour&&minute){
                // Mirrors the start branch for the end row's fields and pickers.
                refresMonthData(false,endYear.replace("年",""));
                refresDayData(false,endYear.replace("年",""),endMonth.replace("月",""));
                refresHourData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""));
                refresMinutData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""),endHour.replace("时",""));
            }
            /**更新日**/
            if(day&&hour&&minute){
                refresDayData(false,endYear.replace("年",""),endMonth.replace("月",""));
                refresHourData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""));
                refresMinutData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""),endHour.replace("时",""));



            }
            /**更新时**/
            if(hour&&minute){
                refresHourData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""));
                refresMinutData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""),endHour.replace("时",""));
            }
            /**更新分**/
            if(minute){
                refresMinutData(false,endYear.replace("年",""),endMonth.replace("月",""),endDay.replace("日",""),endHour.replace("时",""));

            }
        }
    }



    /**
     * Registers the two button handlers and one listener per picker. Each non-minute listener
     * stores its text and cascades to the smaller units before refreshDes redraws the summary.
     */
    void onClick() {
        tvWorkOrderCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvWorkOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Year, month and day keep their suffixes to match the input pattern given to
                // DateUtil. Hour and minute lose theirs and are not zero-padded, so 14:07 is
                // appended as 14:7.
                String start = startYear+startMonth+startDay+" "+startHour.replace("时", "") +":"+ startMinute.replace("分", "");
                String end = endYear+endMonth+endDay+" "+endHour.replace("时", "") +":"+ endMinute.replace("分", "");
                LogUtils.log("startTime：:"+start+"--endTime:"+end);
                // Converted to yyyy-MM-dd HH:mm:ss, the format that both the range check and the
                // listener receive.
                String startTime=DateUtil.getInstance().convertStringDateToFormatString(start,"yyyy年MM月dd日 HH:mm","yyyy-MM-dd HH:mm:ss");
                String endTime=DateUtil.getInstance().convertStringDateToFormatString(end,"yyyy年MM月dd日 HH:mm","yyyy-MM-dd HH:mm:ss");
                // When MyDateUtils rejects the pair, a toast is shown and the handler returns. The
                // dialog stays open, and neither textView nor the listener is touched.
                if (!MyDateUtils.currentTimeIsInTime(startTime, endTime,"yyyy-MM-dd HH:mm:ss")) {
                    ToastUtils.showNormalShortToast("开始时间必须小与结束时间");
                    return;
                }
                if (textView != null) {
                    // textView gets the raw suffixed strings joined by a hyphen, not the converted
                    // ones.
                    textView.setText(start+"-"+end);
                }
                if (onSelectedTimeListener != null) {
                    onSelectedTimeListener.setConfirm(startTime,endTime);
                }
                // Dismisses only after both outputs have been delivered.
                dismissDialog();
            }
        });
        /**添加监听回调函数*/
        startYearPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // A year change rebuilds the whole start row below it, and refresMonthData also
                // resets startMonth to the current month.
                startYear=text;
                refresData(true,true,true,true,true);
                refreshDes();

            }
        });
        startMonthPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startMonth=text;
                // The month flag is false, so refresMonthData is skipped and the month just picked
                // is kept; day, hour and minute are rebuilt.
                refresData(true,false,true,true,true);
                refreshDes();

            }
        });
        startDayPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startDay=text;
                refresData(true,false,false,true,true);
                refreshDes();

            }
        });
        startHourPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                startHour=text;
                refresData(true,false,false,false,true);
                refreshDes();

            }
        });
        startMinutePv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Minute is the smallest unit, so nothing cascades.
                startMinute=text;
                refreshDes();

            }
        });
        endYearPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The end-row listeners mirror the start-row ones with isStart set to false.
                endYear=text;
                refresData(false,true,true,true,true);
                refreshDes();
            }
        });
        endMonthPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endMonth=text;
                refresData(false,false,true,true,true);
                refreshDes();
            }
        });
        endDayPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endDay=text;
                refresData(false,false,false,true,true);
                refreshDes();

            }
        });
        endHourPv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endHour=text;
                refresData(false,false,false,false,true);
                refreshDes();

            }
        });
        endMinutePv.setOnSelectListener(new PickerViewSQBJ.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endMinute=text;
                refreshDes();
            }
        });
    }

    /**
     * The String parameter shadows the int field currentYear, while the selection uses the field
     * currentMonth. In the current year the list runs from month 1 up to the clock's month;
     * otherwise it runs 1 to 12. In month 3 the current year gets 3 entries and index 2 selects
     * the last one; a past year gets 12, and the same index selects month 3. Unlike the hour and
     * minute refreshes, it also writes the row's month string.
     */
    public void refresMonthData(boolean isStart,String currentYear){
        /**更新月份*/
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+ 1 ;
        ArrayList<String> monthList = new ArrayList<>();
        if(Integer.parseInt(currentYear)==year){
            for (int i = 1; i <=month; i++) {
                monthList.add(i+"月");
            }
        }else {
            for (int i = 1; i <=12; i++) {
                monthList.add(i+"月");
            }
        }
        if(isStart){
            startMonthPv.setData(monthList);
            startMonthPv.setSelectedNew(currentMonth-1);
            startMonth = currentMonth+"月";
        }else {
            endMonthPv.setData(monthList);
            endMonthPv.setSelectedNew(currentMonth-1);
            endMonth = currentMonth+"月";

        }
    }

    /**
     * The String parameters shadow the int fields. The selection below uses the field currentDay
     * from initData, capped at the list's length. In the current year and month, days stop at
     * today; otherwise the month's real
     * length is used.
     */
    public void refresDayData(boolean isStart,String currentYear,String currentMonth){
        /**更新day*/

        ArrayList<String> dayList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+ 1 ;
        int day = c.get(Calendar.DATE);

        // The cap compares against the clock read just above, not against the fields set in
        // initData.
        if(Integer.parseInt(currentYear)==year&&Integer.parseInt(currentMonth)==month){
            for (int i = 1; i <=day; i++) {
                dayList.add(i+"日");
            }
        }else {
            int maxDay = getMonthLastDay(Integer.parseInt(currentYear),Integer.parseInt(currentMonth));
            for (int i = 1; i <= maxDay; i++) {
                dayList.add(i+"日");
            }
        }

        // For month 2 of a past non-leap year, getMonthLastDay gives 28. If initData ran on day
        // 31, dayIndex is min(31, 28) - 1 = 27, which selects day 28. The list always has at least
        // one entry, so dayIndex is never negative.
        int dayIndex = Math.min(currentDay, dayList.size()) - 1;
        if(isStart){
            startDayPv.setData(dayList);
            startDayPv.setSelectedNew(dayIndex);
            startDay = dayList.get(dayIndex);
        }else {
            endDayPv.setData(dayList);
            endDayPv.setSelectedNew(dayIndex);
            endDay = dayList.get(dayIndex);

        }

    }

    /**
     * For today's date, the list runs from 0 up to the current hour; other dates list 0 through
     * 23. The selection uses the field currentHour, not a parameter.
     */
    public void refresHourData(boolean isStart,String currentYear,String currentMonth,String currentDay){
        /**更新hour*/

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+ 1 ;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        ArrayList<String> hourList = new ArrayList<>();
        // At hour 14 on today's date the list holds 0 to 14, 15 entries. If initData also ran at
        // hour 14, the field currentHour selects the last entry; for any other date, index 14
        // falls in the middle of the list.
        if (Integer.parseInt(currentYear)==year&&Integer.parseInt(currentMonth)==month&&Integer.parseInt(currentDay)==day){
            for (int i = 0; i <=hour; i++) {
                hourList.add(i+"时");
            }
        }else {
            for (int i = 0; i < 24; i++) {
                hourList.add(i+"时");
            }
        }
        if(isStart){
            startHourPv.setData(hourList);
            startHourPv.setSelectedNew(currentHour);
        }else {
            endHourPv.setData(hourList);
            endHourPv.setSelectedNew(currentHour);

        }
    }

    /**
     * The parameter currentHour shadows the field. The selection uses the field currentMinute. For
     * the current hour of today, the list runs from 0 to the current minute; otherwise it runs 0
     * to 59.
     */
    public void refresMinutData(boolean isStart,String currentYear,String currentMonth,String currentDay,String currentHour){
        /**更新分钟*/

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH)+ 1 ;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        ArrayList<String> minuteList = new ArrayList<>();
        // Each call reads the clock again, so the cap moves with time while the selected index
        // stays at the minute captured by initData. At 14:07, with hour argument 14 on today's
        // date, the list holds 0 to 7; with hour 13 it holds 0 to 59.
        if(Integer.parseInt(currentYear)==year&&Integer.parseInt(currentMonth)==month&&
                Integer.parseInt(currentDay)==day&&Integer.parseInt(currentHour)==hour){
            for (int i = 0; i <= min; i++) {
                minuteList.add(i+"分");
            }
        }else {
            for (int i = 0; i < 60; i++) {
                minuteList.add(i+"分");
            }
        }
        if(isStart){
            startMinutePv.setData(minuteList);
            startMinutePv.setSelectedNew(currentMinute);
        }else {
            endMinutePv.setData(minuteList);
            endMinutePv.setSelectedNew(currentMinute);

        }
    }
    /**
     * The month argument is 1-based and converted to Calendar's 0-based month. Setting the day to
     * 1 and rolling DATE back by one wraps to the month's last day without changing the month,
     * because roll does not carry into larger fields. For example, month 2 of a leap year gives
     * 29.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;

    }


    //刷新完成时间
    void refreshDes() {
        // Builds the same strings as the confirm handler and passes them through DateUtil with the
        // same input and output pattern. The summary shows DateUtil's re-formatted text of the two
        // selections joined by a hyphen, and it is redrawn after every picker change.
        String start = startYear+startMonth+startDay+" "+startHour.replace("时", "") +":"+ startMinute.replace("分", "");
        String end = endYear+endMonth+endDay+" "+endHour.replace("时", "") +":"+ endMinute.replace("分", "");
        start=DateUtil.getInstance().convertStringDateToFormatString(start,"yyyy年MM月dd日 HH:mm","yyyy年MM月dd日 HH:mm");
        end=DateUtil.getInstance().convertStringDateToFormatString(end,"yyyy年MM月dd日 HH:mm","yyyy年MM月dd日 HH:mm");
        tvChooseTime.setText(start+"-"+end);
    }

    /**
     * Implemented by callers to receive a confirmed range. Both strings are in yyyy-MM-dd HH:mm:ss
     * as produced by DateUtil. It is called once per confirm, and only after the range check
     * passes.
     */
    public interface OnSelectedTimeListener{
        void setConfirm(String startTime ,String endTime);
    }

}
