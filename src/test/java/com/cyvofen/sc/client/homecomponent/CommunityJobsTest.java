/*
 * Robolectric tests that drive the community-choice screens against the stub backend and check
 * three places for results: the texts each screen shows, the values SharedPreferenceHelper keeps
 * on the device, and the backend's "home" data, whose "choices" object maps a subject to its
 * chosen community id. A guest's nearby list needs a location fix pushed through
 * ShadowLocationClient, so location must be switched on before that screen starts. Search history
 * is stored on the device as a Gson-serialised AuthCommunityListRsp, so a test can seed it and
 * read it back. A city picked in the city list flows back to the search screen through an
 * on-device region value.
 */
package com.cyvofen.sc.client.homecomponent;

import static com.cyvofen.sc.client.homecomponent.HomeJobsTest.PASSWORD;
import static com.cyvofen.sc.client.homecomponent.HomeJobsTest.PHONE;
import static com.cyvofen.sc.client.homecomponent.HomeJobsTest.assertOpened;
import static com.cyvofen.sc.client.homecomponent.HomeJobsTest.launchHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.ShadowLocationClient;
import com.cyvofen.sc.client.homecomponent.activity.AreaListActivity;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.SelectCommunitySearchActivity;
import com.cyvofen.sc.client.homecomponent.activity.SelectMoreCityActivity;
import com.google.gson.Gson;
import com.meltavel.sc.baselibrary.utils.SharedPreferenceUtil;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.AuthCommunityListRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing the community (lists, search in a city) and picking the city. */
public class CommunityJobsTest extends AppTestSupport {

    /** Opens the community list the way the home screen does: a tap on the community's name. */
    private static AreaListActivity openAreaList(HomeActivity home) {
        // The list is reached through the back control inside the home toolbar, and started() then
        // hands back the activity that click launched.
        home.findViewById(R.id.toolbar).findViewById(R.id.ll_back).performClick();
        return started(AreaListActivity.class);
    }

    private static void locationOn() {
        // Both the global location switch and the network provider are turned on in the shadow
        // LocationManager before any screen is built.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @Test
    @Config(shadows = ShadowLocationClient.class)
    public void aGuestPicksANearbyCommunityKeptOnTheDevice() {
        locationOn();
        HomeActivity home = launchHome();
        // The home screen's first load has to finish before the test leaves it, so the later wait
        // on its texts reacts to the new choice.
        waitUntil(() -> visibleTexts(home).contains("暂无公告"), home);
        AreaListActivity list = openAreaList(home);
        allowAtPrompt(list);

        // AMap gives no fix here: the screen's location listener gets one, as on the device.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLongitude(116.481);
        fix.setLatitude(39.990);
        fix.setErrorCode(0);
        fix.setCityCode("010");
        // Only after this delivery does the list ask for nearby communities, and the wait below
        // holds until they are shown.
        ShadowLocationClient.deliver(fix);
        waitUntil(() -> visibleTexts(list).contains("阳光新苑"), list);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.contains("附近小区") && texts.contains("阳光花园"));
        // A guest gets the nearby section only, with no bound "我的小区" section and none of its rows.
        assertFalse(texts.contains("我的小区") || texts.contains("翠湖小区"));

        clickText(list.findViewById(R.id.rvTopicMainList), "阳光新苑");
        // The list closes at once on the tap, so the choice is already stored on the device when
        // these asserts run.
        assertTrue(list.isFinishing());
        assertEquals(104, SharedPreferenceHelper.getID());
        assertEquals(14, SharedPreferenceHelper.getAreaId());
        // "home_refresh": the home screen shows it, and tells the server of the guest's choice.
        waitUntil(() -> visibleTexts(home).contains("阳光新苑")
                && data("home").getAsJsonObject("choices").has(guestSubject()), home);
        // The id the server records for the guest is the same one stored on the device above.
        assertEquals(104, data("home").getAsJsonObject("choices").get(guestSubject()).getAsInt());

        // On the next visit the permission stands, and the nearby list loads again (the screen is
        // not shown: shown a second time here, its layout never settles).
        AreaListActivity again = Robolectric.buildActivity(AreaListActivity.class).create().start().resume().get();
        ShadowLocationClient.deliver(fix);
        RecyclerView rows = again.findViewById(R.id.rvTopicMainList);
        // Only the adapter's item count is checked, because this second screen is never made
        // visible and has no laid-out rows to read.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0, again);
    }

