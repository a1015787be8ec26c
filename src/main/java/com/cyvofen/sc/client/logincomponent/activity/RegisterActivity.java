/*
 * Serves both registration and password reset, chosen by the "type" intent extra (REGISTER or
 * UPDATE_SECRET), which sets the toolbar title, the SMS purpose and the submit request. Asking for
 * a code first has the presenter check whether the phone is registered. showPostCheckRegisterPhone
 * then sends the code only for an unregistered phone when registering, or a registered one when
 * resetting. Submitting checks agreement, phone, code and matching passwords. It then either
 * registers and logs in with the new password, or changes the password and closes. Four watched
 * flags only drive the button tint, and isSendSmsCodeing blocks repeat code requests while one is
 * pending.
 */
package com.cyvofen.sc.client.logincomponent.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.logincomponent.R;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.logincomponent.mvp.model.RegisterModelImpl;
import com.cyvofen.sc.client.logincomponent.mvp.presenter.RegisterPresenterImpl;
import com.cyvofen.sc.client.logincomponent.utils.SmsCodeTextView;

import java.util.HashMap;

/**
 * 注册 / 忘记密码界面
 */
public class RegisterActivity extends MvpBaseActivity<RegisterPresenterImpl, RegisterModelImpl> implements View.OnClickListener, AppContract.RegisterView, SmsCodeTextView.SmsCodeImp {

