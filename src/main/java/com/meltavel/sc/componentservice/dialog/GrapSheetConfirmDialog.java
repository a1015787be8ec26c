/*
 * Shows a centered confirm/cancel dialog built from a custom layout and reports which button was
 * tapped through the nested CashFlowIml callback. creataDialog builds the dialog only on its first
 * call and shows that same instance again on later calls. setContent writes into the text view
 * found during that first build, so it works only after creataDialog. Either button notifies the
 * callback first and then dismisses the dialog.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class GrapSheetConfirmDialog {

    private TextView tv_content;
    private AlertDialog dialog = null;
    private Context mContext;

    private CashFlowIml cashFlowIml;

    public GrapSheetConfirmDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        if (dialog == null) {
            dialog = new AlertDialog
                    .Builder(mContext, R.style.common_shareDialog).create();
            // show() comes before setContentView so the custom layout replaces the content that
            // AlertDialog installs when it is first shown.
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_grapsheet_confirm_dialog);
            TextView quitButton = (TextView) window.findViewById(R.id.tv_quit_btn);
            TextView cancleButton = (TextView) window.findViewById(R.id.tv_cancel_btn);
            tv_content = (TextView) window.findViewById(R.id.tv_content);

            // The callback field is read at tap time, so setCashFlowIml must be called before
            // either button is tapped. A later call also takes effect for buttons that already
            // exist.
            quitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cashFlowIml.confirmCashClick();
                    dismissDialog();
                }
            });

            cancleButton.setOnClickListener(new View.OnClickListener() {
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

    public void setContent(String str){
        tv_content.setText(str);
    }


    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCashFlowIml(CashFlowIml cashFlowIml){
        this.cashFlowIml = cashFlowIml;
    }
    public interface CashFlowIml{
        public void confirmCashClick();
        public void conCancleClick();
    }
}
