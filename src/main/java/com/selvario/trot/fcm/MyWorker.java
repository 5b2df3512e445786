/*
 * A WorkManager worker whose only work is to log a debug line and report success, so the work is
 * never retried.
 */
package com.selvario.trot.fcm;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {
  public MyWorker(Context context, WorkerParameters params) {
    super(context, params);
  }

  @Override
  public ListenableWorker.Result doWork() {
    Log.d("MyWorker", "Performing long running task in scheduled job");
    return ListenableWorker.Result.success();
  }
}
