/*
 * Prompts for a line of text in a plain Dialog with a message, an input field and confirm/cancel
 * buttons. createDialog() builds, shows and wires the dialog once, and later calls reshow it. The
 * setters change the message, its visibility, the hint and the field text, so they must run after
 * the first createDialog(). Confirm checks the trimmed input: if it is empty, a toast appears and
 * the dialog stays open; otherwise the text goes to the CommitContent callback and the dialog
 * closes.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;

public class EditTextDialog {

    private Dialog dialog = null;
    private Context mContext;
    private TextView tv_content;
    private EditText et_content;
    private CommitContent commitContent;

    public EditTextDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void createDialog() {
        if (dialog == null) {
            // A plain Dialog with the default theme, unlike the AlertDialog-based classes. It is
            // shown before the layout is set on its window.
            dialog = new Dialog(mContext);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_edittext_dialog);
            TextView tv_quit_btn = ((TextView) window.findViewById(R.id.tv_quit_btn));
            TextView tv_cancel_btn = ((TextView) window.findViewById(R.id.tv_cancel_btn));
            tv_content = ((TextView) window.findViewById(R.id.tv_content));
            et_content = ((EditText) window.findViewById(R.id.et_content));

            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whitespace-only input counts as empty, so "   " is rejected with a toast and
                    // the dialog stays open.
                    if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
                        ToastUtils.showCenterToast("输入内容不能为空");
                        return;
                    }
                    // The callback is optional here. Without one, a valid confirm simply closes
                    // the dialog. The callback gets trimmed text, so "  ab " arrives as "ab".
                    if (commitContent != null) {
                        commitContent.setCommitContent(et_content.getText().toString().trim());
                    }
                    dismissDialog();
                }
            });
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

    /**
     * 设置提示框内容
     * @param content
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * 设置提示框是否可见
     */
    public void setContentVisibility(boolean isVisivility) {
        // GONE, not INVISIBLE, so a hidden message takes no space in the layout.
        tv_content.setVisibility(isVisivility?View.VISIBLE:View.GONE);
    }

    /**
     * 设置Edit提示文本并清空输入
     * @param content
     */
    public void setEditHintContent(String content) {
        // Clears any earlier input before setting the hint, so the hint shows on the next open.
        SpannableString s = new SpannableString(content);
        et_content.setText("");
        et_content.setHint(s);
    }

    public void setEditContent(String content){
        // Unlike setEditHintContent, this keeps the hint and fills the field; confirm then sends
        // this text trimmed.
        et_content.setText(content);

    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setContentCallBack(CommitContent commitContent) {
        this.commitContent = commitContent;
    }

    public interface CommitContent {
        void setCommitContent(String content);
    }

}
