/*
 * Exercises the library's standalone widgets inside a bare AppCompatActivity rebuilt before each
 * test, using them as a caller would: setting adapters and attributes, dispatching synthetic
 * touches, drawing into a recording Canvas and idling the main looper so posted work runs. picks
 * is shared by the pager's click listener and the wheel's select listener and collects indices in
 * the order they are reported. touch() turns a list of heights into one gesture, and waitFor()
 * polls for behaviour that runs on later looper tasks, such as auto-play.
 */
package com.dralavel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavel.library.banner.AutoAdapter;
import com.dralavel.library.banner.AutoViewPager;
import com.dralavel.library.wheel.AbstractWheelView;
import com.dralavel.library.wheel.adapter.ArrayWheelAdapter;
import com.dralavel.library.widget.LoadingView;
import com.dralavel.library.widget.ReleaseLoadDialog;
import com.dralavel.library.widget.RoundProgres;
import com.dralavel.library.widget.TabWidget;
import com.dralavel.library.widget.VideoPlayLayout;
import com.meltavel.sc.baselibrary.app.FraApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The dralavel widgets that no screen opens, each used as a caller would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class WidgetsTest {
    private AppCompatActivity activity;
    /**
     * A fresh list for each test instance; the pager and wheel tests append to it through their
     * listeners.
     */
    private final List<Integer> picks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper (layout passes, posted runnables) so their
        // effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down at the first height, moved through the others and lifted at the last. */
    private static void touch(View v, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first height is DOWN, the last UP and any between MOVE; touch(v, 10, 10) is a
            // tap. A single height sends only a DOWN, because i == 0 is tested first.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x is always 10 and downTime 0; only the vertical position varies between events.
            v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, ys[i], 0));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and idling the main looper between checks.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Rechecked after the loop so a condition that never came true fails the test instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void autoViewPagerReportsTheRealItemAndPlaysOnWithWrap() throws Exception {
        AutoViewPager pager = new AutoViewPager(activity, null);
        pager.setAdapter(new AutoAdapter() {
            public int getRealCount() { return 3; }
            // Six adapter positions over three real items; the click below at position 4 is
            // reported as real item 1, consistent with 4 mod 3.
            public int getCount() { return 6; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup parent, int i) {
                View page = new View(activity);
                // Each page is tagged with its position so the test can find it by tag.
                page.setTag(i);
                parent.addView(page);
                return page;
            }
            public void destroyItem(ViewGroup parent, int i, Object o) { parent.removeView((View) o); }
        });
        pager.setOnItemClickListener(picks::add);
        // Jumps to position 4 without a smooth scroll, before the pager is attached.
        pager.setCurrentItem(4, false);
        activity.setContentView(pager);
        idle();
        // Pages beside the current one are shown smaller.
        assertEquals(1f, pager.findViewWithTag(4).getScaleX(), 0.001f);
        // Position 5 is beside the current page, so it is drawn at 0.85 scale while the current
        // one stays at 1.
        assertEquals(0.85f, pager.findViewWithTag(5).getScaleX(), 0.001f);
        // A tap at height 10 on the current page.
        touch(pager, 10, 10);
        assertEquals(List.of(1), picks);

        // A play delay of 100 ms starts auto-play; the pager steps from 4 to 5 and then wraps to
        // 0, past the last of its six positions.
        pager.setPlayDelay(100);
        waitFor(() -> pager.getCurrentItem() == 5);
        waitFor(() -> pager.getCurrentItem() == 0);
        // Replacing the content detaches the pager from the window.
        activity.setContentView(new View(activity)); // hidden, it plays no more
    }

    @Test
    public void wheelTurnsToTheDraggedOrTappedRowAndTellsItsListener() {
        AbstractWheelView wheel = new AbstractWheelView(activity);
        // Six items, so valid indices run 0 to 5.
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, new Integer[]{1, 2, 3, 4, 5, 6}));
        wheel.addSelectListener((w, index) -> picks.add(index));
        // Width fixed at 300; a height spec of 0 is UNSPECIFIED, so the wheel picks its own
        // height.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        // One row is taken as a fifth of the height and mid as the centre; the gestures below move
        // in whole rows from there.
        int row = wheel.getHeight() / 5, mid = wheel.getHeight() / 2;
        // Dragged up by two rows, it settles two items on; dragged far down, it stops at the first.
        touch(wheel, mid, mid - row, mid - 2 * row, mid - 2 * row);
        // From index 2, dragged down four rows would go to -2; it stops at 0.
        touch(wheel, mid, mid + 4 * row, mid + 4 * row);
        // A tap on the row below the middle selects it; an index outside the items is ignored.
        touch(wheel, mid + row, mid + row);
        // Index 6 is past the last item (5), so no event is reported for it; 5 then is.
        wheel.setCurrentItem(6);
        wheel.setCurrentItem(5);
        assertEquals(List.of(2, 0, 1, 5), picks);
    }

    @Test
    public void roundProgresSizesFromItsAttributesAndDrawsTheProgressArc() {
        // A 20dp radius with a 4dp ring and a red progress colour.
        RoundProgres ring = new RoundProgres(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_radius, "20dp").addAttribute(R.attr.round_progress_height, "4dp")
                .addAttribute(R.attr.round_Progress_Color, "#FF0000").build());
        ring.setMax(100);
        ring.setProgress(25);
        // Measured unspecified; at one pixel per dp the width 44 is 2 × 20 + 4.
        ring.measure(0, 0);
        assertEquals(44, ring.getMeasuredWidth());
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records each circle and arc with its radius or oval width, sweep and
        // paint colour instead of drawing.
        ring.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float r, Paint p) {
                drawn.add("circle " + r + " " + Integer.toHexString(p.getColor()));
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint p) {
                drawn.add("arc " + oval.width() + " " + sweep + " " + Integer.toHexString(p.getColor()));
            }
        });
        // The circle has radius 20 and colour 0x00ffffff; the arc's oval is 40 wide (2 × 20) and
        // its sweep 90 is 25/100 of 360, in the red set above.
        assertEquals(List.of("circle 20.0 ffffff", "arc 40.0 90.0 ffff0000"), drawn);
    }

    @Test
    public void tabWidgetShowsItsTitleAndIconAndPassesOnItsSelection() {
        TabWidget tab = new TabWidget(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tab_title, "首页").addAttribute(R.attr.tab_icon, "@drawable/voice_1").build());
        TextView title = tab.findViewById(R.id.tab_title);
        View icon = tab.findViewById(R.id.tab_icon);
        assertEquals("首页", title.getText().toString());
        // The icon's drawable was created from the resource named in the attribute.
        assertEquals(R.drawable.voice_1, shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId());
        // Selecting the tab passes selection down to both the title and the icon.
        tab.setSelected(true);
        assertTrue(title.isSelected() && icon.isSelected());
    }

    @Test
    public void loadingViewShowsLoadingOrNoNetworkAndHidesOnlyOnline() {
        LoadingView view = new LoadingView(activity);
        TextView txt = view.findViewById(R.id.tv_txt);
        view.show(activity);
        idle();
        assertEquals(activity.getString(R.string.loading_data), txt.getText().toString());
        // While online, hide() makes the view GONE.
        view.hide(activity);
        idle();
        assertEquals(View.GONE, view.getVisibility());

        // A null active network means offline: hide() then leaves the view visible and swaps in
        // the no-network text.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        view.hide(activity);
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(activity.getString(R.string.no_network_data), txt.getText().toString());
    }

    @Test
    public void releaseLoadDialogShowsItsMessageAndBackDismissesIt() {
        ReleaseLoadDialog dialog = new ReleaseLoadDialog(activity);
        dialog.loading("提交中");
        // setMessage replaces the text given to loading().
        dialog.setMessage("上传中");
        assertTrue(dialog.isShowing());
        assertEquals("上传中", ((TextView) dialog.findViewById(R.id.tv_loading_message)).getText().toString());
        // Hides the progress view but leaves the dialog showing.
        dialog.setLoadingGone();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_loading_progress).getVisibility());
        // A back-key ACTION_DOWN alone is enough to dismiss the dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoPlayLayoutShowsProgressPromptsAndPlayAnimation() {
        VideoPlayLayout bar = new VideoPlayLayout(activity);
        TextView prompt = bar.findViewById(R.id.iv_voice_point);
        View voice = bar.findViewById(R.id.iv_voice_animation);
        bar.setMaxProgress(200);
        // 150 is within the max of 200, so it is shown unclipped.
        bar.setCurProgress(150);
        assertEquals(150, ((ProgressBar) bar.findViewById(R.id.progress)).getProgress());
        // A cost of 2.9 is shown as 2 in the prompt: the fraction is dropped, not rounded up to 3.
        bar.setListenCost(2.9f);
        assertEquals("2元偷偷听", prompt.getText().toString());
        // These flags override the cost prompt with another text.
        bar.setmTextView(false, true);
        assertEquals("点击继续", prompt.getText().toString());
        // A zero cost shows a prompt without any amount.
        bar.setListenCost(0);
        assertEquals("点击播放", prompt.getText().toString());
        bar.setPlay(true);
        assertTrue(((AnimationDrawable) voice.getBackground()).isRunning());
        // Stopping replaces the background with one that is no longer an AnimationDrawable.
        bar.setPlay(false);
        assertFalse(voice.getBackground() instanceof AnimationDrawable);
    }
}
