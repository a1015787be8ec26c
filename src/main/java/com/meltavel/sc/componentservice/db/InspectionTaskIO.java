/*
 * Writes one patrol task bean as a row of inspection_task, putting each getter's value under the
 * column of the same name in the schema from ZSQDbHelper. A helper must be passed to the
 * constructor before insert is called, because the no-argument constructor leaves it null. Each
 * insert opens a writable database, adds the row, shows a toast and closes the database again.
 */
package com.meltavel.sc.componentservice.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.PatrolTaskListDetailBean;

public class InspectionTaskIO {
    private ZSQDbHelper helper;
    private SQLiteDatabase db;

    public InspectionTaskIO(){}

    public InspectionTaskIO(ZSQDbHelper helper){
        this.helper =helper;
    }

    public void insert(PatrolTaskListDetailBean bean){
        // The database is reopened on every call and closed at the end, so the db field cannot be
        // used between calls.
        db = helper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("task_id",bean.getTask_id());
        values.put("completed_item_count",bean.getCompleted_item_count());
        values.put("reason",bean.getReason());
        values.put("plan_cycle_value",bean.getPlan_cycle_value());
        values.put("task_status",bean.getTask_status());
        values.put("real_end_time",bean.getReal_end_time());
        values.put("end_time",bean.getEnd_time());
        values.put("close_time",bean.getClose_time());
        values.put("real_start_time",bean.getReal_start_time());
        values.put("total_item_count",bean.getTotal_item_count());
        values.put("start_time",bean.getStart_time());
        values.put("scan_enable",bean.getScan_enable());
        values.put("plan_cycle",bean.getPlan_cycle());
        values.put("name",bean.getName());
        // The table's user_open_name column gets no value here, so it stays NULL in the row.
        values.put("user_open_id",bean.getUser_open_id());

        values.put("week_days",bean.getWeek_days());
        values.put("disabled",bean.getDisabled());
        values.put("create_at",bean.getCreate_at());
        values.put("task_type",bean.getTask_type());
        // The toast below follows without checking the row id that insert returns.
        db.insert("inspection_task",null,values);
        values.clear();
        ToastUtils.showCenterToast("insert success");
        db.close();
    }
}
