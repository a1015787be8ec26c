/*
 * Robolectric tests for the content screens reached from the home tiles: paged announcements and
 * notices, the message board with a photo upload, service stations with a two-level category
 * filter and text search, and the station map with its navigation-app choice. The @Before step
 * makes community 101 the guest's choice on both the device and the stub backend, and grants
 * camera and storage permissions, so every test starts with home content and photo access. Extra
 * content is added straight into the backend's "home" cms array before a screen opens, which is
 * how the tests get enough rows to reach later pages. Results are read from screen texts and
 * adapters, from Robolectric's record of started activities, popups and toasts, and from the
 * backend's "content" data where saved messages land.
 */
package com.cyvofen.sc.client.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.homecomponent.activity.CommunityAnnouncementActivity;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.homecomponent.activity.LeaveMessageActivity;
import com.cyvofen.sc.client.homecomponent.activity.MapActivity;
import com.cyvofen.sc.client.homecomponent.activity.ServiceStationActivity;
import com.cyvofen.sc.client.homecomponent.adapter.CommunityAnnouncementListAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.ServiceStationListAdapter;
import com.cyvofen.sc.client.logincomponent.activity.WebViewActivity;
import com.amap.api.maps2d.MapsInitializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Announcements, the message board, service stations and their map. */
public class ContentJobsTest extends AppTestSupport {

    @Before
    public void chosenCommunityAndPermissions() {
        // The device-side id and the server-side guest choice are both set, so the home screen and
        // the backend agree on community 101.
        SharedPreferenceHelper.setID(101);
        data("home").getAsJsonObject("choices").addProperty(guestSubject(), 101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home is ready once a text of community 101 is visible; the tile taps below depend on
        // that.
        waitUntil(() -> visibleTexts(home).contains("阳光花园"), home);
        return home;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.list);
    }

