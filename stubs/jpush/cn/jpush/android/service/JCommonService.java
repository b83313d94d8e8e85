// Stand-in for JPush's cn.jpush.android.service.JCommonService (closed SDK, not served): the service
// the app subclasses so the SDK can run in the app's process. With no JPush connection it only
// exists, and binds to nothing.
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
