/*
 * A single-button notice that the user cannot dismiss with back or an outside touch; only the
 * confirm button closes it. It reuses the confirm layout and hides the cancel button and its
 * divider. The first creataDialog() builds and wires the dialog; later calls only reshow it, and
 * setContent() needs that first call to have run.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class ConfirmCancelFalseDialog {

    private AlertDialog dialog = null;
    private Context mContext;
    private CashFlowIml cashFlowIml;
    private TextView tv_content;

    public ConfirmCancelFalseDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            // With cancelling disabled, back presses and outside touches do nothing, and the
            // visible confirm button is the only way out.
            dialog.setCancelable(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_confirm_dialog);
            TextView tv_quit_btn = ((TextView) window.findViewById(R.id.tv_quit_btn));
            TextView tv_cancel_btn = ((TextView) window.findViewById(R.id.tv_cancel_btn));
            View view = (View) window.findViewById(R.id.view);
            // Hides the divider next to the cancel button, so the confirm button stands alone.
            view.setVisibility(View.GONE);
            tv_cancel_btn.setVisibility(View.GONE);
            tv_content = ((TextView) window.findViewById(R.id.tv_content));
            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cashFlowIml.confirmCashClick();
                    dismissDialog();
                }
            });
            // This listener sits on a button hidden above, so it does not fire while the button
            // stays GONE.
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        } else {
            // Repeats the non-cancelable setting each time the existing dialog is reshown.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * tv_content is assigned only in the first creataDialog(), so that call must come first.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCashFlowIml(CashFlowIml cashFlowIml) {
        this.cashFlowIml = cashFlowIml;
    }

    public interface CashFlowIml {
        public void confirmCashClick();
    }

}