    @Test
    public void aUserPicksABoundCommunityThroughTheServer() {
        loginAs(PHONE, PASSWORD);
        // After a login the list shows the user's bound communities instead of nearby ones, so no
        // location fix is delivered here.
        AreaListActivity list = Robolectric.buildActivity(AreaListActivity.class).setup().get();
        waitUntil(() -> visibleTexts(list).contains("翠湖小区"), list);
        List<String> texts = visibleTexts(list.findViewById(R.id.rvTopicMainList));
        // The first row of the list is the header of the bound section.
        assertEquals("我的小区", texts.get(0));
        assertTrue(texts.contains("阳光花园"));
        assertFalse(texts.contains("阳光新苑"));

        clickText(list.findViewById(R.id.rvTopicMainList), "翠湖小区");
        // Unlike the guest case, the screen finishes only after a server round trip, so the test
        // waits for it rather than asserting at once.
        waitUntil(list::isFinishing, list);
        assertEquals(102, data("home").getAsJsonObject("choices").get("u-1001").getAsInt());
        assertEquals(102, SharedPreferenceHelper.getID());
        assertEquals("翠湖小区", SharedPreferenceHelper.getAreaName());
    }

    @Test
    public void aGuestFindsACommunityByName() {
        AreaListActivity list = Robolectric.buildActivity(AreaListActivity.class).setup().get();
        list.findViewById(R.id.flsearch).performClick();
        SelectCommunitySearchActivity search = started(SelectCommunitySearchActivity.class);
        // With no earlier pick stored, the history title stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.tv_history_title).getVisibility());

        ((EditText) search.findViewById(R.id.search_edit)).setText("阳光");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> visibleTexts(search).contains("阳光新苑"), search);
        assertTrue(visibleTexts(search).contains("阳光花园"));
        // A search for "阳光" returns the names that contain it, and no others.
        assertFalse(visibleTexts(search).contains("滨江苑"));

        clickText(search.findViewById(R.id.recyclerview), "阳光新苑");
        // A pick made from search opens the home screen and stores id, area id and name on the
        // device.
        assertOpened("HomeActivity", startedIntent());
        assertEquals(104, SharedPreferenceHelper.getID());
        assertEquals(14, SharedPreferenceHelper.getAreaId());
        assertEquals("阳光新苑", SharedPreferenceHelper.getAreaName());

