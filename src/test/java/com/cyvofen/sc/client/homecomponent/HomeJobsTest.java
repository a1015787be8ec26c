/*
 * Drives the home screen and its search under Robolectric as a user would, by building
 * HomeActivity or SearchActivity, then clicking tabs, tiles, banner pages and search results. Each
 * test then checks which screen was started, the extras it carries, the latest toast or the texts
 * on screen. The stub server's "home" JSON comes from data("home"), and tests change it before
 * posting CommonAction events through DataTransmissionProvider, so the screen reloads from the
 * changed data. Login state goes through loginAs and SharedPreferenceHelper, which tests also read
 * and set directly.
 */
package com.cyvofen.sc.client.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.SearchActivity;
import com.cyvofen.sc.client.homecomponent.fragment.AllClientPageFragment;
import com.cyvofen.sc.client.homecomponent.fragment.HomePageFragment;
import com.cyvofen.sc.client.homecomponent.fragment.MinePageFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its tabs, its tiles and banner, all services and the service search. */
public class HomeJobsTest extends AppTestSupport {

    /**
     * Account passed to loginAs; after this login the dashboard test expects community 101 to be
     * the one saved.
     */
    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc12345";

    /**
     * setup() takes the activity through create, start and resume before it is returned, so its
     * views exist at once.
     */
    static HomeActivity launchHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Compares only the simple class name: the greedy ".*\\." strips everything up to the last
     * dot, so "a.b.activity.LoginActivity" becomes "LoginActivity". An intent without an explicit
     * component has a null getComponent() and fails here with an exception.
     */
    static void assertOpened(String activity, Intent intent) {
        assertEquals(activity, intent.getComponent().getClassName().replaceFirst(".*\\.", ""));
    }

    private static View view(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void dashboardReloadsOnLoginAndOnHomeRefresh() {
        HomeActivity home = launchHome();
        // The guest's empty-announcement text shows that the first load has finished before the
        // login event arrives.
        waitUntil(() -> visibleTexts(home).contains("暂无公告"), home);

        // The login (u-1001 chose 阳光花园 on the server) posts "login": the dashboard reloads.
        loginAs(PHONE, PASSWORD);
        waitUntil(() -> visibleTexts(home).contains("阳光花园"), home);
        // The saved community id follows the server's choice for the user who logged in.
        assertEquals(101, SharedPreferenceHelper.getID());
        ViewPager pager = bannerPager(home);
        waitUntil(() -> pager.getAdapter().getCount() > 1);

        // The choice changed elsewhere; "home_refresh" shows it, with the latest announcement.
        data("home").getAsJsonObject("choices").addProperty("u-1001", 102);
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("home_refresh", null));
        // All three must hold together: the new community name, its latest announcement, and a
        // banner pager shrunk to a single page.
        waitUntil(() -> visibleTexts(home).contains("翠湖小区") && visibleTexts(home).contains("端午节活动安排")
                && pager.getAdapter().getCount() == 1, home);
        assertEquals(102, SharedPreferenceHelper.getID());
    }

    @Test
    public void tabsSwitchAndMineAsksAGuestToLogIn() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity first = controller.get();
        view(first, R.id.ll_tab_allpage).performClick();
        waitUntil(() -> visibleTexts(first).contains("常用功能") && visibleTexts(first).contains("智慧物业"), first);

        // Turning the phone rebuilds the screen from its saved state: the same tab shows, alone.
        HomeActivity home = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Exactly one HomePageFragment proves that restoring did not add a second copy on top of
        // the saved one.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(HomePageFragment.class::isInstance).count());
        assertTrue(visible(home, AllClientPageFragment.class));
        assertFalse(visible(home, HomePageFragment.class));

        // As a guest, the Mine tab starts the login screen and keeps the current tab; no
        // MinePageFragment is ever created.
        view(home, R.id.ll_tab_mine).performClick();
        assertOpened("LoginActivity", startedIntent());
        assertTrue(visible(home, AllClientPageFragment.class));
        assertNull(fragment(home, MinePageFragment.class));

