package com.meltavel.sc.componentservice.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meltavel.sc.baselibrary.utils.DialogHelper;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.componentlibrary.eventbus.annotation.BindEventBus;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;

import java.util.concurrent.CountDownLatch;

/**
 * Base of the MVP screens. It sets the layout of {@link #getLayoutId()}, creates the presenter P
 * and the model M named by the type arguments (nothing when the subclass extends it raw), attaches
 * the screen as the view, registers a screen marked {@link BindEventBus} with the event bus, then
 * calls {@link #initView(Bundle)}. On destroy it releases all of that.
 */
public abstract class MvpBaseActivity<P extends MvpBasePresenter, M extends MvpBaseModel> extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected Context mContext;
    /** The icon font of the assets, for text views that show icons; null if it cannot be loaded. */
    protected Typeface iconfont;
    private CountDownLatch countDownLatch = new CountDownLatch(0);

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        try {
            iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        } catch (RuntimeException e) {
            iconfont = null;
        }
        mPresenter = MvpPresenterFactory.create(this, MvpBaseActivity.class);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            DataTransmissionProvider.getInstance().register(this);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (DataTransmissionProvider.getInstance().isRegistered(this)) {
            DataTransmissionProvider.getInstance().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        DialogHelper.stopProgressMD(this);
        super.onDestroy();
    }

    /** The system's answer to a prompt reaches the PermissionsUtils request that asked for it. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadDialog() {
        DialogHelper.showProgressMD(this, "请稍等...");
    }

    /** Closes the load dialog; does nothing when none is open. */
    public void dismissDialog() {
        DialogHelper.stopProgressMD();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Starts the screen with the bundle as the intent's extras. */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Starts a count of {@code count} requests and shows the load dialog until each of them has
     * counted down (see {@link #getCountDownLatch()}).
     */
    public void setCountDownLatch(int count) {
        final CountDownLatch latch = new CountDownLatch(count);
        countDownLatch = latch;
        if (count <= 0) {
            return;
        }
        showLoadDialog();
        Thread waiter = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (latch == countDownLatch && !isFinishing()) {
                            dismissDialog();
                        }
                    }
                });
            }
        }, "CountDownLatch-" + TAG);
        waiter.setDaemon(true);
        waiter.start();
    }

    public CountDownLatch getCountDownLatch() {
        return countDownLatch;
    }
}
