/*
 * Drives the staff selection, staff detail and selected-staff review screens under Robolectric
 * with a signed-in account, starting each with string extras. Where a screen loads data, the test
 * waits until that data is visible. Selections come back in the result intent as a JSON array,
 * whose name fields are compared, together with StaffSelectActivity.RESULT_STAFF_FLAG as the
 * result code. Also covers refusals: missing role keys end the select screen with a toast, and an
 * unknown member id makes the detail screen show a failure toast.
 */
package com.meltavel.sc.componentservice.component.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvofen.sc.client.AppTestSupport;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.meltavel.smart_sdk.SdkAccountTest;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/** The staff screens that a staff app starts with the extras they read (L1-L3). */
public class StaffScreensTest extends AppTestSupport {

    @Before
    public void signIn() {
        // Signs in before each test, so every screen starts with an account.
        SdkAccountTest.signIn("wangfang");
    }

    /**
     * Extras come as key, value pairs: each even index is a key and the next entry its value, so
     * an odd count throws on the last key. Example: start(X, "appKey", "ACS") puts the single
     * extra appKey=ACS.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of a list that shows the name. */
    private static View row(Activity screen, int list, String name) {
        RecyclerView rv = screen.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_notice_receive_name);
            if (name.equals(tv.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static List<String> returned(Activity screen, String key) {
        // Checks the result code first, so a wrong code fails before any JSON is parsed.
        assertEquals(StaffSelectActivity.RESULT_STAFF_FLAG, shadowOf(screen).getResultCode());
        // Parses the extra as a JSON array of objects and keeps only each object's name field, in
        // array order.
        return JSON.parseArray(shadowOf(screen).getResultIntent().getStringExtra(key), JSONObject.class).stream()
                .map(o -> o.getString("name")).collect(Collectors.toList());
    }

    @Test
    public void selectStaffByRoleInAnAreaAndHandTheSelectionBack() {
        StaffSelectActivity screen = start(StaffSelectActivity.class, "title", "选择门岗", "appKey", "ACS", "manageAreaId", "ma-1",
                "roleKeyList", "[\"guard\",\"manager\"]");
        // Rows arrive after the screen loads, so the test waits until a loaded name is visible
        // before counting.
        waitUntil(() -> visibleTexts(screen).contains("赵敏"), screen);
        // 赵敏 holds both roles and shows once.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rv_notice_copy)).getAdapter().getItemCount());
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("选择门岗", "王芳", "13900000002")));
        row(screen, R.id.rv_notice_copy, "李强").findViewById(R.id.ll_item_container).performClick();
        assertTrue(visibleTexts(screen).contains("已选：1个"));
        FraToolBar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar's right text toggles select-all: afterwards all three rows count as chosen
        // and the label switches to cancel-all.
        toolbar.getRightTextView().performClick();
        waitUntil(() -> visibleTexts(screen).contains("已选：3个"), screen);
        assertEquals("取消全选", toolbar.getRightTextView().getText().toString());
        // Tapping a chosen row unchooses it, so three minus one leaves two to commit.
        row(screen, R.id.rv_notice_copy, "王芳").findViewById(R.id.ll_item_container).performClick();
        screen.findViewById(R.id.btn_notice_copy_commit).performClick();
        assertTrue(screen.isFinishing());
        // Sorted, because the test does not fix the returned order; the two left are the row
        // tapped first and the one chosen only by select-all.
        assertEquals(Arrays.asList("李强", "赵敏"), returned(screen, "mCurStaffList").stream().sorted().collect(Collectors.toList()));

        // Without a roleKeyList extra the screen shows a toast and finishes straight away.
        StaffSelectActivity noRoles = start(StaffSelectActivity.class, "appKey", "ACS", "manageAreaId", "ma-1");
        assertEquals("查询条件异常", ShadowToast.getTextOfLatestToast());
        assertTrue(noRoles.isFinishing());
    }

    @Test
    public void staffDetailShowsTheMemberAndCallsThem() {
        StaffDetailActivity screen = start(StaffDetailActivity.class, "appKey", "ACS", "uniqueId", "S003");
        // Waits for the member's phone number to appear before checking the other texts.
        waitUntil(() -> visibleTexts(screen).contains("13900000003"), screen);
        assertTrue(visibleTexts(screen).containsAll(Arrays.asList("员工详情", "赵敏", "阳光物业服务有限公司", "客服部")));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_department_list)).getAdapter().getItemCount());
        // The call button starts a dial intent with a tel: URI holding the member's number, rather
        // than placing the call.
        screen.findViewById(R.id.btn_staff_details).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // An unknown uniqueId leads to the failure toast instead of a filled screen.
        start(StaffDetailActivity.class, "appKey", "ACS", "uniqueId", "S999");
        waitForToast("用户信息获取失败");
    }

    @Test
    public void reviewAndRemoveSelectedStaffAndUsers() {
        // Two entries with unique_id, name and phone fields.
        String staff = "[{\"unique_id\":\"S002\",\"name\":\"李强\",\"phone\":\"13900000002\"},"
                + "{\"unique_id\":\"S003\",\"name\":\"赵敏\",\"phone\":\"13900000003\"}]";
        CommonStaffSelectedActivity selected = start(CommonStaffSelectedActivity.class, "mCurStaffList", staff);
        assertTrue(visibleTexts(selected).containsAll(Arrays.asList("已选：2个", "13900000003")));
        row(selected, R.id.rv_notice_copy, "李强").findViewById(R.id.iv_clear_btn).performClick();
        assertTrue(visibleTexts(selected).contains("已选：1个"));
        // A back press also returns the remaining list, not only the commit button.
        selected.onBackPressed();
        assertEquals(Arrays.asList("赵敏"), returned(selected, "mCurStaffList"));

        // The role variant reads phone_number instead of phone; the other fields stay the same.
        String users = staff.replace("\"phone\"", "\"phone_number\"");
        CommonStaffSelectedForRoleActivity forRole = start(CommonStaffSelectedForRoleActivity.class, "mCurUserList", users);
        // Drains the main looper so the list rows are laid out before row() looks for one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(forRole, R.id.rv_notice_copy, "赵敏").findViewById(R.id.iv_clear_btn).performClick();
        forRole.findViewById(R.id.btn_notice_copy_commit).performClick();
        assertEquals(Arrays.asList("李强"), returned(forRole, "mCurUserList"));
    }
}
