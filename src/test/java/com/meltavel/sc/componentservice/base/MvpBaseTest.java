/*
 * Exercises the MVP base classes under Robolectric. An activity or fragment declared with
 * presenter and model type arguments should end up with a presenter whose model is an instance of
 * the model type and whose view is the screen itself. Screens marked with BindEventBus should be
 * registered with DataTransmissionProvider while alive and unregistered on destroy or removal.
 * Destroying an activity should unsubscribe what the presenter's subscription manager holds. The
 * last test drives the count-down latch that keeps the loading dialog open until every pending
 * request has counted down.
 */
package com.meltavel.sc.componentservice.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.Subscription;
import rx.subjects.PublishSubject;

/** The MVP base: presenter and model made from the type arguments, event-bus registration of a marked screen, release on destroy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class MvpBaseTest {

    public interface DemoModel extends MvpBaseModel {
    }

    public interface DemoView extends MvpBaseView {
    }

    public static class DemoModelImpl implements DemoModel {
    }

    public static class DemoPresenter extends MvpBasePresenter<DemoModel, DemoView> {
        /**
         * Counts onStart calls, so the test can check that the base starts the presenter exactly
         * once.
         */
        int starts;

        @Override
        public void onStart() {
            starts++;
        }
    }

    /**
     * Both demo screens carry this mark, so both are expected to be registered on the bus.
     */
    @BindEventBus
    public static class MarkedActivity extends MvpBaseActivity<DemoPresenter, DemoModelImpl> implements DemoView {
        String received;
        Bundle initBundle;
        boolean initViewCalled;

        @Override
        public int getLayoutId() {
            // Any existing layout id serves here, since the tests check wiring and lifecycle
            // rather than views.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
            initViewCalled = true;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CommonAction action) {
            received = action.getType();
        }

        @Override
        public void showError(ApiException e) {
        }

        @Override
        public Context getContext() {
            // Returns null; the tests read mContext, not this method.
            return null;
        }
    }

    @BindEventBus
    public static class MarkedFragment extends MvpBaseFragment<DemoPresenter, DemoModelImpl> implements DemoView {
        int initData;
        View uiView;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initUI(View view, Bundle savedInstanceState) {
            uiView = view;
        }

        @Override
        public void initData() {
            initData++;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CommonAction action) {
        }

        @Override
        public void showError(ApiException e) {
        }
    }

    @Test
    public void activityGetsPresenterAndModelFromItsTypeArguments() {
        // setup() runs create, start and resume, so the presenter has been built and started
        // before the asserts run.
        MarkedActivity activity = Robolectric.buildActivity(MarkedActivity.class).setup().get();
        assertNotNull(activity.mPresenter);
        assertTrue(activity.mPresenter.mModel instanceof DemoModelImpl);
        assertSame(activity, activity.mPresenter.mView);
        assertEquals(1, activity.mPresenter.starts);
        assertSame(activity, activity.mContext);
        assertTrue(activity.initViewCalled);
        assertNotNull(activity.iconfont);
    }

    @Test
    public void markedActivityReceivesBusEventsOnlyWhileAlive() {
        ActivityController<MarkedActivity> controller = Robolectric.buildActivity(MarkedActivity.class).setup();
        MarkedActivity activity = controller.get();
        assertTrue(DataTransmissionProvider.getInstance().isRegistered(activity));
        // Robolectric runs the test on the main thread, so EventBus calls a MAIN-mode subscriber
        // directly and received is set before the assert.
        DataTransmissionProvider.getInstance().sendMessage(new CommonAction(CommonAction.LOGOUT, null));
        assertEquals("logout", activity.received);

        // The full pause, stop and destroy sequence runs so the screen leaves the bus through its
        // normal end of life.
        controller.pause().stop().destroy();
        assertFalse(DataTransmissionProvider.getInstance().isRegistered(activity));
    }

    @Test
    public void destroyReleasesThePresentersSubscriptions() {
        ActivityController<MarkedActivity> controller = Robolectric.buildActivity(MarkedActivity.class).setup();
        Subscription s = PublishSubject.create().subscribe();
        // A subscription to a PublishSubject stays open until something unsubscribes it, so
        // isUnsubscribed after destroy shows the base released it.
        controller.get().mPresenter.mRxManager.add(s);
        controller.pause().stop().destroy();
        assertTrue(s.isUnsubscribed());
    }

    @Test
    public void fragmentGetsPresenterThenInitUiThenInitData() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarkedFragment fragment = new MarkedFragment();
        // commitNow moves the fragment through view creation synchronously, so initUI and initData
        // have already run when the asserts read them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.uiView);
        // One attach gives exactly one initData call.
        assertEquals(1, fragment.initData);
        assertSame(host, fragment.mActivity);
        assertSame(fragment, fragment.mPresenter.mView);
        assertTrue(DataTransmissionProvider.getInstance().isRegistered(fragment));

        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(DataTransmissionProvider.getInstance().isRegistered(fragment));
    }

    @Test
    public void countDownLatchClosesTheLoadDialogWhenEveryRequestAnswered() throws Exception {
        MarkedActivity activity = Robolectric.buildActivity(MarkedActivity.class).setup().get();
        // A count of 2 stands for two pending requests, and setting it is expected to show the
        // loading dialog at once.
        activity.setCountDownLatch(2);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.getCountDownLatch().countDown();
        shadowOf(Looper.getMainLooper()).idle();
        // After one of two countdowns, draining the main looper must still leave the dialog open.
        assertTrue(loading.isShowing());
        activity.getCountDownLatch().countDown();
        // Sleeps 10 ms and drains the main looper up to 200 times, about two seconds in all, and
        // stops early once the dialog has closed.
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
    }
}
