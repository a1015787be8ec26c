/*
 * Asks the user to fill in four missing characters of a phone number, one per edit box, between a
 * fixed prefix (tv1) and suffix (tv2). The joined number is returned through CommitContent.
 * createDialog builds the views and listeners once and shows them again on later calls. The
 * setters for content, prefix and suffix write into views found during that build, so they need
 * createDialog first. Text watchers chain the four boxes: typing moves focus to the next box and
 * deleting moves it back.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;

public class PhoneEdittextDialog  {

    private EditText et_content1;
    private EditText et_content2;
    private EditText et_content3;
    private EditText et_content4;
    private Dialog dialog = null;
    private TextView tv_content;
    private TextView tv1;
    private TextView tv2;
    private Context mContext;

    private CommitContent commitContent;

    public PhoneEdittextDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void createDialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_phone_edittext_dialog);
            TextView quitButton = (TextView) window.findViewById(R.id.tv_quit_btn);
            TextView cancleButton = (TextView) window.findViewById(R.id.tv_cancel_btn);
            tv_content = (TextView) window.findViewById(R.id.tv_content);
            tv1 = (TextView) window.findViewById(R.id.tv1);
            tv2 = (TextView) window.findViewById(R.id.tv2);
            et_content1 = (EditText) window.findViewById(R.id.et_content1);
            et_content2 = (EditText) window.findViewById(R.id.et_content2);
            et_content3 = (EditText) window.findViewById(R.id.et_content3);
            et_content4 = (EditText) window.findViewById(R.id.et_content4);

            // Box 1 has no earlier box, so it only moves forward: any non-empty text sends focus
            // to box 2.
            et_content1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editable)) {
                        et_content2.requestFocus();
                        et_content2.setFocusable(true);
                    }
                }
            });

            et_content2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    // count > after means existing characters are being replaced by fewer ones,
                    // which is a deletion. Deleting the single character gives count 1 and after
                    // 0, so focus jumps back to box 1 before the edit is applied. The count > 0
                    // test skips pure inserts.
                    if (count>0&&count > after) {
                        et_content1.requestFocus();
                        et_content1.setFocusable(true);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // After the edit, a non-empty box passes focus forward to box 3. An emptied
                    // box returns focus to box 1, repeating the backward move from
                    // beforeTextChanged.
                    if (!TextUtils.isEmpty(s)) {
                        et_content3.requestFocus();
                        et_content3.setFocusable(true);
                    }else if (TextUtils.isEmpty(s)) {
                        et_content1.requestFocus();
                        et_content1.setFocusable(true);
                    }
                }
            });


            et_content3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    // Uses the same deletion test as box 2, moving focus back to box 2.
                    if (count>0&&count > after) {
                        et_content2.requestFocus();
                        et_content2.setFocusable(true);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty box moves focus on to box 4, and an empty one moves it back to
                    // box 2.
                    if (!TextUtils.isEmpty(s)) {
                        et_content4.requestFocus();
                        et_content4.setFocusable(true);
                    }else if (TextUtils.isEmpty(s)) {
                        et_content2.requestFocus();
                        et_content2.setFocusable(true);
                    }
                }
            });


            et_content4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    // A deletion in the last box moves focus back to box 3.
                    if (count>0&&count > after) {
                        et_content3.requestFocus();
                        et_content3.setFocusable(true);
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Box 4 is the last box, so once filled it keeps focus. Only when emptied does
                    // it hand focus back to box 3.
                    if (TextUtils.isEmpty(s)) {
                        et_content3.requestFocus();
                        et_content3.setFocusable(true);
                    }
                }
            });

            quitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every box must hold exactly one character. If any box is empty or holds two
                    // or more characters, a centered toast appears and the dialog stays open.
                    if(et_content1.getText().length() == 1 && et_content2.getText().length() == 1 &&
                            et_content3.getText().length() == 1 && et_content4.getText().length() == 1){

                        if(commitContent!=null){
                            // The number is the prefix, then the four boxes, then the suffix. With
                            // tv1 "138", boxes 1, 2, 3, 4 and tv2 "5678", the callback gets
                            // "13812345678".
                            commitContent.setCommitContent(tv1.getText().toString().concat(et_content1.getText().toString()).
                                    concat(et_content2.getText().toString()).concat(et_content3.getText().toString()).
                                    concat(et_content4.getText().toString()).concat(tv2.getText().toString()));
                        }
                        // The dialog is dismissed after a complete entry even when no callback is
                        // set.
                        dismissDialog();
                    }else{
                        ToastUtils.showCenterToast("请补全手机号");
                    }

                }
            });

            cancleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });

        } else {
            dialog.show();
        }
    }

    public void setContent(String str) {
        tv_content.setText(str);
    }

    /**
     * Passing false uses GONE, so the content text also stops taking up layout space.
     */
    public void setContentVisibility(boolean state) {
        tv_content.setVisibility(state?View.VISIBLE:View.GONE);
    }

    public void setTv1(String str) {
       tv1.setText(str);
    }

    public void setTv2(String str) {
        tv2.setText(str);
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
        void setCommitContent(String phone);
    }
}
