/*
 * Shows a centered two-button dialog with a content text and reports confirm or back taps through
 * the nested NormalClick callback. creataDialog builds a fresh AlertDialog on every call.
 * setContent therefore writes into the newest dialog and must come after the latest creataDialog.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class NormalDialog {

    private TextView tv_content;
    private TextView tv_title;
    private AlertDialog dialog = null;
    private Context mContext;
    NormalClick normalClick;

    public NormalDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void creataDialog() {
        // An earlier dialog is dismissed before the field is replaced.
        dismissDialog();
        dialog = new AlertDialog
                .Builder(mContext, R.style.common_shareDialog).create();
        // show() comes before setContentView so the custom layout replaces the content that
        // AlertDialog installs when shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.common_normal_dialog);
        TextView quitButton = (TextView) window.findViewById(R.id.tv_quit_btn);
        TextView cancleButton = (TextView) window.findViewById(R.id.tv_cancel_btn);
        tv_content = (TextView) window.findViewById(R.id.tv_content);
        tv_title = (TextView) window.findViewById(R.id.tv_title);

        // normalClick is read at tap time, so setNormalClick must be called before any tap. Each
        // button notifies it first and then dismisses only the dialog the field currently holds.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalClick.dialogConfirmClick();
                dismissDialog();
            }
        });

        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalClick.dialogBackClick();
                dismissDialog();
            }
        });
    }

    public void setContent(String str) {
        tv_content.setText(str);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setNormalClick(NormalClick normalClick) {
        this.normalClick = normalClick;
    }

    public interface NormalClick {
        void dialogConfirmClick();

        void dialogBackClick();
    }
}
