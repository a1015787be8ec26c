/*
 * Inserts one patrol task through InspectionTaskIO, then reads the inspection_task table directly
 * with raw SQL. It expects exactly one row for that task id, holding the stored name.
 */
package com.meltavel.sc.componentservice.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.PatrolTaskListDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offline inspection-task table: a stored task is read back from the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class InspectionTaskIOTest {

    @Test
    public void insertedTaskIsStored() {
        // A null cursor factory makes SQLite use its default, and 1 is passed as the schema
        // version.
        ZSQDbHelper helper = new ZSQDbHelper(RuntimeEnvironment.getApplication(), ZSQDbHelper.DB_NAME, null, 1);
        PatrolTaskListDetailBean bean = new PatrolTaskListDetailBean();
        bean.setTask_id(42);
        bean.setName("消防巡检");
        new InspectionTaskIO(helper).insert(bean);

        SQLiteDatabase db = helper.getReadableDatabase();
        // task_id is bound as the string "42" because rawQuery takes only string arguments; name
        // is column index 1 of this select.
        try (Cursor c = db.rawQuery("select task_id, name from inspection_task where task_id = ?", new String[]{"42"})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("消防巡检", c.getString(1));
        }
        db.close();
    }
}
