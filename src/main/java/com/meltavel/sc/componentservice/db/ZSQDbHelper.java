/*
 * SQLiteOpenHelper subclass that creates the inspection_task table when the database file is first
 * created. The file name and version come from the constructor arguments. onUpgrade has an empty
 * body, so a higher version leaves the existing table exactly as it was.
 */
package com.meltavel.sc.componentservice.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZSQDbHelper extends SQLiteOpenHelper {
    private Context context;
    private final static int VERSION = 1;
    public final static String DB_NAME = "mysql.db";

    public ZSQDbHelper(Context context, String name,SQLiteDatabase.CursorFactory factory, int version){
        super(context,name,factory,version);
        this.context = context;
    }

    /**
     * Autoincrement _id key plus text and integer columns. "if not exists" lets the statement run
     * against a database that already has the table. Column names must match the ContentValues
     * keys used in InspectionTaskIO.
     */
    public static String INSPECTION_TASK = "create table if not exists inspection_task(_id integer primary key autoincrement," +
            " task_id text," +
            " completed_item_count integer," +
            " reason text," +
            " plan_cycle_value text," +
            " task_status text," +
            " real_end_time text," +
            " end_time text," +
            " close_time text," +
            " real_start_time text," +
            " total_item_count integer," +
            " start_time text," +
            " scan_enable text," +
            " plan_cycle text," +
            " name text," +
            " user_open_id text," +
            " week_days text," +
            " disabled text," +
            " create_at text," +
            " user_open_name text," +
            " task_type text)";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // onCreate runs only for a new database file, so edits to the schema reach existing
        // installs only through onUpgrade after the version passed in is raised.
        sqLiteDatabase.execSQL(INSPECTION_TASK);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


}
