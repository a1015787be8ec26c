/*
 * Collects two text values in a centred dialog and hands them to a CommitContent callback. The
 * second value has to pass a phone-number check. The dialog is built lazily on the first
 * createDialog call and reused after that. Both createDialog and show reopen the same instance, so
 * the field contents survive between openings.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;

public class TwoEditTextDialog {
    /**
     * Stays null until the first createDialog; show and dismissDialog check it, so they are no-ops
     * before that.
     */
    private Dialog dialog = null;
    private EditText et_content1;
    private EditText et_content2;
    private Context mContext;
    private CommitContent commitContent;

    public TwoEditTextDialog(Context context) {
        this.mContext = context;
    }

    public void createDialog() {
        // Only the first call builds the views and listeners; later calls just reshow the same
        // dialog, and text typed earlier is still in the fields.
        if (dialog == null) {
            dialog = new Dialog(mContext);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_two_edittext_dialog);
            TextView tv_quit_btn = (TextView) window.findViewById(R.id.tv_quit_btn);
            TextView tv_cancel_btn = (TextView) window.findViewById(R.id.tv_cancel_btn);
            et_content1 = (EditText) window.findViewById(R.id.et_content1);
            et_content2 = (EditText) window.findViewById(R.id.et_content2);

            // 确认提交
            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Both values are trimmed first, so whitespace-only input counts as empty and
                    // shows a toast with the dialog left open.
                    if (StringUtils.isEmpty(et_content1.getText().toString().trim())||StringUtils.isEmpty(et_content2.getText().toString().trim())) {
                        ToastUtils.showCenterToast("输入内容不能为空");
                    }else{
                        // The second field must pass FraCommUtil.checkPhone; on failure a toast is
                        // shown and the dialog stays open for correction.
                        if (FraCommUtil.checkPhone(et_content2.getText().toString().trim())){
                            // The callback is read at click time, so setContentCallBack may be
                            // called after createDialog; the dialog closes even when no callback
                            // is set.
                            if (null != commitContent)
                                commitContent.setCommitContent(et_content1.getText().toString().trim(),et_content2.getText().toString().trim()
                                );
                            dismissDialog();
                        } else {
                            ToastUtils.showCenterToast("手机号输入错误");
                        }

                    }

                }
            });

            // 取消按钮
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        } else {
            dialog.show();
        }
    }

    // dismissDialog
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing until createDialog has built the dialog.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setContentCallBack(CommitContent commitContent) {
        this.commitContent = commitContent;
    }

    public interface CommitContent {
        public void setCommitContent(String content1, String content2);
    }
}
