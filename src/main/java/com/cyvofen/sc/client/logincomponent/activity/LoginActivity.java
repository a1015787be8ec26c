/*
 * Login entry screen that sends the user to account, SMS or WeChat login and shows a consent line
 * with links to the service agreement and privacy policy. Tapping the check icon flips a flag and
 * swaps its image. Only the WeChat option reads that flag and refuses to start until it is set;
 * the account and SMS options open their screens without it. The consent text is built from four
 * pieces, and two clickable spans placed by their lengths open the matching policy page in a
 * WebView screen.
 */
package com.cyvofen.sc.client.logincomponent.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.utils.ShareUtils;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.cyvofen.sc.client.logincomponent.R;

/**
 * 登录页面
 *
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends MvpBaseActivity implements View.OnClickListener {

    private ImageView iv_check;
    /**
     * Starts unchecked; tapping iv_check flips it, and only the WeChat branch reads it.
     */
    private boolean checked = false;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FraToolBar toolbar = findViewById(R.id.toolbar);
        View ll_login = findViewById(R.id.ll_login);
        View ll_wx_login = findViewById(R.id.ll_wx_login);
        View ll_msg_login = findViewById(R.id.ll_msg_login);
        View ll_account_login = findViewById(R.id.ll_account_login);
        iv_check = findViewById(R.id.iv_check);
        TextView tv_agreement = findViewById(R.id.tv_agreement);
        // Tints the toolbar's menu icon white.
        toolbar.getMenuImageView().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, com.meltavel.sc.componentservice.R.color.common_color_white)));
        toolbar.setTitle("i容西");
        ll_login.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
        ll_msg_login.setOnClickListener(this);
        ll_account_login.setOnClickListener(this);
        iv_check.setOnClickListener(this);
        // Span offsets come from the piece lengths: 6+6+1+6 characters, so the agreement span
        // covers [6,12) and the privacy span covers [13,19).
        StringBuilder contentBuilder = new StringBuilder();
        String agreeMent = "已阅读并同意";
        String protocol = "《服务协议》";
        String and = "和";
        String privacy = "《隐私政策》";
        contentBuilder.append(agreeMent)
                .append(protocol)
                .append(and)
                .append(privacy);
        SpannableString spannableString = new SpannableString(contentBuilder.toString());
        spannableString.setSpan(new Clickable(0), agreeMent.length(), agreeMent.length() + protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(1), agreeMent.length() + protocol.length() + and.length(), agreeMent.length() + protocol.length() + and.length() + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(spannableString);
        // Without a LinkMovementMethod the spans would not receive clicks.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击后的颜色为透明，否则会一直出现高亮
        tv_agreement.setHighlightColor(getResources().getColor(R.color.trans));
    }

    /**
     * Link span; viewId 0 opens the service agreement and 1 the privacy policy.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        String url;
        int viewId;

        public Clickable(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void onClick(View widget) {
            // Any other id leaves url unchanged, which is null on the first click.
            if (viewId == 0) {
                url = "https://portal.example/html/app/service.html";
            } else if (viewId == 1) {
                url = "https://portal.example/html/app/privacy.html";
            }
            // Opens the page in the screen routed as "/login/WebViewActivity", passing the address
            // as the "url" extra.
            ARouter.getInstance()
                    .build("/login/WebViewActivity")
                    .withString("url", url)
                    .navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws link text in the shared dark colour with no underline or shadow.
            ds.setColor(getResources().getColor(R.color.common_color_33));
            ds.setUnderlineText(false); //set to false to remove underline
            ds.clearShadowLayer();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_login) {
            // This entry and ll_account_login both open account login.
            startActivity(AccountLoginActivity.class);
        } else if (view.getId() == R.id.ll_wx_login) {
            // WeChat login is refused with a reminder until the consent box is ticked.
            if (!checked) {
                showToast("请阅读并勾选服务协议和隐私政策");
                return;
            }
            ShareUtils.getShareUitls(this).wxLogin();
        } else if (view.getId() == R.id.ll_msg_login) {
            startActivity(LoginBySmsActivity.class);
        } else if (view.getId() == R.id.ll_account_login) {
            startActivity(AccountLoginActivity.class);
        } else if (view.getId() == R.id.iv_check) {
            // The image is swapped for the current state first, and then the flag is flipped to
            // match.
            if (checked) {//已勾选则取消勾选
                iv_check.setBackgroundResource(R.drawable.uncheck_red_icon02);
            } else {
                iv_check.setBackgroundResource(R.drawable.check_red_icon02);
            }
            checked = !checked;
        }
    }
}
