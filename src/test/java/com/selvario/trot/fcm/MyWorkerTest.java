/*
 * Runs MyWorker once through WorkManager and expects the work to reach SUCCEEDED within about five
 * seconds.
 */
package com.selvario.trot.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {

    @Test
    public void oneTimeWorkSucceeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No manifest merging registers WorkManager's initializer, so the run that enqueues sets it up.
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        WorkManager workManager = WorkManager.getInstance(context);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(MyWorker.class);
        workManager.enqueue(request);

        WorkInfo.State state = null;
        // The state is polled up to 100 times with a 50 ms sleep each, and the main looper is
        // idled in between. get() blocks on the future for the current WorkInfo.
        for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            state = workManager.getWorkInfoById(request.getId()).get().getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
    }
}
