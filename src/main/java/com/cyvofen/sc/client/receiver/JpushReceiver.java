/*
 * Handles broadcasts from the push SDK and dispatches on the intent action. A registration ID is
 * uploaded through CommonBusinessUtils. For a received or opened notification, the EXTRA JSON goes
 * to handlerIntent, which parses it with Gson into JGMessageBean. A received notification
 * registers a notification channel, while an opened one checks the isNeedLogin flag against the
 * stored login status. After that check, an opened notification either routes to its target
 * through pushMessageIntent or opens the home page. Connection changes are re-broadcast through
 * DataTransmissionProvider, and every exception in onReceive is logged and swallowed.
 */
package com.cyvofen.sc.client.receiver;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.basenetworkframe.bean.jpush.JGMessageBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.CommonBusinessUtils;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.utils.HomeRouterManager;
import com.meltavel.sc.componentservice.utils.YcLogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    /**
     * Values of the "type" field inside forward_value, matched in pushMessageIntent; REMOTE_HTML5
     * leads to no navigation.
     */
    public static final String LOCAL_HTML5 = "LOCAL_HTML5";
    public static final String LOCAL_APP = "LOCAL_APP";
    public static final String REMOTE_HTML5 = "REMOTE_HTML5";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Catch-all, so a malformed payload, a missing key or a bad cast only produces a log line
        // instead of breaking the broadcast.
        try {
            YcLogUtil.d("[JpushReceiver] 用户接受到了消息" + intent.getData());
            Bundle bundle = intent.getExtras();
            // Dumps every extra to stdout before dispatching, whatever the action.
            for (String key : bundle.keySet()) {
                String msg = " " + key + " => " + bundle.get(key) + ";";
                System.out.println("====前---------推送：=====" + msg);
            }
            LogUtils.log("JpushReceiver：" + intent.getAction());
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.log("JpushReceiver--" + regId);
                UplodeDeviceInfor(context, regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // 自定义消息不做处理
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                String content = bundle.getString("cn.jpush.android.EXTRA");
                System.out.println("jPush 自定义推送消息到首页处理 " + content.toString());
                // An empty EXTRA string skips all further handling for this notification.
                if (content.length() > 0) {
                    // true means channel registration only; no page is opened on arrival.
                    handlerIntent(true, context, bundle, content);
                }
                YcLogUtil.d("[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                YcLogUtil.d("[JpushReceiver] 用户点击打开了通知");
                String content = bundle.getString("cn.jpush.android.EXTRA");
                if (content.length() > 0) {
                    // false means the tap leads to navigation: the login page, the target page or
                    // the home page.
                    handlerIntent(false, context, bundle, content);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                YcLogUtil.d("[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                YcLogUtil.w("[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
                // Forwards the new connected flag to app-wide listeners under the
                // "net_connected_change" key.
                DataTransmissionProvider.getInstance().sendMessage(new CommonAction("net_connected_change", connected));
            } else {
                YcLogUtil.d("[JpushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            YcLogUtil.e("" + e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line dump of the extras. The notification ID is read as an int and the
        // connection flag as a boolean. EXTRA JSON is expanded into one line per inner key; for
        // example, {"a":"1"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    YcLogUtil.i("This message has no Extra data");
                    // An empty EXTRA adds no line at all.
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Unparseable EXTRA is logged; lines appended before the error stay in the
                    // result.
                    YcLogUtil.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    public void UplodeDeviceInfor(Context context, String regId) {
        CommonBusinessUtils.upLoadDeviceInfor(context, regId);
    }

    /**
     * 自定义通知渠道id
     */
    private void initChannel(Context context, String targetUrl) {
        // 初始化通知渠道，注册到系统
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26. Recreating the same group and channel
            // ids on every notification does not add duplicates.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannelGroup(new NotificationChannelGroup("MyGroupId", "自定义通知组"));


                // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts,
                // with lights and vibration enabled below.
                NotificationChannel notificationChannel = new NotificationChannel("MyChannelId", "自定义通知", NotificationManager.IMPORTANCE_HIGH);
                //绑定通知组的id
                notificationChannel.setGroup("MyGroupId");
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                manager.createNotificationChannel(notificationChannel);
            }
        }

    }


    /**
     * 处理接收到的推送
     *
     * @param isNotificationReceived true：收到通知时只注册通知渠道；false：点击通知后进行跳转
     */
    void handlerIntent(boolean isNotificationReceived, Context context, Bundle bundle, String content) {

        // forward_value is itself a JSON string inside the payload and is parsed again below.
        JGMessageBean bean = new Gson().fromJson(content, JGMessageBean.class);
        String forward_value = bean.getForward_value();
        String is_jump = bean.getIs_jump();
        String is_pop = bean.getIs_pop();
        String pop_value = bean.getPop_value();
        if (isNotificationReceived) {
            try {
                // Only targetValue is needed here; if it is missing, JSONException is caught and
                // no channel is created.
                JSONObject jsonObject = new JSONObject(forward_value);
                String url = jsonObject.get("targetValue").toString();
                initChannel(context, url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Without forward_value there is no login gate, and the flow goes straight to the
                // jump decision.
                if (!TextUtils.isEmpty(forward_value)) {
                    JSONObject jsonObject = new JSONObject(forward_value);
                    // A missing isNeedLogin key throws JSONException, which lands in the catch
                    // below; the flow then continues to the jump step.
                    String isneedLogin = (String) jsonObject.get("isNeedLogin");
                    if ("YES".equals(isneedLogin)) {
                        // A logged-out user is sent to the login page and the push target is
                        // dropped rather than resumed after login.
                        if (!SharedPreferenceHelper.getLoginStatus()) {
                            ARouter.getInstance().build("/login/LoginActivity").navigation();
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the exact string "YES" routes to the target; null or any other value opens the
            // home page.
            if ("YES".equals(is_jump)) {
                pushMessageIntent(context, content, bundle, true);
            } else {
                ARouter.getInstance().build("/home/HomeActivity").navigation();
            }
        }
    }


    /**
     * 推送消息的action 选择启动的页面
     */
    public void pushMessageIntent(Context activity, String content, Bundle bundle, boolean isFirstLanucher) {
        // Parses the payload again, independently of handlerIntent, so this method can be called
        // with raw content alone.
        JGMessageBean bean = new Gson().fromJson(content, JGMessageBean.class);
        String forward_value = bean.getForward_value();
        try {
            JSONObject jsonObject = new JSONObject(forward_value);
            // type, targetValue and filledMap are all required; if any is absent, JSONException is
            // caught below and nothing is opened.
            String type = jsonObject.get("type").toString();
            String targetValue = (String) jsonObject.get("targetValue");
            String filledMapString = jsonObject.getString("filledMap");
            Log.i("push_log", "获取后台返回extra:" + content + "--type：" + type + "--targetValue:" + targetValue + "--filledMapString:" + filledMapString);
            if (type.equals(REMOTE_HTML5)) {
                return;
            }

            // Both local types route through HomeRouterManager with a null first argument; an
            // unknown type falls through and does nothing.
            if (type.equals(LOCAL_HTML5) || type.equals(LOCAL_APP)) {
                // 转发某个 app module 的地址
                HomeRouterManager.routeTo(null, targetValue, filledMapString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures are only logged, so a bad forward_value leaves the user where the tap
            // put them.
            LogUtils.log("e:" + e.getMessage());
        }
    }
}
