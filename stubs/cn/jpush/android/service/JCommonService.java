// Stand-in for JPush's cn.jpush.android.service.JCommonService (push is an outside service no
// registry here serves): the long-lived service an app subclasses so the push SDK can keep its
// connection; here a plain Service with nothing to bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