        // The next search starts with the pick in its history.
        list.findViewById(R.id.flsearch).performClick();
        SelectCommunitySearchActivity next = started(SelectCommunitySearchActivity.class);
        assertEquals(View.VISIBLE, next.findViewById(R.id.tv_history_title).getVisibility());
        // The new pick becomes the first history row.
        assertEquals("阳光新苑", visibleTexts(next.findViewById(R.id.recyclerview)).get(0));
    }

    @Test
    public void aUsersCommunitySearchKeepsTheLastTenChoices() {
        loginAs(PHONE, PASSWORD);
        AuthCommunityListRsp history = new AuthCommunityListRsp();
        history.setData(new ArrayList<>());
        // Exactly ten old entries, ids 901 to 910, fill the history before the new pick is made.
        for (int i = 1; i <= 10; i++) {
            AuthCommunityListRsp.DataBean old = new AuthCommunityListRsp.DataBean();
            old.setId(900 + i);
            old.setAreaId(90);
            old.setName("旧小区" + i);
            history.getData().add(old);
        }
        // The history is written as the same JSON shape the screen reads, so the search screen
        // opens with it.
        SharedPreferenceHelper.setSearchArea(new Gson().toJson(history));

        SelectCommunitySearchActivity search = Robolectric.buildActivity(SelectCommunitySearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_history_title).getVisibility());
        assertTrue(visibleTexts(search).contains("旧小区1"));

        ((EditText) search.findViewById(R.id.search_edit)).setText("翠湖");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> visibleTexts(search).contains("翠湖小区"), search);
        clickText(search.findViewById(R.id.recyclerview), "翠湖小区");
        // The pick is saved in the background, so the test waits until the oldest entry, 旧小区10,
        // has left the stored history.
        waitUntil(() -> !SharedPreferenceHelper.getSearchArea().contains("旧小区10"), search);
        assertOpened("HomeActivity", startedIntent());
        assertEquals(102, data("home").getAsJsonObject("choices").get("u-1001").getAsInt());
        List<AuthCommunityListRsp.DataBean> kept = new Gson().fromJson(SharedPreferenceHelper.getSearchArea(), AuthCommunityListRsp.class).getData();
        // Ten old entries plus one new pick make eleven, trimmed back to ten: the new pick goes
        // first and 旧小区1 to 旧小区9 follow, so 旧小区9 ends at index 9.
        assertEquals(10, kept.size());
        assertEquals("翠湖小区", kept.get(0).getName());
        assertEquals("旧小区9", kept.get(9).getName());

        SelectCommunitySearchActivity again = Robolectric.buildActivity(SelectCommunitySearchActivity.class).setup().get();
        assertEquals("翠湖小区", visibleTexts(again.findViewById(R.id.recyclerview)).get(0));
        again.findViewById(R.id.clear_button).performClick();
        // The main looper is idled so the work the clear button posts has run before the stored
        // history is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", SharedPreferenceHelper.getSearchArea());
        assertFalse(visibleTexts(again).contains("翠湖小区"));
    }

    @Test
    public void aPickedCityReachesTheCommunitySearch() {
        SelectCommunitySearchActivity search = Robolectric.buildActivity(SelectCommunitySearchActivity.class).setup().get();
        search.findViewById(R.id.tv_select_city).performClick();
        SelectMoreCityActivity cities = started(SelectMoreCityActivity.class);
        waitUntil(() -> visibleTexts(cities).contains("上海"), cities);
        LinearLayout index = cities.findViewById(R.id.layout);
        // The index bar lists only the initials that the loaded cities have.
        assertEquals(List.of("B", "G", "S", "T", "X"), visibleTexts(index));

        // A touch on the index bar's "S" shows the letter.
        int slot = index.getChildAt(0).getLayoutParams().height;
        // With slot as one letter's height, 2 * slot skips B and G and slot / 2f lands in the
        // middle of the S slot; (26 - 5) / 2 is integer division and yields 10, so y is 30 plus
        // 12.5 slots.
        float y = 30 + (26 - 5) / 2 * slot + 2 * slot + slot / 2f;
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, y, 0));
        assertEquals("S", ((TextView) cities.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv).getVisibility());

        ListView list = cities.findViewById(R.id.listView);
        int row = visibleTexts(list).indexOf("上海");
        // getChildAt takes an index among the visible rows, while performItemClick needs the
        // adapter position, so the first visible position is added to it.
        list.performItemClick(list.getChildAt(row), list.getFirstVisiblePosition() + row, list.getFirstVisiblePosition() + row);
        assertTrue(cities.isFinishing());
        assertEquals("310100", SharedPreferenceUtil.getString("temp_region_id", ""));
        // The picked city is stored on the device and the search screen's city label shows its
        // name.
        assertEquals("上海", ((TextView) search.findViewById(R.id.tv_select_city)).getText().toString());

        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        // An empty text still searches, and the results then cover the whole picked city.
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> visibleTexts(search).contains("滨江苑"), search);
        assertFalse(visibleTexts(search).contains("阳光花园"));

        // The list is kept: with the server gone, the next visit still shows it.
        StubBackend.stop();
        SelectMoreCityActivity offline = Robolectric.buildActivity(SelectMoreCityActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView rows = offline.findViewById(R.id.listView);
        // The city list comes from the device alone once the backend is stopped, and still holds
        // at least twelve rows.
        assertTrue(rows.getAdapter().getCount() >= 12);
        assertTrue(visibleTexts(offline).contains("北京"));
    }
}
