/*
 * Invisible activity that receives WeChat SDK callback intents for sharing and login. Each
 * launching or new intent is passed to IWXAPI.handleIntent, which calls back onReq or onResp on
 * this activity. onResp shows a toast on success, broadcasts a CommonAction through
 * DataTransmissionProvider after a successful share, and then finishes the activity whatever the
 * result.
 */
package com.zenmevik.sc.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvofen.sc.client.MyApplication;

/**
 * 微信分享与登录的回调界面
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_NoDisplay);
		api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
		try {
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent first makes getIntent return the new callback rather than
		// the one that started the activity.
		setIntent(intent);
		try {
			api.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.d("onReq"+req);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Null responses and non-OK codes such as cancellation show nothing but still reach
		// finish.
		if (resp != null) {
			//微信分享结果
			if (resp instanceof SendMessageToWX.Resp) {
				switch (resp.errCode) {
					case BaseResp.ErrCode.ERR_OK:
						//微信分享成功后推送给调起 view
						ToastUtils.showNormalShortToast("分享成功");
						DataTransmissionProvider.getInstance().sendMessage(new CommonAction("wx_share",""));
						break;
				}
			} else if (resp instanceof SendAuth.Resp) {
				//微信登录授权结果
				switch (resp.errCode) {
					case BaseResp.ErrCode.ERR_OK:
						ToastUtils.showNormalShortToast("微信登录成功");
						break;
				}
			}
		}
		finish();
	}

}
