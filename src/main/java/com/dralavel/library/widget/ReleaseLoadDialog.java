/*
 * A loading dialog with a message and a progress bar over a transparent window. Both loading and
 * setMessage show the dialog when it is hidden and then set the text. The back key dismisses it.
 */
package com.dralavel.library.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dralavel.library.R;

public class ReleaseLoadDialog extends AppCompatDialog {

    private Activity mCtx;
    private TextView mTxtLoad;
    private ProgressBar tv_loading_progress;

    private Handler mHandler = new Handler();

    public ReleaseLoadDialog(Activity ctx) {
        super(ctx);
        init(ctx);
    }

    public ReleaseLoadDialog(Activity ctx, int theme) {
        super(ctx, theme);
        init(ctx);
    }

    private void init(Activity ctx) {
        this.mCtx = ctx;
        // A transparent background, so only the inflated layout is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.loading_dialog_view);
        // These lookups need setContentView above to have run first, or they return null.
        mTxtLoad = findViewById(R.id.tv_loading_message);
        tv_loading_progress = findViewById(R.id.tv_loading_progress);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Nothing in this class makes the progress bar visible again.
     */
    public void setLoadingGone() {
        tv_loading_progress.setVisibility(View.GONE);
    }

    public void loading(String message) {
        if (!isShowing()) {
            show();
        }
        if (mTxtLoad != null) {
            mTxtLoad.setText(message);
        }
    }
    public void setMessage(String message) {
        if (!isShowing()) {
            show();
        }
        if (mTxtLoad != null) {
            mTxtLoad.setText(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and is consumed. Other keys return false without reaching the
        // superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
