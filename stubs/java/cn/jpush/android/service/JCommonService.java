// Stand-in for the JPush client SDK (not served by any registry): the service the app extends; it
// offers no binding and does no push work.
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
