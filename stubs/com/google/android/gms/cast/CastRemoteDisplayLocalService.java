// Stand-in for Google's cast library, which no registry here serves: the local remote-display
// service with the logger and the stop call that RemoteDisplayEndedCallback uses. It casts
// nothing.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class CastRemoteDisplayLocalService extends Service {

    static final Logger logger = new Logger();
    private static CastRemoteDisplayLocalService runningService;

    @Override
    public void onCreate() {
        super.onCreate();
        runningService = this;
    }

    @Override
    public void onDestroy() {
        runningService = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stops the running service, if one runs.
     */
    static void stopService(boolean stopByUser) {
        if (runningService != null) {
            runningService.stopSelf();
        }
    }

    static final class Logger {

        void d(String message) {
            Log.d("CastRemoteDisplayLocalService", message);
        }
    }
}
