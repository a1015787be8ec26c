/*
 * Tests the component's web screens under Robolectric: WebViewActivity showing an article by id or
 * a page by URL, JSBridgeWebViewActivity answering a page's bridge handlers, and the home screen
 * entries that open the report pages. Results are read from ShadowWebView (the last loaded URL,
 * the loaded data, the last evaluated JavaScript), from the application's queue of started
 * activities, and from dialogs and toasts. Answers that arrive later are awaited with waitUntil.
 * Location fixes come from ShadowLocationClient, which @Config installs for every test, and
 * camera, storage and location permissions are granted before each test, which a single test may
 * take back.
 */
package com.cyvofen.sc.client.logincomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.ShadowLocationClient;
import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.cyvofen.sc.client.logincomponent.activity.JSBridgeWebViewActivity;
import com.cyvofen.sc.client.logincomponent.activity.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Articles and web pages, pictures for a page, the JS-bridge page, reports. */
@Config(shadows = ShadowLocationClient.class)
public class WebPagesTest extends AppTestSupport {

    @Before
    public void permissions() {
        // Granted before each test so that screens needing the camera, storage or location do not
        // stop at a permission prompt; the file-chooser test denies two of them again so that the
        // prompt path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        // The Intent copy constructor builds a fresh Intent with the caller's extras, and setClass
        // points it at the screen, so callers pass only extras and their Intent is left unchanged.
        return Robolectric.buildActivity(type, new Intent(extras).setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static ShadowWebView page(Activity screen) {
        // Each web screen here is expected to hold its WebView under R.id.webview.
        return shadowOf((WebView) screen.findViewById(R.id.webview));
    }

    @Test
    public void anArticleShowsItsTitleLabelViewsAndTimeAndEachReadCounts() {
        // Kept as a controller rather than only the activity, so the test can pause and resume the
        // same screen later.
        ActivityController<WebViewActivity> article = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("detailId", 601).putExtra("title", "社区公告")).setup();
        WebViewActivity screen = article.get();
        waitUntil(() -> visibleTexts(screen).contains("关于小区停水的通知"), screen);
        // Formats the publish time with the device's default locale and time zone, as the screen
        // is expected to, so the check does not depend on where the test runs.
        String time = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault()).format(new Date(1718000000000L));
        // The title comes from the extra, and the label, view count and time come from the
        // article; the message lists every visible text if one of them is missing.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).containsAll(List.of("社区公告", "通知", "129", time)));
        // The body is loaded as HTML data with a base URL, not by URL, so the check reads the data
        // the shadow recorded.
        assertTrue(page(screen).getLastLoadDataWithBaseURL().data.contains("6月12日9:00-17:00停水"));
        // Back from the background the article stays as it is: it is not asked for (and counted) again.
        article.pause().resume();
        // The loading dialog closes again after the resume.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), screen);

        // A second read of article 601 shows the count one higher, 130 instead of 129, because
        // each fetch of the article counts as a read.
        WebViewActivity again = start(WebViewActivity.class, new Intent().putExtra("detailId", 601));
        waitUntil(() -> visibleTexts(again).contains("130"), again);

        // An unknown id makes the backend answer with the toast saying the content does not exist.
        start(WebViewActivity.class, new Intent().putExtra("detailId", 999));
        waitForToast("内容不存在");
    }

