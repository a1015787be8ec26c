/*
 * Download prompt with confirm and cancel buttons that the user cannot close by back or an outside
 * touch. Both buttons report to a CallBack and then close it. The first creataDialog() builds,
 * shows and wires the dialog. Later calls reshow the same instance, and setContent() relies on
 * that first call having found tv_content.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class DownloadDialog {

    private AlertDialog dialog = null;
    private Context mContext;
    private CallBack callBack;
    private TextView tv_content;

    public DownloadDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            dialog.show();
            // Disabling both outside-touch and back cancelling means the dialog only closes
            // through its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // Set after show() so the download layout replaces AlertDialog's own content.
            window.setContentView(R.layout.common_download_dialog);
            TextView tv_quit_btn = ((TextView) window.findViewById(R.id.tv_quit_btn));
            TextView tv_cancel_btn = ((TextView) window.findViewById(R.id.tv_cancel_btn));
            tv_content = ((TextView) window.findViewById(R.id.tv_content));
            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // callBack must be registered through setCashFlowIml before a button is
                    // tapped.
                    callBack.confirmCashClick();
                    dismissDialog();
                }
            });
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.conCancleClick();
                    dismissDialog();
                }
            });
        } else {
            dialog.show();
        }
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Despite the method name, this takes and stores a CallBack.
     */
    public void setCashFlowIml(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void confirmCashClick();

        public void conCancleClick();
    }

}
