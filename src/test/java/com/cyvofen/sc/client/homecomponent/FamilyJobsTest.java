/*
 * Robolectric tests for house authentication and family members, each run as a user logged in
 * against the stub backend, whose "family" data holds the applications and households the tests
 * read and change. One path picks a place (company, sub-company and area, or a search near a
 * location fix), then AuthenticationActivity picks building, unit and house; the backend's owner
 * check then either ends with a message or opens the identity form. From the form a tenant applies
 * with a lease period, while a family member proves the owner's phone digits and an SMS code and
 * is certified at once. My family lists the user's houses and pending applications; from a house,
 * its owner adds, approves, rejects or removes members, while a relative only leaves. The helpers
 * open screens with the same extras the app passes, click rows by their text once shown, and
 * confirm the shared dialog by its question.
 */
package com.cyvofen.sc.client.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.ShadowLocationClient;
import com.cyvofen.sc.client.homecomponent.activity.AddPersonToMyFamilyActivity;
import com.cyvofen.sc.client.homecomponent.activity.AuthenticationActivity;
import com.cyvofen.sc.client.homecomponent.activity.AuthenticationHouseActivity;
import com.cyvofen.sc.client.homecomponent.activity.AuthenticationHouseNewActivity;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.MyFamilyAcitivity;
import com.cyvofen.sc.client.homecomponent.activity.SelectMoreCityActivity;
import com.google.gson.JsonElement;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.google.gson.JsonObject;

import java.util.List;

import backend.Core;
import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House authentication and family members, as a logged-in user does them. */
public class FamilyJobsTest extends AppTestSupport {

    /**
     * Phone numbers of the two test users, used both to log in and to fill forms.
     */
    private static final String ZHANG_WEI = "13800000001";
    private static final String LI_NA = "13800000002";

    // ---- helpers ----

    /** Logs in and opens My family the way the app does: Mine tab, then 我的房屋. */
    private MyFamilyAcitivity openMyFamily(String phone) {
        loginAs(phone, "abc12345");
        // The Mine tab is a fragment, so its pending transaction is run before its 我的房屋 row is
        // looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_mine).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_my_house).performClick();
        MyFamilyAcitivity family = started(MyFamilyAcitivity.class);
        // The list is ready once some text shows and the screen has not closed itself.
        waitUntil(() -> !visibleTexts(family).isEmpty() && !family.isFinishing(), family);
        return family;
    }

    /** The house picker of an area, opened with the extras that the place pickers pass. */
    private static AuthenticationActivity openArea(String areaName, int areaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        intent.putExtra("areaName", areaName);
        intent.putExtra("areaId", areaId);
        // The extra id is a fixed value that the tests never check afterwards.
        intent.putExtra("id", 201);
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        // The house list is loaded once its first building row shows, so callers can click at
        // once.
        waitUntil(() -> visibleTexts(screen).contains("一期1号楼"), screen);
        return screen;
    }