    @Test
    public void aPageByUrlLoadsItAndOfflineTheOutlinePageShows() throws Exception {
        String url = "https://h5.example/h5/news/index.html";
        ActivityController<WebViewActivity> shown = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url)).setup();
        WebViewActivity online = shown.get();
        assertEquals(url, page(online).getLastLoadedUrl());
        // The page moves on; back from the background (or the picture picker) it stays where it is.
        WebView view = online.findViewById(R.id.webview);
        view.loadUrl("https://h5.example/h5/news/2.html");
        shown.pause().resume();
        assertEquals("https://h5.example/h5/news/2.html", page(online).getLastLoadedUrl());
        // A telephone link opens the dialler with the number.
        page(online).getWebViewClient().shouldOverrideUrlLoading(view, "tel:0571-88880000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880000", dial.getDataString());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Removing the active network makes both web screens load the bundled outline page instead
        // of the requested URL.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity offline = start(WebViewActivity.class, new Intent().putExtra("url", url));
        assertEquals("file:///android_asset/openwebview/outline.html", page(offline).getLastLoadedUrl());
        JSBridgeWebViewActivity bridge = start(JSBridgeWebViewActivity.class, new Intent().putExtra("url", url));
        assertEquals("file:///android_asset/openwebview/outline.html", page(bridge).getLastLoadedUrl());
        // Reads the bundled asset to prove that it exists and carries the message that the network
        // is not available.
        try (InputStream outline = offline.getAssets().open("openwebview/outline.html")) {
            assertTrue(new String(outline.readAllBytes(), "UTF-8").contains("网络不可用"));
        }
    }

    @Test
    public void repairsComplaintsAndMyReportsOpenTheirPagesWithTokenAndCommunity() {
        loginAs("13800000001", "abc12345");
        // Community 101 is the one the home screen is expected to show, and it is appended to each
        // report URL as checkCommunityId.
        SharedPreferenceHelper.setID(101);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> visibleTexts(home).contains("阳光花园"), home);
        // The fragment that every report URL ends in: the stored access token and the community
        // id, joined with double ampersands.
        String fragment = "#/access_token=" + SharedPreferenceHelper.getAccessToken() + "&&checkCommunityId=101";

        tapText(home, "报事报修");
        Intent repair = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Repair and complaint URLs add from=app and open in WebViewActivity with the tile's text
        // as the title.
        assertEquals("https://h5.example/h5/wx/work-order/" + fragment + "&&from=app", repair.getStringExtra("url"));
        assertEquals("报事报修", repair.getStringExtra("title"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, repair).setup().get();
        assertEquals(repair.getStringExtra("url"), page(page).getLastLoadedUrl());
        assertTrue(visibleTexts(page).contains("报事报修"));

        tapText(home, "投诉建议");
        Intent complaint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://h5.example/h5/wx/advice/" + fragment + "&&from=app", complaint.getStringExtra("url"));

        home.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_tab_mine).performClick();
        // Runs the main-thread work the tab click posted, so the Mine tab's views exist before
        // ll_submit is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(com.cyvofen.sc.client.homecomponent.R.id.ll_submit).performClick();
        Intent mine = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The "my reports" URL is on another host and, unlike the other two, carries no from=app.
        assertEquals("https://portal.example/h5/wx/my-report/" + fragment, mine.getStringExtra("url"));
        assertEquals("我的提报", mine.getStringExtra("title"));
    }

    /** The page asks for pictures (jsApi.getPicture runs on the WebView's JavaBridge thread). */
    private static void askForPictures(WebViewActivity screen) throws Exception {
        Object jsApi = page(screen).getJavascriptInterface("jsApi");
        // The cast shows that the object registered as jsApi is the activity itself; the call runs
        // on a thread named JavaBridge, off the main thread, as a page's call would.
        Thread bridge = new Thread(() -> ((WebViewActivity) jsApi).getPicture(), "JavaBridge");
        bridge.start();
        bridge.join();
        // Joining first and then idling the main looper runs whatever getPicture posted back, such
        // as the choice dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pageAsksForPictures(WebViewActivity screen) throws Exception {
        // The full request: the page asks for pictures, the take-photo option is chosen in the
        // dialog, and takePhotoFor answers the camera.
        askForPictures(screen);
        chooseInDialog("拍照");
        takePhotoFor(screen);
    }

    @Test
    public void aPageGetsTheUrlsOfThePicturesTakenForIt() throws Exception {
        WebViewActivity screen = start(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/h5/upload.html"));
        // A page of another site that the view moved to gets no pictures.
        WebView view = screen.findViewById(R.id.webview);
        view.loadUrl("https://other.example/upload.html");
        // Clears dialogs from earlier steps so that the null check below sees only what this
        // request opened.
        ShadowDialog.reset();
        askForPictures(screen);
        // After the view moves to another host, the request opens no dialog, so that page gets no
        // pictures.
        assertNull(ShadowDialog.getLatestDialog());
        view.loadUrl("https://h5.example/h5/upload.html");
        pageAsksForPictures(screen);
        // The result reaches the page as a loaded javascript URL calling sendPicture with an array
        // of URLs, and the first URL is cut out from between the opening and closing quotes.
        waitUntil(() -> page(screen).getLastLoadedUrl().startsWith("javascript:sendPicture(["), screen);
        String call = page(screen).getLastLoadedUrl();
        String url = call.substring(call.indexOf("[\"") + 2, call.indexOf("\"]"));
        // The uploaded picture is served by the stub backend under its /oss/property- path.
        assertTrue(url, url.startsWith(backendUrl() + "/oss/property-"));
        // Fetching the URL over HTTP proves the stored file is not empty.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);   // the store keeps the file
        }
    }

    @Test
    public void aPictureTheStoreRefusesLeavesThePageAnEmptyList() throws Exception {
        // A limit of one byte makes the store refuse the photo.
        data("content").addProperty("maxUploadBytes", 1);
        WebViewActivity screen = start(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/h5/upload.html"));
        pageAsksForPictures(screen);
        waitUntil(() -> page(screen).getLastLoadedUrl().startsWith("javascript:sendPicture("), screen);
        // The page is still called after the refusal, with an empty array rather than nothing.
        assertEquals("javascript:sendPicture([])", page(screen).getLastLoadedUrl());
    }

    private static String backendUrl() {
        return backend.StubBackend.url();
    }

    /** The page calls a bridge handler, as WebViewJavascriptBridge.callHandler does. */
    private static void callHandler(JSBridgeWebViewActivity screen, String name, String data) {
        ((BridgeWebView.JsInterface) page(screen).getJavascriptInterface("AndroidJsBridge")).send(name, data, "cb_" + name);
        // send passes through the BridgeWebView's JavaScript interface with the callback id "cb_"
        // plus the handler name, which the expected answers below contain; idling runs the handler
        // work posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBridgeHandlersAnswerThePage() {
        loginAs("13800000001", "abc12345");
        // The page gets the access token in its query string, as the app's own report pages do.
        String url = "https://h5.example/h5/wang-shang-ban-shi/index.html?access_token=" + SharedPreferenceHelper.getAccessToken();
        JSBridgeWebViewActivity screen = start(JSBridgeWebViewActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, page(screen).getLastLoadedUrl());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.481);
        fix.setLatitude(39.99);
        fix.setPoiName("阳光花园");
        // The site's own pages may use the device's location; pages of another site get neither it nor the phone.
        List<Boolean> allowed = new ArrayList<>();
        // Geolocation is allowed only for the page's own host; the answers are gathered in call
        // order, so the list reads true, then false.
        page(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.example/", (origin, allow, retain) -> allowed.add(allow));
        page(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://other.example/", (origin, allow, retain) -> allowed.add(allow));
        assertEquals(List.of(true, false), allowed);
        WebView view = screen.findViewById(R.id.webview);
        // On another host neither handler answers, and nothing is evaluated even after a fix is
        // delivered.
        view.loadUrl("https://other.example/page.html");
        callHandler(screen, "getPhone", "");
        callHandler(screen, "getLocation", "");
        ShadowLocationClient.deliver(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page(screen).getLastEvaluatedJavascript());
        view.loadUrl(url);

        // Back on the site, getPhone answers the callback with the logged-in user's phone.
        callHandler(screen, "getPhone", "");
        assertEquals("window.WebViewJavascriptBridge._handleResponse(\"cb_getPhone\",\"13800000001\");",
                page(screen).getLastEvaluatedJavascript());

        // getLocation answers only after the shadow location client delivers a fix, so the fix is
        // delivered and the main looper idled before the answer is read.
        callHandler(screen, "getLocation", "");
        ShadowLocationClient.deliver(fix);
        shadowOf(Looper.getMainLooper()).idle();
        String answer = page(screen).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("window.WebViewJavascriptBridge._handleResponse(\"cb_getLocation\","));
        assertTrue(answer, answer.contains("116.481") && answer.contains("39.99") && answer.contains("阳光花园"));

        // downloadFile opens the file with an ACTION_VIEW intent instead of downloading it inside
        // the page.
        callHandler(screen, "downloadFile", "https://h5.example/files/guide.pdf");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://h5.example/files/guide.pdf", download.getDataString());

        // closePage finishes the screen.
        callHandler(screen, "closePage", "");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFileInputOfTheBridgePageGetsThePhotoTaken() throws Exception {
        // Denied again so that the chooser has to go through the permission prompt, which
        // allowAtPrompt then answers.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        JSBridgeWebViewActivity screen = start(JSBridgeWebViewActivity.class, new Intent().putExtra("url", "https://h5.example/h5/form.html"));
        List<Uri[]> chosen = new ArrayList<>();
        ValueCallback<Uri[]> callback = chosen::add;
        // A minimal FileChooserParams asking for one image; the members not needed here return
        // null or false.
        page(screen).getWebChromeClient().onShowFileChooser(screen.findViewById(R.id.webview), callback, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        // Choosing to take a photo triggers the permission prompt, and only after it is allowed is
        // the camera asked.
        chooseInDialog("拍照");
        allowAtPrompt(screen);   // camera and storage, at the system's prompt
        java.io.File photo = takePhotoFor(screen);
        assertEquals(1, chosen.size());
        assertNotNull(chosen.get(0));
        // The callback runs once, with the URI of the photo file as its only entry.
        assertEquals(Uri.fromFile(photo), chosen.get(0)[0]);
    }
}
