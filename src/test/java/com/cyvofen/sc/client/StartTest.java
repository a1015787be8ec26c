/*
 * Starts the app through the launch intent its manifest declares and checks what the home screen
 * shows. Each test goes through launch(), which asks the package manager for the launch intent,
 * checks that it targets HomeActivity and builds that activity with the intent. One test first
 * stores community 101 on the device and in the server's "home" data, then waits for that
 * community's announcement and banner. The other stores nothing and waits for the empty
 * announcement text.
 */
package com.cyvofen.sc.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cyvofen.sc.client.homecomponent.activity.HomeActivity;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app starts from its manifest (MyApplication, then the launcher) to the home screen. */
public class StartTest extends AppTestSupport {

    private HomeActivity launch() {
        // Resolves the launch intent from the merged manifest, so a change to the launcher entry
        // fails here rather than passing unseen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvofen.sc.client");
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its first requests have
        // been made when this returns.
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    }

    @Test
    public void homeShowsTheChosenCommunityItsBannerAndLatestAnnouncement() {
        // A returning guest: the community chosen earlier is kept on the device and by the server.
        SharedPreferenceHelper.setID(101);
        // The server's "home" data maps this guest's subject to the same id, so the device and the
        // server agree on 101.
        data("home").getAsJsonObject("choices").addProperty(guestSubject(), 101);
        HomeActivity home = launch();
        waitUntil(() -> visibleTexts(home).contains("端午节活动安排"), home);
        List<String> texts = visibleTexts(home);
        System.out.println("The launcher screen shows: " + texts);
        assertTrue(texts.contains("阳光花园"));
        androidx.viewpager.widget.ViewPager pager = bannerPager(home);
        // More than one page in the banner adapter means the banner list has arrived, not just an
        // empty adapter.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
    }

    @Test
    public void homeWithNoCommunityShowsItsEmptyState() {
        HomeActivity home = launch();
        // With no stored id, nothing was chosen; the empty-announcement text is what the screen
        // settles on.
        waitUntil(() -> visibleTexts(home).contains("暂无公告"), home);
    }
}
