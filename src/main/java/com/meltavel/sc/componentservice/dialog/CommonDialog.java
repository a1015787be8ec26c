/*
 * Two-button confirm/cancel dialog with caller-supplied texts and a CallBack that receives each
 * choice. The first creataDialog() builds and shows the AlertDialog, wires both buttons, and keeps
 * the views in fields. Later calls only show it again, so the views and listeners persist.
 * setContent() depends on those fields, so it must follow the first creataDialog().
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class CommonDialog {
    private AlertDialog dialog = null;
    private Context mContext;
    private TextView tvComfirm;
    private TextView tvCancle;
    private TextView tvContent;
    private CallBack callBack;

    public CommonDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        // The dialog is built only once. After that, this branch is skipped and the existing
        // dialog is reshown.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            // show() comes before setContentView so that the common_dialog layout replaces the
            // content AlertDialog installs when first shown. findViewById on the window only works
            // after that.
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_dialog);
            tvComfirm = ((TextView) window.findViewById(R.id.tvConfirm));
            tvCancle = ((TextView) window.findViewById(R.id.tvCancle));
            tvContent = ((TextView) window.findViewById(R.id.tvContent));
            tvComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // callBack must be set before a button is pressed; it runs before the dialog
                    // is dismissed.
                    callBack.confirmCashClick();
                    dismissDialog();
                }
            });
            tvCancle.setOnClickListener(new View.OnClickListener() {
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

    /**
     * The text views are assigned inside creataDialog(), so calling this earlier has no views to
     * write to.
     */
    public void setContent(String content, String cancel, String confirm) {
        tvContent.setText(content);
        tvComfirm.setText(confirm);
        tvCancle.setText(cancel);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void confirmCashClick();

        public void conCancleClick();
    }
}