    /** Clicks the row (or button) showing the text, as a finger on it would. */
    private static void click(Activity screen, String text) {
        // Waits for the text first, since rows arrive from the backend after the screen starts.
        waitUntil(() -> visibleTexts(screen).contains(text), screen);
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Picks a building, unit and house through the list. */
    private static void pickHouse(AuthenticationActivity screen, String building, String unit, String house) {
        click(screen, building);
        click(screen, unit);
        click(screen, house);
    }

    /** Confirms the open confirmation dialog that asks the question. */
    private static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message must match, so a test fails if a different confirmation is showing.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /** A time of the data as the phone's calendar shows it. */
    private static String day(JsonObject o, String key) {
        // SimpleDateFormat uses the JVM's default time zone, the one the app shows its dates in,
        // so the expected day matches the shown one.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(o.get(key).getAsLong()));
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static JsonObject application(int houseId) {
        for (JsonElement e : data("family").getAsJsonArray("applications")) {
            // Returns the first application for that house, or null when none has the id.
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void pickTheCompanySubCompanyAndAreaInThreeColumns() {
        MyFamilyAcitivity family = openMyFamily(LI_NA);
        family.findViewById(R.id.tv_authentication).performClick();
        Activity place = started(AuthenticationHouseNewActivity.class);
        // The three columns show companies, sub-companies and areas; at first they hold every
        // company and the first company's sub-companies and areas.
        waitUntil(() -> visibleTexts(place).containsAll(List.of("城北物业集团", "申江物业", "朝阳分公司", "海淀分公司", "阳光花园")), place);

        click(place, "申江物业");
        waitUntil(() -> visibleTexts(place).containsAll(List.of("浦东分公司", "滨江苑")), place);
        // Choosing another company replaces the sub-company and area columns with its own.
        assertFalse(visibleTexts(place).contains("朝阳分公司"));

        click(place, "城北物业集团");
        click(place, "海淀分公司");
        click(place, "翠湖小区");
        // An area pick starts AuthenticationActivity with the area's name and id as extras, which
        // the test reads from the started intent.
        Intent picked = shadowOf(place).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals("翠湖小区", picked.getStringExtra("areaName"));
        assertEquals(12, picked.getIntExtra("areaId", 0));
    }

    @Test
    @Config(shadows = ShadowLocationClient.class)
    public void searchTheCommunityToAuthenticateIn() {
        loginAs(LI_NA, "abc12345");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission and network provider are set before the screen starts, so it asks for a fix
        // the test can deliver.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity search = Robolectric.buildActivity(AuthenticationHouseActivity.class).setup().get();
        // The fix lists the communities near it and names its city.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLongitude(116.481);
        fix.setLatitude(39.990);
        fix.setCity("北京");
        fix.setCityCode("010");
        ShadowLocationClient.deliver(fix);
        waitUntil(() -> visibleTexts(search).containsAll(List.of("北京", "阳光花园", "阳光新苑")), search);
        // Only communities near the fix are listed before any text is searched.
        assertFalse(visibleTexts(search).contains("翠湖小区"));
        ((TextView) search.findViewById(R.id.search_edit)).setText("翠湖");
        search.findViewById(R.id.tv_search).performClick();
        click(search, "翠湖小区");
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(12, picked.getIntExtra("areaId", 0));
        // A search result passes both the area id and the community id on to the house picker.
        assertEquals(102, picked.getIntExtra("id", 0));

        // A city picked in the city list searches again there.
        search.findViewById(R.id.view_search_clean).performClick();
        search.findViewById(R.id.tv_select_city).performClick();
        SelectMoreCityActivity cities = started(SelectMoreCityActivity.class);
        waitUntil(() -> visibleTexts(cities).contains("上海"), cities);
        ListView list = cities.findViewById(R.id.listView);
        int row = visibleTexts(list).indexOf("上海");
        // getChildAt uses the visible-row index, and performItemClick the adapter position, hence
        // the first visible position is added.
        list.performItemClick(list.getChildAt(row), list.getFirstVisiblePosition() + row, list.getFirstVisiblePosition() + row);
        waitUntil(() -> visibleTexts(search).containsAll(List.of("上海", "滨江苑")), search);
        // Results for the new city replace those near the fix.
        assertFalse(visibleTexts(search).contains("阳光花园"));
    }

    @Test
    public void chooseBuildingUnitAndHouseWithTheBreadcrumbAndTheFilter() {
        loginAs(LI_NA, "abc12345");
        AuthenticationActivity screen = openArea("阳光花园", 11);
        assertTrue(visibleTexts(screen).contains("一期2号楼"));
        click(screen, "一期1号楼");
        waitUntil(() -> visibleTexts(screen).containsAll(List.of("1单元", "2单元")), screen);
        // The breadcrumb grows with each pick, area name first.
        assertEquals("阳光花园/一期1号楼", text(screen, R.id.tv_house_name).getText().toString());

        click(screen, "1单元");
        waitUntil(() -> visibleTexts(screen).containsAll(List.of("101", "102", "201")), screen);
        ((TextView) screen.findViewById(R.id.et_search)).setText("20");
        // The filter keeps only houses whose numbers contain "20", so 101 drops out while 201
        // stays.
        waitUntil(() -> !visibleTexts(screen).contains("101"), screen);
        assertTrue(visibleTexts(screen).contains("201"));

        // The building in the breadcrumb goes back to its units.
        Spanned crumb = (Spanned) text(screen, R.id.tv_house_name).getText();
        ClickableSpan[] spans = crumb.getSpans(0, crumb.length(), ClickableSpan.class);
        for (ClickableSpan span : spans) {
            // The span starting right after the four characters of "阳光花园" belongs to the building,
            // and a click on it goes back to that building's units.
            if (crumb.getSpanStart(span) == "阳光花园".length()) {
                span.onClick(text(screen, R.id.tv_house_name));
            }
        }
        waitUntil(() -> visibleTexts(screen).contains("2单元"), screen);
        assertEquals("阳光花园/一期1号楼", text(screen, R.id.tv_house_name).getText().toString());

        click(screen, "1单元");
        click(screen, "101");
        // A house that passes the owner check shows the ll_auth form, and the breadcrumb then
        // names the whole path.
        waitUntil(() -> screen.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE, screen);
        assertEquals("阳光花园/一期1号楼/1单元/101", text(screen, R.id.tv_house_name).getText().toString());
    }

    @Test
    public void theOwnerCheckAnswersOneOfFourMessages() {
        loginAs(ZHANG_WEI, "abc12345");
        AuthenticationActivity screen = openArea("阳光花园", 11);
        pickHouse(screen, "一期1号楼", "1单元", "101");
        // The four outcomes, from one user's picks: 101 ends with a toast that the user is already
        // in the family, 102 with one that no owner is known, and 201 opens the form.
        waitForToast("您已在此家庭列表中");
        click(screen, "102");
        waitForToast("未发现此房屋的产权人信息,请联系物业审核信息");
        click(screen, "201");
        waitUntil(() -> screen.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE, screen);

        // A second picker is opened from a fresh intent for the house giving the fourth outcome, a
        // toast that the owner's data is incomplete.
        AuthenticationActivity other = openArea("阳光花园", 11);
        pickHouse(other, "一期1号楼", "2单元", "101");
        waitForToast("房屋的产权人信息不完整,请联系物业审核信息");
    }

    @Test
    public void authenticateAsATenantWithALeasePeriod() {
        MyFamilyAcitivity family = openMyFamily(LI_NA);
        // Before applying, the user has no house in authentication.
        waitUntil(() -> visibleTexts(family).contains("暂无认证中的房屋"), family);
        AuthenticationActivity screen = openArea("阳光花园", 11);
        pickHouse(screen, "一期1号楼", "1单元", "201");
        waitUntil(() -> screen.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE, screen);
        ((TextView) screen.findViewById(R.id.et_user_name)).setText("李娜");
        screen.findViewById(R.id.radiobutton1).performClick();
        // Next stays disabled until radiobutton3 is chosen as well; the summary then shows the
        // identity as tenant.
        assertFalse(screen.findViewById(R.id.tv_auth_next).isEnabled());
        screen.findViewById(R.id.radiobutton3).performClick();
        screen.findViewById(R.id.tv_auth_next).performClick();
        assertTrue(visibleTexts(screen).containsAll(List.of("认证用户姓名：李娜", "性别：女", "验证身份：租户")));
        // Submit stays disabled until a lease period is set.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());

        // The lease ends some years from now: the end year is scrolled up, then confirmed.
        screen.findViewById(R.id.tv_auth_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View endYear = picker.findViewById(R.id.year_pv1);
        long t = SystemClock.uptimeMillis();
        endYear.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        endYear.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        // A drag from y 400 up to 0 on the end-year wheel moves it to a later year before the
        // picker is confirmed.
        endYear.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 0, 0));
        picker.findViewById(R.id.tvWorkOrderConfirm).performClick();
        String lease = text(screen, R.id.tv_auth_date).getText().toString();
        assertTrue(lease, lease.matches("租赁日期：(\\d{4})-\\d\\d-\\d\\d至(\\d{4})-\\d\\d-\\d\\d"));
        // "租赁日期：" is five characters, so indices 5 to 9 hold the start year; the start date and
        // "至" fill indices up to 15, so 16 to 20 hold the end year.
        assertNotEquals(lease.substring(5, 9), lease.substring(16, 20));
        screen.findViewById(R.id.tv_submit).performClick();

        waitUntil(screen::isFinishing, screen);
        waitUntil(() -> visibleTexts(family).contains("阳光花园一期1号楼1单元201"), family);
        assertTrue(visibleTexts(family).contains("认证中"));
        JsonObject applied = application(3);
        assertEquals("TENANT", Core.str(applied, "identifyType"));
        assertEquals("PENDING", Core.str(applied, "status"));
        // The backend stores the new application for house 3 as a pending tenant one, with its
        // lease end after its start.
        assertTrue(applied.get("rentEndTime").getAsLong() > applied.get("rentStartTime").getAsLong());
    }

    /** Li Na joins Zhang Wei's house: the owner's phone digits, then the code sent to his phone. */
    private static AuthenticationActivity toOwnerCode(String digits) {
        AuthenticationActivity screen = openArea("阳光花园", 11);
        pickHouse(screen, "一期1号楼", "1单元", "101");
        waitUntil(() -> screen.findViewById(R.id.ll_auth).getVisibility() == View.VISIBLE, screen);
        ((TextView) screen.findViewById(R.id.et_user_name)).setText("李娜");
        screen.findViewById(R.id.radiobutton1).performClick();
        screen.findViewById(R.id.radiobutton4).performClick();
        screen.findViewById(R.id.tv_auth_next).performClick();
        // The screen shows the owner's phone with a gap: 138 and 0001 of 13800000001, so the four
        // boxes ask for the middle digits, which are 0000.
        waitUntil(() -> "0001".equals(text(screen, R.id.tv2).getText().toString()), screen);
        assertEquals("138", text(screen, R.id.tv1).getText().toString());
        int[] boxes = {R.id.et_content1, R.id.et_content2, R.id.et_content3, R.id.et_content4};
        // Each of the four boxes takes one digit of the given string.
        for (int i = 0; i < 4; i++) {
            ((TextView) screen.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
        }
        screen.findViewById(R.id.tv_phone_next).performClick();
        return screen;
    }

    @Test
    public void authenticateAsAFamilyMemberByTheOwnersPhoneAndCode() {
        MyFamilyAcitivity family = openMyFamily(LI_NA);
        waitUntil(() -> visibleTexts(family).contains("翠湖小区A区3号楼1单元301"), family);
        AuthenticationActivity screen = toOwnerCode("0000");
        // The code was sent to the owner's phone, shown masked in the message.
        waitUntil(() -> visibleTexts(screen).contains("已发送至138****0001验证码5分钟内有效"), screen);
        ((TextView) screen.findViewById(R.id.et_code)).setText(smsCode(ZHANG_WEI, "USER_AUTH_HOUSE"));
        screen.findViewById(R.id.tv_code_submit).performClick();

        waitUntil(screen::isFinishing, screen);
        waitUntil(() -> visibleTexts(family).contains("阳光花园一期1号楼1单元101"), family);
        // Certified at once, as a relative of the owner.
        assertTrue(visibleTexts(family).contains("已认证"));
        boolean relative = false;
        for (JsonElement e : data("family").getAsJsonArray("households")) {
            JsonObject h = e.getAsJsonObject();
            // The flag becomes true if any household links LI_NA's subject to house 1 as a
            // relative.
            relative |= h.get("houseId").getAsInt() == 1 && "u-1002".equals(Core.str(h, "userOpenId"))
                    && "RELATIVE".equals(Core.str(h, "identifyType"));
        }
        assertTrue(relative);
    }

    @Test
    public void wrongOwnerDigitsOrAWrongCodeAreRefused() {
        loginAs(LI_NA, "abc12345");
        AuthenticationActivity screen = toOwnerCode("1234");
        waitForToast("手机号输入错误");
        // Wrong digits are refused with a toast before any SMS is sent.
        assertTrue(StubBackend.running().core().smsLog().isEmpty());

        screen = toOwnerCode("0000");
        // A second variable is needed because screen is reassigned above, and the lambda can only
        // capture an effectively final one.
        AuthenticationActivity codeScreen = screen;
        waitUntil(() -> codeScreen.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE, codeScreen);
        String code = smsCode(ZHANG_WEI, "USER_AUTH_HOUSE");
        ((TextView) screen.findViewById(R.id.et_code)).setText(wrongCode(code));
        screen.findViewById(R.id.tv_code_submit).performClick();
        waitForToast("验证码错误或已过期");
        // After a refused code the screen stays open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancelAPendingAuthentication() {
        // A deep copy of an existing application gets its own id, house and subject, so the
        // original record is left unchanged.
        JsonObject pending = application(1).deepCopy();
        pending.addProperty("id", 702);
        pending.addProperty("houseId", 5);
        pending.addProperty("userOpenId", "u-1002");
        data("family").getAsJsonArray("applications").add(pending);
        MyFamilyAcitivity family = openMyFamily(LI_NA);
        waitUntil(() -> visibleTexts(family).contains("阳光花园一期1号楼2单元102"), family);
        click(family, "取消认证");
        confirm("确认取消当前房屋的认证");
        waitUntil(() -> visibleTexts(family).contains("暂无认证中的房屋"), family);
        // Cancelling keeps the application but sets its status to CANCELED, and the list goes back
        // to its empty text.
        assertEquals("CANCELED", Core.str(application(5), "status"));
    }

    /** Zhang Wei's first house (he is its owner), from his My family, with its members and applications. */
    private static AddPersonToMyFamilyActivity openMembers(MyFamilyAcitivity family) {
        click(family, "阳光花园一期1号楼1单元101");
        AddPersonToMyFamilyActivity members = started(AddPersonToMyFamilyActivity.class);
        // The members screen is ready once both a member and the header of pending applications
        // show.
        waitUntil(() -> visibleTexts(members).contains("王芳") && visibleTexts(members).contains("待审核的申请"), members);
        return members;
    }

    @Test
    public void seeMyHousesAndAHousesMembersWithItsApplications() {
        MyFamilyAcitivity family = openMyFamily(ZHANG_WEI);
        waitUntil(() -> visibleTexts(family).containsAll(List.of("阳光花园一期1号楼1单元101", "阳光花园一期2号楼1单元101", "暂无认证中的房屋")), family);
        AddPersonToMyFamilyActivity members = openMembers(family);
        List<String> texts = visibleTexts(members);
        JsonObject applied = application(1);
        // The pending application shows name and phone, apply day and lease days, formatted by
        // day() just as the screen does; the members show names with roles and a remove action.
        assertTrue(texts.toString(), texts.containsAll(List.of("赵磊 13600000004", day(applied, "applyTime") + " 申请",
                "租赁日期：" + day(applied, "rentStartTime") + "-" + day(applied, "rentEndTime"),
                "张伟", "业主", "王芳", "亲属", "移除", "添加家庭成员")));
    }

    @Test
    public void addAPersonToMyFamily() {
        AddPersonToMyFamilyActivity members = openMembers(openMyFamily(ZHANG_WEI));
        members.findViewById(R.id.ll_add_person).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content1)).setText("刘强");
        ((TextView) dialog.findViewById(R.id.et_content2)).setText("13500000006");
        // tv_quit_btn submits the add; the new member then shows in the list and the dialog
        // closes.
        dialog.findViewById(R.id.tv_quit_btn).performClick();
        waitUntil(() -> visibleTexts(members).contains("刘强"), members);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addingNeedsANameAndAGoodPhone() {
        AddPersonToMyFamilyActivity members = openMembers(openMyFamily(ZHANG_WEI));
        members.findViewById(R.id.ll_add_person).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content2)).setText("13500000006");
        dialog.findViewById(R.id.tv_quit_btn).performClick();
        // A missing name is refused before the phone is checked.
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_content1)).setText("刘强");
        ((TextView) dialog.findViewById(R.id.et_content2)).setText("1350000");
        dialog.findViewById(R.id.tv_quit_btn).performClick();
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused attempt reached the backend, so the household count stays at four.
        assertEquals(4, data("family").getAsJsonArray("households").size());
    }

    @Test
    public void approveOneApplicationAndRejectAnother() {
        // A second pending application for the same house lets one be rejected while the other is
        // approved.
        JsonObject second = application(1).deepCopy();
        second.addProperty("id", 702);
        second.addProperty("userName", "孙丽");
        second.addProperty("mobile", "13600000007");
        data("family").getAsJsonArray("applications").add(second);
        AddPersonToMyFamilyActivity members = openMembers(openMyFamily(ZHANG_WEI));

        click(members, "拒绝");
        confirm("确认拒绝");
        // A rejection drops only the first application from the list.
        waitUntil(() -> !visibleTexts(members).contains("赵磊 13600000004"), members);
        assertTrue(visibleTexts(members).contains("孙丽 13600000007"));

        click(members, "通过");
        confirm("确认通过");
        // Approving the last one shows its applicant among the members and hides the pending
        // header.
        waitUntil(() -> visibleTexts(members).contains("孙丽") && !visibleTexts(members).contains("待审核的申请"), members);
        assertTrue(visibleTexts(members).contains("租户"));
        assertFalse(visibleTexts(members).contains("赵磊"));
    }

    @Test
    public void removeAMemberOrLeaveTheFamily() {
        AddPersonToMyFamilyActivity members = openMembers(openMyFamily(ZHANG_WEI));
        click(members, "移除");
        confirm("确认移除此用户?");
        // The removed member leaves the list after the confirmation.
        waitUntil(() -> !visibleTexts(members).contains("王芳"), members);

        // Li Na, a relative in the house, leaves it herself.
        JsonObject relative = new JsonObject();
        relative.addProperty("householdsId", 950);
        relative.addProperty("houseId", 1);
        relative.addProperty("userOpenId", "u-1002");
        relative.addProperty("name", "李娜");
        relative.addProperty("mobile", LI_NA);
        relative.addProperty("identifyType", "RELATIVE");
        relative.addProperty("createTime", 1706745600000L);
        // A household record makes LI_NA a relative in house 1 before she logs in.
        data("family").getAsJsonArray("households").add(relative);
        // The ZHANG_WEI session is logged out first, so the next login runs as LI_NA.
        LoginManager.getInstance().logout();
        MyFamilyAcitivity family = openMyFamily(LI_NA);
        click(family, "阳光花园一期1号楼1单元101");
        Activity mine = started(AddPersonToMyFamilyActivity.class);
        waitUntil(() -> visibleTexts(mine).contains("退出家庭圈"), mine);
        assertFalse(visibleTexts(mine).contains("移除"));
        // A relative sees neither remove nor add, only the action to leave.
        assertFalse(visibleTexts(mine).contains("添加家庭成员"));
        click(mine, "退出家庭圈");
        confirm("确认退出家人圈?");
        waitForToast("您不是此房屋的家庭成员");
        for (JsonElement e : data("family").getAsJsonArray("households")) {
            // After leaving, the relative's household record is gone from the backend.
            assertNotEquals(950, e.getAsJsonObject().get("householdsId").getAsInt());
        }
    }
}