    private static void addCmsItems(String cmsType, int count, String category1) {
        // Added items are appended to whatever the backend already holds for its "cms" list.
        JsonArray cms = data("home").getAsJsonArray("cms");
        for (int i = 1; i <= count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", 9000 + i);
            item.addProperty("communityExtId", 101);
            item.addProperty("cmsType", cmsType);
            item.addProperty("title", "旧条目" + i);
            item.addProperty("content", "<p>" + i + "</p>");
            item.addProperty("views", 0);
            // Item 1 is a minute older than the fixed base, and each later item a minute older
            // again, so the added items sort after newer seeded ones such as the announcement
            // checked first.
            item.addProperty("publishTime", 1600000000000L - i * 60000L);
            JsonArray extra = new JsonArray();
            JsonObject category = new JsonObject();
            // Each item carries one extra parameter with key stationCategory1, which the station
            // filter uses; announcements pass an empty value.
            category.addProperty("resourcesParamKey", "stationCategory1");
            category.addProperty("resourcesExtraParamValue", category1);
            extra.add(category);
            item.add("extraParams", extra);
            cms.add(item);
        }
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    private static void scrollToEnd(Activity screen) {
        // Scrolling to the last adapter position and idling the looper lets the list's load-more
        // run before the caller waits for the new count.
        list(screen).scrollToPosition(list(screen).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void announcementsFromTheirTileComeTwentyAPageAndOpenTheirArticle() {
        addCmsItems("ANNOUNCEMENT", 43, "");
        tapText(home(), "社区公告");
        // The activity is built from the intent the tile started, so the test keeps its controller
        // and can pause and resume it later.
        ActivityController<CommunityAnnouncementActivity> controller = Robolectric.buildActivity(
                CommunityAnnouncementActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CommunityAnnouncementActivity screen = controller.get();
        assertEquals("ANNOUNCEMENT", screen.getIntent().getStringExtra("cmsType"));
        waitUntil(() -> visibleTexts(screen).contains("端午节活动安排"), screen);
        assertEquals(20, list(screen).getAdapter().getItemCount());
        // The row right after the screen's title text is the newest announcement.
        assertEquals("端午节活动安排", visibleTexts(screen).get(visibleTexts(screen).indexOf("社区公告") + 1));

        scrollToEnd(screen);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 40, screen);
        scrollToEnd(screen);
        // Pages hold 20 items: 20, then 40, then 45, which is the 43 added here and two more the
        // backend already has.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 45, screen);

        list(screen).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tapText(screen, "端午节活动安排");
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // The article opens in WebViewActivity with the tapped item's id and the list's title as
        // extras.
        assertEquals(602, article.getIntExtra("detailId", -1));
        assertEquals("社区公告", article.getStringExtra("title"));

        // Back from the article, the list starts again from its first page.
        controller.pause().resume();
        // After pause and resume the adapter is back to a single page of 20, not the 45 loaded
        // before.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 20, screen);
        assertEquals("端午节活动安排", titlesOf(screen).get(0));
    }

    private static List<String> titlesOf(CommunityAnnouncementActivity screen) {
        List<String> titles = new ArrayList<>();
        // The titles come from the adapter's data, not from the screen, so rows that are not laid
        // out are counted as well.
        for (Object item : ((CommunityAnnouncementListAdapter) list(screen).getAdapter()).getData()) {
            titles.add(((CommunityAnnouncementRsp.ListDataBean) item).getTitle());
        }
        return titles;
    }

    @Test
    public void noticesAndDutyStaffListTheirOwnTypeAndAnEmptyTypeShowsTheEmptyState() {
        HomeActivity home = home();
        tapText(home, "物业通知");
        CommunityAnnouncementActivity notices = started(CommunityAnnouncementActivity.class);
        // The notice tile lists its own cms type only, which here is two items.
        waitUntil(() -> list(notices).getAdapter().getItemCount() == 2, notices);
        assertTrue(visibleTexts(notices).containsAll(java.util.Arrays.asList("物业公告", "消防演练通知", "物业费缴纳提醒")));

        tapText(home, "值班人员");
        CommunityAnnouncementActivity duty = started(CommunityAnnouncementActivity.class);
        waitUntil(() -> visibleTexts(duty).contains("本周值班：王师傅 13900000011"), duty);

        // 翠湖小区 has no property notices.
        SharedPreferenceHelper.setID(102);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityAnnouncementActivity.class)
                .putExtra("cmsType", "PROPERTY_NOTICE").putExtra("title", "物业公告");
        CommunityAnnouncementActivity empty = Robolectric.buildActivity(CommunityAnnouncementActivity.class, intent).setup().get();
        waitUntil(() -> visibleTexts(empty).contains("暂无内容"), empty);
        // An empty result shows the empty-state text and leaves the adapter with no rows.
        assertEquals(0, list(empty).getAdapter().getItemCount());
    }

    private LeaveMessageActivity messageBoard() {
        // The board is opened by a logged-in user, whose id and phone end up in the saved message.
        loginAs("13800000001", "abc12345");
        tapText(home(), "留言板");
        return started(LeaveMessageActivity.class);
    }

    /** Returns the photo taken. */
    private static File writeAndAddAPhoto(LeaveMessageActivity screen) throws Exception {
        // Submit stays disabled while the text is empty.
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) screen.findViewById(R.id.editview)).setText("楼道灯坏了");
        // The counter shows the character count: "楼道灯坏了" is five characters, so it reads "5".
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_length)).getText().toString());
        RecyclerView photos = screen.findViewById(R.id.phone_list);
        photos.getChildAt(0).performClick();          // the add tile
        // The add tile opens a dialog, and the camera choice leads to a photo that takePhotoFor
        // returns.
        chooseInDialog("拍照");
        File photo = takePhotoFor(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, photos.getAdapter().getItemCount());   // the photo and the add tile
        screen.findViewById(R.id.tv_submit).performClick();
        return photo;
    }

    /** Where the compressor writes the copy that is uploaded. */
    private static File compressedCopy(File photo) {
        // The upload copy is expected under the cache directory's images folder, with the same
        // file name as the photo.
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/" + photo.getName());
    }

    @Test
    public void aMessageWithAPhotoUploadsThePhotoThenSavesTheMessage() throws Exception {
        LeaveMessageActivity screen = messageBoard();
        File photo = writeAndAddAPhoto(screen);
        waitUntil(screen::isFinishing, screen);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Both the taken photo and its compressed copy are deleted after a successful upload.
        assertFalse(photo.exists() || compressedCopy(photo).exists());   // both removed once uploaded

        JsonObject saved = data("content").getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("楼道灯坏了", saved.get("content").getAsString());
        assertEquals("u-1001", saved.get("userOpenId").getAsString());
        assertEquals("13800000001", saved.get("phone").getAsString());
        String url = saved.getAsJsonArray("customerFeedbackImageList").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The saved image URL is opened and at least one byte read, which shows the store still
        // serves the uploaded file.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);   // the store keeps the file
        }
    }

    @Test
    public void aPhotoTheStoreRefusesIsLeftOutAndTheMessageIsStillSaved() throws Exception {
        // A one-byte upload limit makes the store refuse the photo, yet the message below is still
        // saved without it.
        data("content").addProperty("maxUploadBytes", 1);
        LeaveMessageActivity screen = messageBoard();
        File photo = writeAndAddAPhoto(screen);
        waitUntil(screen::isFinishing, screen);
        JsonObject saved = data("content").getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals(0, saved.getAsJsonArray("customerFeedbackImageList").size());
        assertTrue(photo.exists() && !compressedCopy(photo).exists());   // only the copy is removed
    }

    private static void search(ServiceStationActivity screen, String text) {
        EditText search = screen.findViewById(R.id.et_search);
        search.setText(text);
        // The search runs from the keyboard's search action, and the looper is idled so its result
        // reaches the list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the category popup, taps a first-level row (or none: -1), then a second-level row. */
    private static PopupWindow pickCategory(ServiceStationActivity screen, int first, int second) {
        screen.findViewById(R.id.tv_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's lists are laid out only after the looper is idled, and getChildAt needs
        // laid-out rows.
        shadowOf(Looper.getMainLooper()).idle();
        if (first >= 0) {
            ((RecyclerView) popup.getContentView().findViewById(R.id.tower_list)).getChildAt(first).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((RecyclerView) popup.getContentView().findViewById(R.id.element_list)).getChildAt(second).performClick();
        return popup;
    }

    private static List<String> titles(ServiceStationActivity screen) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((ServiceStationListAdapter) list(screen).getAdapter()).getData()) {
            titles.add(((ServiceStationRsp.ListDataBean) item).getTitle());
        }
        return titles;
    }

    @Test
    public void stationsFilterByTwoLevelCategoryAndSearchAndOpenOnTheMap() {
        addCmsItems("SERVICE_STATION", 40, "life");
        tapText(home(), "服务站点");
        ServiceStationActivity screen = started(ServiceStationActivity.class);
        // The first page holds 20 of the 42 stations: the 40 added under "life" and two already in
        // the backend.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 20, screen);
        assertEquals("便民服务", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        scrollToEnd(screen);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 40, screen);
        scrollToEnd(screen);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 42, screen);

        // In the first group: 维修服务, then 全部 again (all of 便民服务, nothing of the other groups).
        pickCategory(screen, -1, 1);
        // Picking the second row of the first group narrows the list to a single station and shows
        // group/row in the type label.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1, screen);
        assertEquals("便民服务/维修服务", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        pickCategory(screen, -1, 0);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 20, screen);
        // Going back to the first row of the first group shows that group's first page again, and
        // no station of another group.
        assertFalse(titles(screen).contains("社区卫生服务站"));

        PopupWindow popup = pickCategory(screen, 1, 1);
        waitUntil(() -> visibleTexts(screen).contains("社区卫生服务站") && list(screen).getAdapter().getItemCount() == 1, screen);
        assertEquals("医疗卫生/社区诊所", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        // A second-level pick also closes the popup.
        assertFalse(popup.isShowing());

        tapText(screen, "社区卫生服务站");
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The station's longitude, latitude and address go to the map as string extras.
        assertEquals("116.485", map.getStringExtra("longitude"));
        assertEquals("39.989", map.getStringExtra("latitude"));
        assertEquals("阳光花园东门", map.getStringExtra("address"));
    }

    @Test
    public void anEmptySearchAsksForTextAndASearchWithNoMatchShowsTheEmptyState() {
        ServiceStationActivity screen = Robolectric.buildActivity(ServiceStationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceStationActivity.class)).setup().get();
        // Without added items, community 101 has two stations to list.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 2, screen);

        search(screen, "");
        // An empty search does not run; it only asks for text with a toast.
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

        search(screen, "快递");
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1, screen);
        assertTrue(visibleTexts(screen).contains("阳光花园快递驿站"));
        search(screen, "游泳馆");
        waitUntil(() -> visibleTexts(screen).contains("暂无服务站点"), screen);
        // A search with no match shows the empty-state text and leaves no rows.
        assertEquals(0, list(screen).getAdapter().getItemCount());

        screen.findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 2, screen);
        // Cancel clears the search, lists every station again and hides the cancel control.
        assertFalse(visibleTexts(screen).contains("取消"));
    }

    @Test
    public void theMapShowsTheStationAndOpensTheChosenNavigationApp() {
        MapsInitializer.setNetworkEnable(false);   // no map tiles or key checks from outside hosts
        Bundle station = new Bundle();
        station.putString("longitude", "116.485");
        station.putString("latitude", "39.989");
        station.putString("title", "社区卫生服务站");
        station.putString("address", "阳光花园东门");
        MapActivity screen = Robolectric.buildActivity(MapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtras(station)).setup().get();
        // The map screen shows the title and address it got as extras.
        assertTrue(visibleTexts(screen).containsAll(java.util.Arrays.asList("社区卫生服务站", "阳光花园东门")));

        screen.findViewById(R.id.image).performClick();
        chooseInDialog("高德地图");
        // Each choice in the dialog starts an intent aimed at that app's package, whose data
        // carries the station's coordinates.
        Intent amap = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        // The data string is the assert message, so a failure shows the whole URI.
        assertTrue(amap.getDataString(), amap.getDataString().contains("lat=39.989&lon=116.485"));

        screen.findViewById(R.id.image).performClick();
        // The same map control is tapped again, and the second app's URI is checked with latitude
        // first, then longitude.
        chooseInDialog("百度地图");
        Intent baidu = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertTrue(baidu.getDataString(), baidu.getDataString().contains("latlng:39.989,116.485"));
    }
}
