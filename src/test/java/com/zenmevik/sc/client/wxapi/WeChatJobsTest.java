package com.zenmevik.sc.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cyvofen.sc.client.AppTestSupport;
import com.cyvofen.sc.client.logincomponent.R;
import com.cyvofen.sc.client.logincomponent.activity.LoginActivity;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.ShareWxBean;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentservice.utils.ShareUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login and share: the callback screen driven by the Intent WeChat sends back, and the
 * requests of ShareUtils through WeChat's real SDK, which finds no WeChat on this device.
 */
public class WeChatJobsTest extends AppTestSupport {

    private final List<String> posted = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onEvent(CommonAction action) {
        posted.add(action.getType() + "=" + action.getData());
    }

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** The Intent WeChat sends to the app's callback screen with a response, built by its SDK. */
    private Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // WeChat's own mark on the Intents it sends to an app's callback screen.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** The answer reaches the screen that the name WeChat uses resolves to in the manifest. */
    private WXEntryActivity receive(BaseResp resp) {
        Intent intent = fromWeChat(resp);
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    @Test
    public void shareResponseToastsPostsAndCloses() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "webpage1";
        WXEntryActivity screen = receive(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, posted.size());
        assertEquals(CommonAction.WX_SHARE + "=", posted.get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginResponseToastsAndCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "0a1b2c";
        resp.state = "login";
        WXEntryActivity screen = receive(resp);
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(posted.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledOrDeniedResponsesOnlyClose() {
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        for (BaseResp resp : new BaseResp[]{cancelled, denied}) {
            assertTrue(receive(resp).isFinishing());
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void weChatLoginFromTheLoginScreenEndsWithoutWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_check).performClick();
        ShadowLog.clear();
        login.findViewById(R.id.ll_wx_login).performClick();
        // The request reaches WeChat's SDK, which finds no WeChat: it goes nowhere.
        assertTrue(weChatRefused());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharesAndMiniProgramsEndWithoutWeChat() {
        ShareUtils share = ShareUtils.getShareUitls(app);
        ShareWxBean page = new ShareWxBean();
        page.setShareLinkUrl("https://h5.example/h5/wx/advice/");
        page.setShareTitle("社区公告");
        page.setShareContent("端午节活动安排");
        List<String> shared = new ArrayList<>();
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Each request reaches WeChat's SDK, which finds no WeChat and refuses it.
        for (Runnable request : new Runnable[]{
                () -> share.shareToWX(1, page, () -> shared.add("page")),
                () -> share.shareTextToWx(0, "端午节活动安排"),
                () -> share.shareToWXImage(image),
                () -> share.openMiniProgram("gh_0123456789ab", "/pages/index/index")}) {
            ShadowLog.clear();
            request.run();
            assertTrue(weChatRefused());
        }
        // The page share calls back only when WeChat takes the request; the image is used up.
        assertTrue(shared.isEmpty());
        assertTrue(image.isRecycled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
