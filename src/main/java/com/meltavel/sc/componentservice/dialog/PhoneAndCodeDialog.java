/*
 * Collects a phone number and an SMS code in a centered dialog, asks the host to send a code, and
 * passes both values back through CommitContent. createDialog builds the views and listeners on
 * its first call only and shows them again on later calls. startLoop and the send button both rely
 * on the code view found during that build. The dialog registers itself as that view's SmsCodeImp,
 * and its smsCodeEnd sets whether the button is enabled.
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
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.ClearEditText;
import com.meltavel.sc.componentservice.view.SmsCodeTextView;

/**
 * 手机号+验证码弹窗
 * */
public class PhoneAndCodeDialog implements SmsCodeTextView.SmsCodeImp{

    private Dialog dialog = null;
    private Context mContext;
    private SmsCodeTextView login_send_sms_code_txt;
    private ClearEditText et_phone_number;
    private EditText et_code;
    private CommitContent commitContent;

    public PhoneAndCodeDialog(Context context) {
        mContext = context;
    }

    public void createDialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext);
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.common_phone_and_code_dialog);
            TextView quitButton = (TextView) window.findViewById(R.id.tv_quit_btn);
            TextView cancleButton = (TextView) window.findViewById(R.id.tv_cancel_btn);
            login_send_sms_code_txt = (SmsCodeTextView) window.findViewById(R.id.login_send_sms_code_txt);
            et_phone_number = (ClearEditText) window.findViewById(R.id.et_phone_number);
            et_code = (EditText) window.findViewById(R.id.et_code);

            login_send_sms_code_txt.setSmsCodeImp(this);

            quitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submission is blocked only when both fields are empty after trimming. If
                    // either field has text, both trimmed values go to the callback, so one of
                    // them may be an empty string.
                    if(StringUtils.isEmpty(et_code.getText().toString().trim())&&StringUtils.isEmpty(et_phone_number.getText().toString().trim())){
                        ToastUtils.showCenterToast("请输入手机号或验证码");
                        return;
                    }
                    // Without a callback, the tap still dismisses the dialog and the input is
                    // dropped.
                    if(commitContent!=null){
                        commitContent.setCommitContent(et_phone_number.getText().toString().trim(),et_code.getText().toString().trim());
                    }
                    dismissDialog();
                }
            });

            login_send_sms_code_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in this order: network first, then phone format, then whether
                    // the code view reports isSendSmsCode() as false. sendCode is called only when
                    // all three pass, and it receives the untrimmed number.
                    if (!NetUtils.isConnected()) {
                        ToastUtils.showNormalShortToast(mContext.getResources().getString(com.meltavel.sc.baseresource.R.string.common_net_no_connect));
                        return;
                    }
                    if (FraCommUtil.checkPhone(et_phone_number.getText().toString())) {
                        if (!login_send_sms_code_txt.isSendSmsCode()) {
                            // commitContent is not null-checked here, so setContentCallBack must
                            // be called before this button is tapped.
                            commitContent.sendCode(et_phone_number.getText().toString());
                        }
                    } else {
                        ToastUtils.showNormalShortToast("手机号格式不正确");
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

    /**
     * Delegates to the code view, so createDialog must have run first.
     */
    public void startLoop() {
       login_send_sms_code_txt.startLoop();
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
        void setCommitContent(String phone,String code);
         void sendCode(String phone);
    }

    @Override
    public void smsCodeStart() {

    }

    @Override
    public void smsCodeEnd() {
        // The button becomes enabled when isSendSmsCode() is false and disabled when it is true.
        if (!login_send_sms_code_txt.isSendSmsCode()) {
            login_send_sms_code_txt.setEnabled(true);
        } else {
            login_send_sms_code_txt.setEnabled(false);
        }
    }
}
