/*
 * Lazily builds a plain Dialog with a text field and two checkboxes that act as one choice between
 * "Charge" and "Pay". The dialog reports the trimmed text and the chosen type through a
 * CommitContent callback. createDialog must run before setContent, setEditHintContent or
 * setEditContent, because those views are looked up there. setContentCallBack must be called
 * before the confirm button is pressed.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;

public class BusinessMaterialTypeEditTextDialog {
    private Dialog dialog = null;
    private Context mContext;
    private CommitContent commitContent;
    private EditText et_content;
    private TextView tv_content;
    private String materialType;

    public BusinessMaterialTypeEditTextDialog(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * The first call creates, shows and wires the dialog, with show running before setContentView.
     * Later calls only re-show the same instance, which keeps the text field contents and the
     * checkbox state.
     */
    public void createDialog() {
        if (null == dialog) {
            dialog = new Dialog(mContext);
            dialog.show();

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);

            window.setContentView(R.layout.dialog_business_metarialtype);

            CheckBox cbCharge = (CheckBox) window.findViewById(R.id.cbCharge);
            CheckBox cbPay = (CheckBox) window.findViewById(R.id.cbPay);


            TextView tv_quit_btn = (TextView) window.findViewById(R.id.tv_quit_btn);
            TextView tv_cancel_btn = (TextView) window.findViewById(R.id.tv_cancel_btn);

            tv_content = (TextView) window.findViewById(R.id.tv_content);
            et_content = (EditText) window.findViewById(R.id.etContent);


            // Together the two listeners keep exactly one box checked: checking one unchecks the
            // other, and unchecking one checks the other. Each setChecked call fires the other
            // box's listener, but that listener only sets states that are already in place, so the
            // chain stops after one hop.
            cbCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbCharge.setChecked(true);
                        cbPay.setChecked(false);
                    } else {
                        cbCharge.setChecked(false);
                        cbPay.setChecked(true);
                    }
                }
            });

            cbPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        cbPay.setChecked(true);
                        cbCharge.setChecked(false);
                    } else {
                        cbPay.setChecked(false);
                        cbCharge.setChecked(true);
                    }
                }
            });


            tv_quit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty or whitespace-only input shows a toast and keeps the dialog open.
                    String contentStr = et_content.getText().toString().trim();
                    if (StringUtils.isEmpty(contentStr)) {
                        ToastUtils.showCenterToast("输入内容不能为空");
                    } else {

                        // The listeners normally leave exactly one box checked. If neither is
                        // checked, materialType keeps its value from the previous submit, which is
                        // null the first time.
                        if (cbCharge.isChecked()){
                            materialType="Charge";
                        }else if (cbPay.isChecked()){
                            materialType="Pay";
                        }

                        commitContent.setCommitContent(et_content.getText().toString().trim(),
                                materialType);
                        // Clearing the text and re-checking Charge makes the next re-show start
                        // from the defaults.
                        et_content.setText("");
                        cbCharge.setChecked(true);
                        dismissDialog();
                    }
                }
            });


            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });


        } else {
            dialog.show();

        }
    }


    /**
     * 设置Dialog内容
     *
     * @param item_content
     */
    public void setContent(String item_content) {
        // Relies on createDialog having run first, because tv_content is null until then.
        tv_content.setText(item_content);
    }

    public void setEditHintContent(String item_content) {
        // Clears the current text so that the new hint is visible.
        SpannableString ss = new SpannableString(item_content);
        et_content.setText("");
        et_content.setHint(ss);
    }

    public void setEditContent(String content) {
        et_content.setText(content);
    }

    /**
     * 关闭Dialog
     */
    private void dismissDialog() {
        // The checks let this run when the dialog was never created or is already hidden. The
        // instance is kept for reuse by createDialog.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    // 点击回调接口
    public interface CommitContent {
        /**
         * Receives the trimmed input and either "Charge" or "Pay".
         */
        void setCommitContent(String content, String materialType);//是否收费
    }


    public void setContentCallBack(CommitContent commitContent) {
        this.commitContent = commitContent;
    }


}
