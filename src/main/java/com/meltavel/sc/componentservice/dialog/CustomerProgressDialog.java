/*
 * Drives a progress dialog for a batch of tasks: a percentage bar, a "done/total" count, a title,
 * and an optional failure notice. creataDialog() builds the window once, sized to the screen width
 * less 40dp, and resets the display on every open. Callers then push counts through setProgress()
 * and failures through setFailProgress(). When the percentage reaches 100, or dismissDialog() is
 * called, a one-second CountDownTimer is started, and the dialog closes when it finishes. That
 * leaves the final state visible briefly.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.Utildp;
import com.meltavel.sc.componentservice.R;

/**
 * 自定义进度Dialog
 */

public class CustomerProgressDialog {

    private AlertDialog dialog = null;
    private Context mContext;
    private CashFlowIml cashFlowIml;
    private TextView tvTotle;
    private TextView tvProgress;
    private TextView tvTitle;
    private TextView tvFailTitle;
    ProgressBar progressBar;

    public CustomerProgressDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * isEnableCencel controls only back-key cancelling. Outside touches never close the dialog.
     */
    public void creataDialog(boolean isEnableCencel) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(isEnableCencel);
            Window window = dialog.getWindow();
            // Runs before setContentView and only changes the window's width and height
            // attributes.
            setDialogWidth(dialog, mContext);
            window.setContentView(R.layout.common_customer_press_dialog);
            progressBar = window.findViewById(R.id.progress);
            tvFailTitle = ((TextView) window.findViewById(R.id.tvFailTitle));
            tvTotle = (TextView) window.findViewById(R.id.tvTotle);
            tvProgress = (TextView) window.findViewById(R.id.tvProgress);
            tvTitle = ((TextView) window.findViewById(R.id.tvTitle));
            resetDes();
        } else {
            // Reopening clears the previous run's bar and text before the dialog is shown again.
            resetDes();
            dialog.show();
        }
    }

    /**
     * The views are bound in the first creataDialog(), so this must not run before it.
     */
    void resetDes() {
        progressBar.setProgress(0);
        tvProgress.setText("0%");
        tvTotle.setText("0/0");
    }

    /**
     * Width is the display width minus 40dp; for example, a 1080px screen at density 3 gives 1080
     * - 120 = 960px. Height wraps content. A null context leaves the attributes unchanged.
     */
    public void setDialogWidth(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        if (context == null) {
            return;
        }
        WindowManager manager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        //设置宽度
        int dialogWindowWidth = (int) (manager.getDefaultDisplay().getWidth());
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dialogWindowWidth - Utildp.dp2px(40);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    public void setContent(String content) {
        tvTitle.setText(content);
    }

    public void setProgress(int progress, int totle) {
        // The float division avoids integer truncation to 0. For example, 3 of 4 gives 0.75 * 100
        // = 75, and 1 of 3 gives 33.33, which the cast turns into 33.
        int percent = (int) ((progress * 1.0f) / totle * 100);
        // The failure notice is hidden on every update, so setFailProgress() has to be called
        // after setProgress() for it to stay visible.
        tvFailTitle.setVisibility(View.INVISIBLE);
        tvTotle.setText(progress + "/" + totle);
        tvProgress.setText(percent + "%");
        progressBar.setProgress(percent);
        // Only an exact 100 triggers the close; the close itself is delayed by the timer.
        if (percent == 100) {
            dismissDialog();
        }
    }

    public void setFailProgress(int progress) {
        // A positive count shows a message built from the count; zero or a negative count hides
        // the notice.
        if (progress > 0) {
            tvFailTitle.setVisibility(View.VISIBLE);
            tvFailTitle.setText(progress + "个任务上传失败");
        } else {
            tvFailTitle.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Closing does not happen immediately; it is deferred to the timer's onFinish.
     */
    public void dismissDialog() {
        startCountDownTimer();

    }

    public void setCashFlowIml(CashFlowIml cashFlowIml) {
        this.cashFlowIml = cashFlowIml;
    }

    private final int COUT_DOWN_ALL_TIME = 1000;
    private final int INTERVAL_TIME = 1;
    /**
     * Runs for 1000 ms with an empty onTick, acting purely as a one-second delay. onFinish
     * dismisses only if the dialog exists and is still showing.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUT_DOWN_ALL_TIME, INTERVAL_TIME) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    public void startCountDownTimer() {
        countDownTimer.start();
    }

    public interface CashFlowIml {
        public void confirmCashClick();
    }

}
