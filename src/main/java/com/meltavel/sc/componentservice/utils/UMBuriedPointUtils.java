/*
 * Sends a Umeng event for the given id, attaching the stored user open id when one exists.
 */
package com.meltavel.sc.componentservice.utils;

import android.text.TextUtils;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟埋点
 */
public class UMBuriedPointUtils {

    /**
     * 点击事件埋点
     * @param eventId
     */
    public static void onClickBuriedPoint(String eventId){
        HashMap<String, Object> map = new HashMap<>();
        String userOpenId = SharedPreferenceHelper.getUserOpenId();
        // When no open id is stored, the event is still sent, with an empty map.
        if(!TextUtils.isEmpty(userOpenId))
            map.put("userOpenId", userOpenId);
        MobclickAgent.onEventObject(FraApplication.appContext, eventId, map);
    }
}
