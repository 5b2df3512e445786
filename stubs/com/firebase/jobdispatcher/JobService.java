/*
 * Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher, not
 * served): a plain Service that binds to nothing, so that MyJobService can be declared and started.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JobService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
