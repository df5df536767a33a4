/*
 * Runs as the WorkManager job enqueued for data messages. doWork only logs and returns success, so
 * the job finishes at once and is never retried.
 */
package com.example.firebase.eventPoint.firebaseMessage

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
   Worker(appContext, workerParams) {
   override fun doWork(): Result {

      Log.d(TAG, "Performing long running task in scheduled job")
      // TODO(developer): add long running task here.
      return Result.success()
   }

   companion object {
      @JvmField
      val TAG: String = "MyWorker"
   }
}
