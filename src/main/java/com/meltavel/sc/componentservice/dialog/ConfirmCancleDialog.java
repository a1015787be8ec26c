/*
 * Confirm/cancel dialog on the shared confirm layout that reports either choice to a CashFlowIml.
 * The first creataDialog() creates and shows the AlertDialog, then replaces its content and wires
 * the buttons. Later calls just show it again. Unlike ConfirmDialog, the cancel button also calls
 * back, through conCancleClick().
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class ConfirmCancleDialog {

    private AlertDialog dialog = null;
    private Context mContext;
    private CashFlowIml cashFlowIml;
    private TextView tv_content;

    public ConfirmCancleDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext, R.style.common_shareDialog).create();
            // The dialog is shown before its content is set, so the custom layout replaces what
            // AlertDialog installs on first show.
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
                    // cashFlowIml must be set before either button is pressed. Each button calls
                    // back first and dismisses afterwards.
                    cashFlowIml.confirmCashClick();
                    dismissDialog();
                }
            });
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cashFlowIml.conCancleClick();
                    dismissDialog();
                }
            });
        } else {
            dialog.show();
        }
    }

    /**
     * This depends on creataDialog() having run, because that is where tv_content is found.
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

        public void conCancleClick();
    }

}