    private FraToolBar toolbar;
    private TextView tv_agreement;
    private EditText et_phone_number;
    private EditText et_password;
    private EditText et_code;
    private EditText et_re_set_password;
    private TextView tv_login;
    /**
     * REGISTER or UPDATE_SECRET from the intent extras; stays null when the intent carries no
     * extras.
     */
    private String type;
    private SmsCodeTextView login_send_sms_code_txt;
    private ImageView iv_check;
    private boolean checked = false;//协议勾选按钮 false 未勾选，true 已经勾选
    /**
     * Set by the phone watcher, and read by onClick and smsCodeEnd as well as setLoginButton.
     */
    private boolean phoneOK;
    /**
     * codeOk, passworkOK and repassworkOK are each set from their own field's watcher and read
     * only by setLoginButton.
     */
    private boolean codeOk;
    private boolean passworkOK;
    private boolean repassworkOK;
    /**
     * True from the start of sendSmsCode until showGetMessageCode or showError runs, or a local
     * check fails; while true, send-code taps are ignored.
     */
    private boolean isSendSmsCodeing;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    /**
     * Binds views and registers click and SmsCodeImp callbacks. It reads the type extra and then
     * attaches one watcher per input field, each updating its flag and re-tinting the button.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        tv_agreement = findViewById(R.id.tv_agreement);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_password = findViewById(R.id.et_password);
        iv_check = findViewById(R.id.iv_check);
        tv_login = findViewById(R.id.tv_login);
        login_send_sms_code_txt = findViewById(R.id.login_send_sms_code_txt);
        et_code = findViewById(R.id.et_code);
        et_re_set_password = findViewById(R.id.et_re_set_password);
        initAgreement();
        tv_login.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        login_send_sms_code_txt.setOnClickListener(this);
        login_send_sms_code_txt.setSmsCodeImp(this);

        // An unrecognised or missing type leaves the toolbar title untouched.
        if (getIntent() != null && getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");//REGISTER,UPDATE_SECRET
            if ("UPDATE_SECRET".equals(type)) {
                toolbar.setTitle("忘记密码");
            } else if ("REGISTER".equals(type)) {
                toolbar.setTitle("注册");
            }
        }

        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkPhone sees the raw text on every edit, spaces included.
                if (FraCommUtil.checkPhone(s.toString()))
                    phoneOK = true;
                else
                    phoneOK = false;
                setLoginButton();
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same four-character rule as the SMS login screen: "123" keeps codeOk false,
                // "1234" sets it.
                if (s.length() >= 4)
                    codeOk = true;
                else
                    codeOk = false;

                setLoginButton();
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passwords shorter than four characters keep the button grey, but onClick only
                // compares the two passwords and does not recheck their length.
                if (s.length() >= 4)
                    passworkOK = true;
                else
                    passworkOK = false;
                setLoginButton();
            }
        });

        et_re_set_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The repeat field uses the same length rule; whether it matches the first
                // password is checked only on submit.
                if (s.length() >= 4)
                    repassworkOK = true;
                else
                    repassworkOK = false;
                setLoginButton();
            }
        });
    }

    /**
     * Green only when all four conditions hold, for example a valid phone, a four-digit code and
     * two passwords of four or more characters. Mismatched passwords still tint green, since only
     * lengths count here, and the button is never disabled.
     */
    private void setLoginButton() {
        if (FraCommUtil.checkPhone(et_phone_number.getText().toString()) && codeOk && passworkOK && repassworkOK)
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_green_68)));
        else
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_C6)));
    }

    private void initAgreement() {
        // Same string and offsets as on the SMS login screen: the titles occupy indices 6-11 and
        // 13-18 of this 19-character text.
        String agreementContent = "已阅读并同意" + "《服务协议》" + "和" + "《隐私政策》";
        SpannableString span = new SpannableString(agreementContent);
        span.setSpan(new Clickable(0), 6, 12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new Clickable(1), 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_agreement.setText(span);
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(getResources().getColor(R.color.trans));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login) {
            // The agreement check comes first, so an unchecked box hides every other error.
            if (!checked) {//未勾选协议 false 未勾选，true 已经勾选
                showToast("请阅读并勾选服务协议和隐私协议");
                return;
            }
            if (!FraCommUtil.checkPhone(et_phone_number.getText().toString())) {
                showToast("手机号不正确");
            } else if (TextUtils.isEmpty(et_code.getText()) || et_code.length() < 4) {//验证码为空 或者 验证码长度小于4  则弹出提示验证码不正确
                showToast("验证码不正确");
            } else if (!TextUtils.equals(et_password.getText(), et_re_set_password.getText())) {
                showToast("两次输入的密码不同");
            } else {
                showLoadDialog();
                // Phone and code are sent with spaces removed; the password is sent exactly as
                // typed.
                HashMap<String, String> params = new HashMap<>();
                params.put("phone", et_phone_number.getText().toString().replace(" ", ""));
                params.put("verifyCode", et_code.getText().toString().replace(" ", ""));
                params.put("secret", et_password.getText().toString());
                // Registration also sends the stripped phone as userKey; a reset sends only the
                // three shared fields.
                if ("REGISTER".equals(type)) {
                    params.put("userKey", et_phone_number.getText().toString().replace(" ", ""));
                    mPresenter.postRegister(params);
                } else if ("UPDATE_SECRET".equals(type)) {
                    mPresenter.postChangePassWord(params);
                }
            }
        } else if (id == R.id.iv_check) {
            // The icon is swapped before the flag flips, so it always shows the state the flag is
            // about to take.
            if (checked) {
                iv_check.setBackgroundResource(R.drawable.uncheck_red_icon02);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_red_icon02);
            }
            checked = !checked;
        } else if (id == R.id.login_send_sms_code_txt) {
            // Unlike the SMS login screen, a tap also needs the code view to report no send in
            // progress. The phone goes as typed to the registration check, whose answer arrives in
            // showPostCheckRegisterPhone.
            if (!isSendSmsCodeing && !login_send_sms_code_txt.isSendSmsCode()&&phoneOK) {
                mPresenter.postCheckRegisterPhone(et_phone_number.getText().toString());
            } else if (!isSendSmsCodeing && !login_send_sms_code_txt.isSendSmsCode()&&!phoneOK) {
                showToast("请检查手机号是否正确");
            }
        }
    }

    private void sendSmsCode() {
        // Called from showPostCheckRegisterPhone once the phone's registration state fits the
        // type; set first so repeat taps are ignored, and cleared on each early return.
        isSendSmsCodeing = true;
        if (!NetUtils.isConnected()) {
            showToast(getResources().getString(com.meltavel.sc.baseresource.R.string.common_net_no_connect));
            isSendSmsCodeing = false;
            return;
        }

        if (!FraCommUtil.checkPhone(et_phone_number.getText().toString())) {
            showToast("手机号不正确");
            isSendSmsCodeing = false;
            return;
        }

        //需要获取验证码
        login_send_sms_code_txt.setFocusable(true); //获得到焦点
        login_send_sms_code_txt.setFocusableInTouchMode(true); //触摸模式下可获得焦点
        login_send_sms_code_txt.requestFocus(); //获取焦点
        String phone = et_phone_number.getText().toString().replace(" ", "");
        // type doubles as the SMS purpose sent with the request; an empty type shows an error
        // toast and closes the screen.
        if (!TextUtils.isEmpty(type)) {//REGISTER  UPDATE_SECRET
            mPresenter.getMessageCode(type, phone);
        } else {
            showToast("数据出错");
            finish();
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void smsCodeStart() {

    }

    /**
     * Called through SmsCodeImp; the code view is enabled only while the phone is valid and the
     * view reports no send in progress.
     */
    @Override
    public void smsCodeEnd() {
        boolean sendSmsCode = login_send_sms_code_txt.isSendSmsCode();
        if (phoneOK && !sendSmsCode)
            login_send_sms_code_txt.setEnabled(true);
        else
            login_send_sms_code_txt.setEnabled(false);
    }

    @Override
    public void showGetMessageCode(BaseCommonStringBean data) {
        // Clears the pending flag on either outcome, and calls startLoop on the code view only for
        // a successful response.
        isSendSmsCodeing = false;
        if (data.isSuccess()) {
            login_send_sms_code_txt.startLoop();
            showToast(getString(R.string.common_login_detail_info_01));
        } else {
            showToast(data.getErrorMsg());
        }
    }

    @Override
    public void showPostRegister(BaseCommonStringBean data) {
        if (data.isSuccess()) {
            mPresenter.postToLogin("password", et_phone_number.getText().toString().replace(" ", ""), et_password.getText().toString());
        } else {
            dismissDialog();
            showToast(data.getErrorMsg());
        }
    }

    @Override
    public void showPostToLogin(LoginRsp rsp) {
        dismissDialog();
        // A non-empty access token marks success and the response is stored through LoginManager;
        // otherwise the server message is shown.
        if (!TextUtils.isEmpty(rsp.getAccess_token())) {
            LoginManager.getInstance().saveLoginInfo(this, rsp);
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showPostCheckRegisterPhone(BaseCommonBooleanBean data) {
        // isData() tells whether the phone is already registered: for REGISTER, false leads to
        // sendSmsCode and true to a toast, and UPDATE_SECRET is the reverse. Any other type does
        // nothing, and isSendSmsCodeing stays false until sendSmsCode runs.
        if (data.isSuccess()) {
            if ("REGISTER".equals(type)) {
                if (!data.isData()){
                    //未注册
                    sendSmsCode();
                }else {
                    showToast("该手机号已注册");
                }
            } else if ("UPDATE_SECRET".equals(type)) {
                if (!data.isData()){
                    //未注册
                    showToast("该手机号未注册");
                }else {
                    sendSmsCode();
                }
            }
        } else {
            showToast(data.getErrorMsg());
        }
    }

    @Override
    public void showPostChangePassWord(BaseCommonBean data) {
        dismissDialog();
        if (data.isSuccess()) {
            showToast("重置密码成功");
            finish();
        } else {
            showToast(data.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        isSendSmsCodeing = false;
        dismissDialog();
    }

    /**
     * Span for one agreement title; viewId, fixed at construction, chooses the page.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        String url;
        int viewId;

        public Clickable(int viewId) {
            //区分点击的是哪一个协议
            this.viewId = viewId;
        }

        @Override
        public void onClick(View widget) {
            // viewId 0 opens the service agreement and 1 the privacy policy, passed as the "url"
            // extra to the /login/WebViewActivity route.
            if (viewId == 0) {
                url = "https://portal.example/html/docs/service.html";
            } else if (viewId == 1) {
                url = "https://portal.example/html/docs/privacy.html";
            }
            ARouter.getInstance().build("/login/WebViewActivity").withString("url", url).navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.common_color_33));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
