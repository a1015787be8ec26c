// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), an outside service no registry
// here serves: events are written to the log only; nothing reaches a network.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }
}
