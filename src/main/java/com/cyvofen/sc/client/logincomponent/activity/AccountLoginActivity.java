/*
 * Phone-and-password login screen. initView binds the views, sends every click to onClick, and
 * adds text watchers that recolor the login button on each edit. A login tap checks the agreement
 * checkbox, the phone number and the password before calling the presenter. The presenter then
 * answers through showPostToLogin or showError, and both close the loading dialog. The checked
 * flag gates both password login and WeChat login.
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

/**
 * The type arguments tie this screen to its presenter and model; mPresenter, used in onClick,
 * comes from MvpBaseActivity.
 */
public class AccountLoginActivity extends MvpBaseActivity<AccountLoginPresenterImpl, AccountLoginModelImpl> implements View.OnClickListener, AppContract.AccountLoginView {


    private TextView tv_agreement;
    private TextView tv_register;
    private EditText et_phone_number;
    private EditText et_password;
    private ImageView iv_check;
    private TextView tv_login;
    private TextView forget_password;
    private View ll_wx_login;
    private View ll_msg_login;

    /**
     * Only a tap on iv_check flips this, and it starts false, so the user must tap once before
     * login or WeChat login can go ahead.
     */
    private boolean checked = false;//是否勾选
    /**
     * The watchers write these, but setLoginButton rereads both fields directly instead of using
     * them.
     */
    private boolean phoneOK, passworkOK;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_account_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_register = findViewById(R.id.tv_register);

        et_phone_number = findViewById(R.id.et_phone_number);
        et_password = findViewById(R.id.et_password);

        iv_check = findViewById(R.id.iv_check);

        tv_login = findViewById(R.id.tv_login);
        forget_password = findViewById(R.id.forget_password);

        ll_wx_login = findViewById(R.id.ll_wx_login);
        ll_msg_login = findViewById(R.id.ll_msg_login);
        initAgreement();
        tv_register.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
        ll_msg_login.setOnClickListener(this);
        iv_check.setOnClickListener(this);

        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button color always tracks the current text.
                if (FraCommUtil.checkPhone(s.toString())) {
                    phoneOK = true;
                } else {
                    phoneOK = false;
                }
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
                // A password of 4 or more characters counts as enough for the green button; the
                // login tap itself only rejects an empty password.
                if (s.length() >= 4) {
                    passworkOK = true;
                } else {
                    passworkOK = false;
                }
                setLoginButton();
            }
        });

    }

    /**
     * Only the tint changes here: green when both fields pass, grey otherwise. The button stays
     * clickable either way.
     */
    private void setLoginButton() {

        if (FraCommUtil.checkPhone(et_phone_number.getText().toString()) && et_password.getText().length() >= 4) {
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_green_68)));
        } else {
            tv_login.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_color_C6)));
        }
    }

    private void initAgreement() {
        String str = "已阅读并同意" + "《服务协议》" + "和" + "《隐私政策》";
        // The spans are set by character index: the prefix has 6 characters (0-5), so the first
        // title covers 6 to 12.
        SpannableString spannableString = new SpannableString(str);
        //指定位置内容设置点击事件
        spannableString.setSpan(new Clickable(0), 6, 6 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Index 12 holds the single joining character, so the second title spans 13 to 19, the end
        // of the string.
        spannableString.setSpan(new Clickable(1), 6 + 6 + 1, 6 + 6 + 1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the pressed span from being painted over.
        tv_agreement.setHighlightColor(getResources().getColor(R.color.trans));


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_register) {
            Bundle bundle = new Bundle();
            // RegisterActivity reads "type" to pick its mode; the forgot-password branch opens the
            // same activity with UPDATE_SECRET.
            bundle.putString("type", "REGISTER");
            startActivity(RegisterActivity.class, bundle);
        } else if (v.getId() == R.id.tv_login) {
            // The checks run in order (agreement, phone, non-empty password), and each stops at
            // the first failure with a toast.
            if (!checked) {
                showToast("请阅读并勾选服务协议和隐私协议");
                return;
            }
            if (!FraCommUtil.checkPhone(et_phone_number.getText().toString())) {
                showToast("手机号不正确");
                return;
            }
            if (TextUtils.isEmpty(et_password.getText())) {
                showToast("密码不能为空");
                return;
            }
            // The dialog opens before the request, and showPostToLogin and showError each dismiss
            // it.
            showLoadDialog();
            // Spaces are stripped from the phone number but not from the password, which is sent
            // as typed.
            mPresenter.postToLogin("password", et_phone_number.getText().toString().replace(" ", ""), et_password.getText().toString());
        } else if (v.getId() == R.id.forget_password) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "UPDATE_SECRET");
            startActivity(RegisterActivity.class, bundle);
        } else if (v.getId() == R.id.ll_wx_login) {
            if (!checked) {
                showToast("请阅读并勾选服务协议和隐私政策");
                return;
            }
            // WeChat login is handed to ShareUtils, and this activity handles no result from it.
            ShareUtils.getShareUitls(AccountLoginActivity.this).wxLogin();
        } else if (v.getId() == R.id.ll_msg_login) {
            startActivity(LoginBySmsActivity.class);
        } else if (v.getId() == R.id.iv_check) {
            // The image is set for the new state before the flag flips: if it was checked, it
            // shows unchecked.
            if (checked) {
                iv_check.setBackgroundResource(R.drawable.uncheck_red_icon02);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_red_icon02);
            }
            checked = !checked;
        }
    }

    @Override
    public void showPostToLogin(LoginRsp loginRsp) {
        dismissDialog();
        // A non-empty access token means success, and the response is saved through LoginManager.
        // Otherwise the response's own error message is shown, and the screen stays open in both
        // cases.
        if (!TextUtils.isEmpty(loginRsp.getAccess_token())) {
            LoginManager.getInstance().saveLoginInfo(AccountLoginActivity.this, loginRsp);
        } else {
            showToast(loginRsp.getErrorMsg());
        }
    }

    @Override
    public void showGetMessageCode(BaseCommonStringBean baseCommonStringBean) {

    }

    @Override
    public void showError(ApiException e) {
        dismissDialog();
        // Network or API failures show the text from errorInfo.error.
        showToast(e.errorInfo.error);
    }


    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Each instance holds viewId 0 for the service agreement or 1 for the privacy policy. Since
     * ClickableSpan and View.OnClickListener share the onClick(View) signature, one method serves
     * both.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {

        private int viewId;
        String url;

        public Clickable(int id) {
            viewId = id;
        }


        //重写父类点击事件
        @Override
        public void onClick(View v) {
            if (viewId == 0) {
                url = "https://agreements.example/html/docs/service.html";
            } else if (viewId == 1) {
                url = "https://agreements.example/html/docs/privacy.html";
            }
            // Opens the web view route and passes the chosen page in the "url" extra.
            ARouter.getInstance()
                    //跳转
                    .build("/login/WebViewActivity")
                    .withString("url", url)
                    .navigation();
        }

        //重写updateDrawState
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the span text in the common_color_33 color, without an underline or shadow,
            // instead of the default link style.
            ds.setColor(getResources().getColor(R.color.common_color_33));
            ds.setUnderlineText(false);//去掉下划线
            ds.clearShadowLayer();
        }

    }
}
