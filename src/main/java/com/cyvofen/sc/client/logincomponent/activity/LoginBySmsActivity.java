/*
 * Runs the SMS-code login screen. Text watchers on the phone and code fields keep phoneOK and
 * codeOK current and recolour the login button, and onClick sends each tapped view to its action.
 * Asking for a code sets isSendSmsCodeing, which blocks repeat requests until showGetMessageCode
 * or showError clears it. Submitting calls the presenter's postToLoginBySms, and showPostToLogin
 * stores the response through LoginManager when it carries an access token. The login and WeChat
 * buttons do nothing until the agreement check box is on, and the agreement titles open a web page
 * through ARouter.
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
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.LoginRsp;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.ShareUtils;
import com.cyvofen.sc.client.logincomponent.R;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.logincomponent.mvp.model.AccountLoginModelImpl;
import com.cyvofen.sc.client.logincomponent.mvp.presenter.AccountLoginPresenterImpl;
import com.cyvofen.sc.client.logincomponent.utils.SmsCodeTextView;

/**
 * 短信登陆
 */
public class LoginBySmsActivity extends MvpBaseActivity<AccountLoginPresenterImpl, AccountLoginModelImpl> implements AppContract.AccountLoginView, View.OnClickListener, SmsCodeTextView.SmsCodeImp {
    private TextView tv_agreement;
    private EditText et_phone_number;
    private EditText et_code;
    private TextView tv_login;
    private View ll_wx_login;
    private View ll_account_login;
    private SmsCodeTextView login_send_sms_code_txt;
    private TextView tv_register;
    private ImageView iv_check;
    /**
     * Starts false, so the user must tap the check box once before login or WeChat login is
     * allowed.
     */
    private boolean checked = false;//协议勾选按钮 false 未勾选，true 已经勾选
    /**
     * Set only by the phone watcher, and read by onClick and smsCodeEnd to decide whether the
     * send-code view may act.
     */
    private boolean phoneOK;
    /**
     * True once the code field holds at least four characters; it only affects the button tint.
     */
    private boolean codeOK;
    /**
     * True from the start of sendSmsCode until showGetMessageCode or showError runs, or a local
     * check fails; while true, taps on the send-code view are ignored.
     */
    private boolean isSendSmsCodeing;
    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login_by_sms;
    }

    /**
     * Binds the views and builds the agreement links, then registers this activity as click
     * handler for every tappable view and as SmsCodeImp target, so onClick and smsCodeEnd receive
     * their events.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_register = findViewById(R.id.tv_register);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_code = findViewById(R.id.et_code);
        iv_check = findViewById(R.id.iv_check);
        tv_login = findViewById(R.id.tv_login);
        ll_wx_login = findViewById(R.id.ll_wx_login);
        ll_account_login = findViewById(R.id.ll_account_login);
        login_send_sms_code_txt = findViewById(R.id.login_send_sms_code_txt);
        initAgreement();
        tv_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
        ll_account_login.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        login_send_sms_code_txt.setOnClickListener(this);
        login_send_sms_code_txt.setSmsCodeImp(this);
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit; checkPhone sees the raw text, spaces included.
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
                // Only length is checked: "123" leaves codeOK false and the button grey, "1234"
                // sets it true.
                if (s.length() >= 4)
                    codeOK = true;
                else
                    codeOK = false;
                setLoginButton();
            }
        });
    }

    /**
     * Tints the login button green only when the phone passes checkPhone and codeOK is set,
     * otherwise grey. It never disables the button, so onClick repeats the same checks before
     * submitting.
     */
    private void setLoginButton(){
        if (FraCommUtil.checkPhone(et_phone_number.getText().toString()) && codeOK)
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_green_68)));
        else
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_C6)));
    }
    private void initAgreement() {
        // The span offsets are indices into this string: the six-character prefix fills 0-5, the
        // first bracketed title 6-11 (end 12 exclusive), the connector 12, and the second title
        // 13-18 (end 19, the full length).
        String agreementContent = "已阅读并同意"+"《服务协议》"+"和"+"《隐私政策》";
        SpannableString span = new SpannableString(agreementContent);
        // The argument 0 or 1 picks which page Clickable.onClick opens.
        span.setSpan(new LoginBySmsActivity.Clickable(0),6,12, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new LoginBySmsActivity.Clickable(1),13,19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_agreement.setText(span);
        // LinkMovementMethod is needed for taps on the ClickableSpans to be delivered at all.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setHighlightColor(getResources().getColor(R.color.trans));
    }

    @Override
    public void onClick(View v) {
        // One handler serves every registered view, and dispatch is by view id.
        int id = v.getId();
        if (id == R.id.tv_register) {//注册
            Bundle bundle = new Bundle();
            // RegisterActivity reads this extra to choose its title, its SMS purpose and its
            // submit request.
            bundle.putString("type", "REGISTER");//REGISTER,UPDATE_SECRET
            startActivity(RegisterActivity.class, bundle);
        } else if (id == R.id.tv_login) {//登陆
            // The agreement check comes before any field check, so an unchecked box hides other
            // errors.
            if (!checked) {//未勾选协议 false 未勾选，true 已经勾选
                showToast("请阅读并勾选服务协议和隐私协议");
                return;
            }
            if (!FraCommUtil.checkPhone(et_phone_number.getText().toString())){
                showToast("手机号不正确");
            }else if (TextUtils.isEmpty(et_code.getText()) || et_code.length() < 4){//验证码为空 或者 验证码长度小于4  则弹出提示验证码不正确
                showToast("验证码不正确");
            }else{
                showLoadDialog();
                // The phone is stripped of spaces before sending, while the code goes as typed;
                // the load dialog stays up until showPostToLogin or showError dismisses it.
                mPresenter.postToLoginBySms("sms", et_phone_number.getText().toString().replace(" ", ""), et_code.getText().toString());
            }
        } else if (id == R.id.ll_wx_login) {//wx 登陆
            if (!checked) {//未选中协议 false 未勾选，true 已经勾选
                showToast("请阅读并勾选服务协议和隐私政策");
                return;
            }
            ShareUtils.getShareUitls(this).wxLogin();
        } else if (id == R.id.ll_account_login) {//账号密码登陆
            startActivity(AccountLoginActivity.class);
        } else if (id == R.id.iv_check) {//勾选按钮 服务协议后面的勾不勾按钮
            // The icon is swapped before the flag flips, so it shows the new state: with checked
            // false the checked icon is set and checked becomes true.
            if (checked) {
                iv_check.setBackgroundResource(R.drawable.uncheck_red_icon02);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_red_icon02);
            }
            checked = !checked;
        } else if (id == R.id.login_send_sms_code_txt) {//获取验证码
            // While a request is pending a tap does nothing and shows no toast; otherwise an
            // invalid phone only produces a hint.
            if(!isSendSmsCodeing&&phoneOK)
                sendSmsCode();
            else if(!isSendSmsCodeing&&!phoneOK){
                showToast("请检查手机号是否正确");
            }
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Set before the checks so a second tap cannot start another request; each early return
        // clears it again.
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
        // The phone is stripped of spaces and sent with the fixed purpose "LOGIN"; the answer
        // arrives in showGetMessageCode.
        String phone = et_phone_number.getText().toString().replace(" ", "");
        mPresenter.getMessageCode("LOGIN",phone);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void smsCodeStart() {

    }

    /**
     * Called through the SmsCodeImp interface. It enables the code view only if the phone is still
     * valid and the view reports no send in progress, and disables it otherwise.
     */
    @Override
    public void smsCodeEnd() {
        if(phoneOK&&!login_send_sms_code_txt.isSendSmsCode())
            login_send_sms_code_txt.setEnabled(true);
        else
            login_send_sms_code_txt.setEnabled(false);

    }

    /**
     * Success is judged by a non-empty access token rather than a status flag; only then is the
     * response handed to LoginManager, otherwise the server message is shown.
     */
    @Override
    public void showPostToLogin(LoginRsp rsp) {
        dismissDialog();
        if (!TextUtils.isEmpty(rsp.getAccess_token())) {
            LoginManager.getInstance().saveLoginInfo(this, rsp);
        }else {
            showToast(rsp.getErrorMsg());
        }
    }

    /**
     * Clears isSendSmsCodeing on either outcome, and calls startLoop on the code view only when
     * the response reports success.
     */
    @Override
    public void showGetMessageCode(BaseCommonStringBean data) {//获取验证码
        isSendSmsCodeing = false;
        if (data.isSuccess()) {
            login_send_sms_code_txt.startLoop();
            showToast(getString(R.string.common_login_detail_info_01));
        } else {
            showToast(data.getErrorMsg());
        }
    }


    /**
     * Shared failure path for both the code request and the login request, so it resets the
     * pending flag and closes the dialog whichever one failed.
     */
    @Override
    public void showError(ApiException e) {
        isSendSmsCodeing = false;
        dismissDialog();
        showToast(e.errorInfo.error);
    }

    /**
     * Span for one agreement title; viewId, fixed at construction, chooses the page.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        String url;
        int viewId;
        public Clickable( int viewId) {
            //区分点击的是哪一个协议
            this.viewId  = viewId;
        }

        @Override
        public void onClick(View widget) {
            // viewId 0 opens the service agreement and 1 the privacy policy; the address goes as
            // the "url" extra to the /login/WebViewActivity route.
            if(viewId == 0){
                url = "https://portal.example/html/docs/service.html";
            } else if(viewId == 1){
                url = "https://portal.example/html/docs/privacy.html";
            }

            ARouter.getInstance().build("/login/WebViewActivity").withString("url",url).navigation();
        }

        /**
         * Paints the title in common_color_33 without underline or shadow, replacing
         * ClickableSpan's default link styling.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.common_color_33));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
