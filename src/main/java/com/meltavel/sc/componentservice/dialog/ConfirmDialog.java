/*
 * Confirm dialog on the shared confirm layout; only the confirm button reports to a CashFlowIml.
 * Cancel just closes it, and back and outside touches keep their default behaviour. The first
 * creataDialog() builds, shows and wires the dialog. Later calls reshow it with the same views,
 * and setContent() must follow that first call.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class ConfirmDialog {

    private AlertDialog dialog = null;
    private Context mContext;
    private CashFlowIml cashFlowIml;
    private TextView tv_content;

    public ConfirmDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            // show() runs first so that setContentView on the window replaces the default
            // AlertDialog content.
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_confirm_dialog);
            TextView tv_quit_btn = ((TextView) window.findViewById(R.id.tv_quit_btn));
            TextView tv_cancel_btn = ((TextView) window.findViewById(R.id.tv_cancel_btn));
            tv_content = ((TextView) window.findViewById(R.id.tv_content));
            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs without a null check, so setCashFlowIml must be called
                    // before the dialog is confirmed.
                    cashFlowIml.confirmCashClick();
                    dismissDialog();
                }
            });
            // Cancel has no callback; it only closes the dialog.
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

    public void setCashFlowIml(CashFlowIml cashFlowIml) {
        this.cashFlowIml = cashFlowIml;
    }

    public interface CashFlowIml {
        public void confirmCashClick();
    }

}