        loginAs(PHONE, PASSWORD);
        // The same click after the login does switch to Mine and hides All.
        view(home, R.id.ll_tab_mine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visible(home, MinePageFragment.class));
        assertFalse(visible(home, AllClientPageFragment.class));

        // A logout brings the home tab back.
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("logout", null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(visible(home, MinePageFragment.class));
        assertTrue(visibleTexts(home).contains("智慧物业"));
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * when there is none.
     */
    private static Fragment fragment(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Null-safe. isVisible() is true only for an added, unhidden fragment whose view is attached
     * and shown.
     */
    private static boolean visible(HomeActivity home, Class<?> type) {
        Fragment f = fragment(home, type);
        return f != null && f.isVisible();
    }

    @Test
    public void aGuestsTilesOpenTheirScreensOrAskToLogIn() {
        HomeActivity home = launchHome();
        waitUntil(() -> visibleTexts(home).contains("暂无公告"), home);
        View top = view(home, R.id.rv_common_client);

        clickText(top, "社区公告");
        Intent notice = startedIntent();
        assertOpened("CommunityAnnouncementActivity", notice);
        assertEquals("ANNOUNCEMENT", notice.getStringExtra("cmsType"));
        assertEquals("社区公告", notice.getStringExtra("title"));

        clickText(top, "服务站点");
        Intent station = startedIntent();
        assertOpened("ServiceStationActivity", station);
        // A default of -1 tells a missing extra apart from the expected index 0.
        assertEquals(0, station.getIntExtra("index", -1));

        // Login-gated tiles (and a guest has no open id): the login screen.
        for (String tile : new String[]{"物业缴费", "报事报修", "留言板", "网上办事"}) {
            clickText(top, tile);
            assertOpened("LoginActivity", startedIntent());
        }

        // A key with nowhere to go, on the second tab.
        ((TabLayout) view(home, R.id.tablayout)).getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        clickText(view(home, R.id.rv_tab), "移动宽带");
        assertEquals("正在开发中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // The toast must come alone: the application has no further activity start queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aUsersTilesCarryTheTokenAndTheCommunity() {
        loginAs(PHONE, PASSWORD);
        HomeActivity home = launchHome();
        waitUntil(() -> visibleTexts(home).contains("阳光花园"), home);
        // The token is read after the login, so the expected URL carries the same value the tile
        // appends.
        String token = SharedPreferenceHelper.getAccessToken();
        View top = view(home, R.id.rv_common_client);

        clickText(top, "网上办事");
        Intent page = startedIntent();
        assertOpened("JSBridgeWebViewActivity", page);
        // The URL is a fixed H5 base with the access token added as a query parameter.
        assertEquals("https://h5.example/h5/wang-shang-ban-shi/index.html?access_token=" + token, page.getStringExtra("url"));

        clickText(top, "生活缴费");
        assertOpened("LivingPaymentActivity", startedIntent());
        clickText(top, "留言板");
        assertOpened("LeaveMessageActivity", startedIntent());

        // With no community chosen, repairs and complaints first ask for one.
        SharedPreferenceHelper.setID(0);
        clickText(top, "投诉建议");
        assertOpened("AreaListActivity", startedIntent());
    }

    @Test
    public void bannersOpenTheirAppOrTheirArticle() {
        // A third banner jumps to an app but names none.
        data("home").getAsJsonArray("banners").add(JsonParser.parseString("{\"id\":504,\"communityExtId\":101,"
                + "\"cmsType\":\"CAROUSEL\",\"sort\":3,\"title\":\"x\",\"fileUrl\":\"/files/banner-blue.png\",\"extraParams\":"
                + "[{\"resourcesParamKey\":\"carouselJump2Type\",\"resourcesExtraParamValue\":\"APP\"}]}"));
        // The community is set both locally and for the guest's subject on the stub, so a guest
        // launch loads community 101's banners.
        SharedPreferenceHelper.setID(101);
        data("home").getAsJsonObject("choices").addProperty(guestSubject(), 101);
        HomeActivity home = launchHome();
        ViewPager pager = bannerPager(home);
        waitUntil(() -> pager.getAdapter().getCount() > 1, home);

        // Page 0 is the article banner 501, opened in WebViewActivity with its id.
        clickBannerPage(pager, 0);
        Intent article = startedIntent();
        assertOpened("WebViewActivity", article);
        assertEquals(501, article.getIntExtra("detailId", 0));

        // Page 1 needs a login, which a guest does not have.
        clickBannerPage(pager, 1);
        assertOpened("LoginActivity", startedIntent());

        // Page 2 is the banner added above, which gives a toast instead of a screen.
        clickBannerPage(pager, 2);
        assertEquals("应用不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Pages to the banner's page of that index (as a swipe would) and taps it. */
    private static void clickBannerPage(ViewPager pager, int index) {
        // Three banners after the one this test adds.
        int size = 3;
        int current = pager.getCurrentItem();
        // Moves to the given index inside the same run of three as the current item; e.g. current
        // 301 gives 301 - 1 + 2 = 302 for index 2. No smooth scroll, so the page is in place after
        // one idle.
        pager.setCurrentItem(current - current % size + index, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no child lines up with the scroll offset.
        throw new AssertionError("no page shown");
    }

    @Test
    public void allServicesListsTheGroupsAndOpensATile() {
        HomeActivity home = launchHome();
        view(home, R.id.ll_tab_allpage).performClick();
        waitUntil(() -> visibleTexts(home).contains("常用功能"), home);
        List<String> texts = visibleTexts(home);
        // indexOf gives -1 for a missing text, so these order checks also fail when a header or
        // tile is absent.
        assertTrue(texts.indexOf("常用功能") < texts.indexOf("智慧物业"));
        assertTrue(texts.indexOf("智慧物业") < texts.indexOf("物业费小程序"));

        clickText(home.findViewById(R.id.list), "值班人员");
        Intent duty = startedIntent();
        assertOpened("CommunityAnnouncementActivity", duty);
        assertEquals("ON_DUTY", duty.getStringExtra("cmsType"));
        assertEquals("值班人员", duty.getStringExtra("title"));
    }

    @Test
    public void searchShowsMatchingTilesAndKeepsTheHistoryNewestFirst() {
        HomeActivity home = launchHome();
        home.findViewById(R.id.ll_search).performClick();
        SearchActivity search = started(SearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);

        // Searching with an empty box must be refused with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

        search(search, "党员");
        waitUntil(() -> visibleTexts(search.findViewById(R.id.search_list)).contains("智慧党建"), search);
        search(search, "缴费");
        // Exact list equality means these two results only, in this order.
        waitUntil(() -> visibleTexts(search.findViewById(R.id.search_list)).equals(List.of("物业缴费", "生活缴费")), search);

        // A tap on a result routes it as a tile: this one needs a login.
        clickText(search.findViewById(R.id.search_list), "物业缴费");
        assertOpened("LoginActivity", startedIntent());

        // The history view is fetched before cancelling back to it, and reused for later checks.
        View history = search.findViewById(R.id.history_list);
        search.findViewById(R.id.tv_cancel).performClick();
        // Newest search first.
        waitUntil(() -> visibleTexts(history).equals(List.of("缴费", "党员")), search);
        // Tapping an old entry runs that search again and moves the entry to the front.
        clickText(search.findViewById(R.id.quick_list), "党员");
        waitUntil(() -> visibleTexts(search.findViewById(R.id.search_list)).equals(List.of("智慧党建")), search);
        search.findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> visibleTexts(history).equals(List.of("党员", "缴费")), search);

        // The history outlives the screen; clearing it empties it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(List.of("党员", "缴费"), visibleTexts(again.findViewById(R.id.history_list)));
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.history_list).getVisibility());
        // Clearing leaves an empty stored string as well as hiding the list.
        assertEquals("", SharedPreferenceHelper.getSearchHistoryList());

        // A word with no match shows the empty-result message.
        search(again, "雄安");
        waitUntil(() -> visibleTexts(again).contains("没有找到相关服务"), again);
    }

    /**
     * Sets the word, then fires the keyboard's search action on the box, as pressing the search
     * key would.
     */
    private static void search(SearchActivity screen, String word) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
