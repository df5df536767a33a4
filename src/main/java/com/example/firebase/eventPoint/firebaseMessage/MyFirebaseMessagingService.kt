/*
 * Receives Firebase Cloud Messaging callbacks and turns them into background work and
 * notifications. When a message has a data payload, onMessageReceived enqueues a one-time MyWorker
 * through WorkManager, because shouldScheduleWork returns true. If the message also has a
 * notification with both a title and a body, showNotification posts a high-priority notification
 * that opens MainActivity, with a big picture when an image URL is present. Before posting, it
 * stores the targetActivity data value on the FireBaseUtils singleton and takes the notification
 * id from a shared counter there. New tokens are only logged.
 */
package com.example.firebase.eventPoint.firebaseMessage

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.talrerix.main.ui.MainActivity
import com.example.firebase.R
import com.example.firebase.eventPoint.FireBaseUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

   override fun onMessageReceived(remoteMessage: RemoteMessage) {

       Log.d(TAG, "From: ${remoteMessage.from}")
      // 判断是否有数据消息
      if (remoteMessage.data.isNotEmpty()) {
         Log.d(TAG, "Message data payload: " + remoteMessage.data)
         if (shouldScheduleWork()) {
            scheduleWorker()
         } else {
            handleShortLivedTask()
         }
      }
      remoteMessage.notification?.let {
         Log.d(TAG, "Message Notification Body: ${it.body}___title:${it.title}____imageurl:${it.imageUrl}")
         // This is null when the data payload has no targetActivity key, including when the
         // payload is empty.
         val targetActivity = remoteMessage.data["targetActivity"]
         // The nested lets drop a notification that lacks a title or a body; such a message is
         // only logged.
         it.body?.let { body ->
            it.title?.let { title ->
               showNotification(
                   title,
                   body,
                   it.imageUrl,targetActivity
               )
            }
         }
      }
   }

   override fun onNewToken(token: String) {
      Log.d(TAG, "Refreshed token: $token")
      sendRegistrationToServer(token)
   }

   fun shouldScheduleWork(): Boolean = true

   fun scheduleWorker() {
      // The request has no input data or constraints, and each data message enqueues a new,
      // independent request.
      val workRequest = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
      // 将工作请求加入队列
      WorkManager.getInstance(this)
         .beginWith(workRequest)
         .enqueue()
   }

   fun handleShortLivedTask() {
      Log.d(TAG, "Short lived task is done.")
   }

   fun sendRegistrationToServer(token: String?) {
      Log.d(TAG, "sendRegistrationTokenToServer($token)")
   }

   fun showNotification(title: String,content: String,imageUrl:Uri?,targetActivity: String?) {
      Log.e("homeExtras1111", "send："+targetActivity)
      val resultIntent = Intent()
      // The receiver is nullable, so a missing value is stored as the string "null". Each message
      // overwrites the field.
      FireBaseUtils.getInstance().mFirebaseReceptionNotificationValue = targetActivity.toString()
      val flags: Int =
         PendingIntent.FLAG_IMMUTABLE or MainActivity.pendingFlag
      resultIntent.component = ComponentName(this, MainActivity::class.java)
      // Request code 0 and an intent carrying only a component make every notification resolve to
      // the same PendingIntent. The per-message target travels only through the FireBaseUtils
      // field.
      val resultPendingIntent =
         PendingIntent.getActivity(
            this, /* Request code */
            0,
            resultIntent,
            flags
         )
      val channelId = getString(R.string.default_notification_channel_id)
      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(this, "ForegroundDBShortplaybkId")
         .setSmallIcon(R.drawable.icon_notify_logo)
         .setContentTitle(title).setGroup("ForegroundDBShortplay")
         .setContentText(content)
         .setPriority(NotificationCompat.PRIORITY_HIGH)
         .setAutoCancel(true)
         .setSound(defaultSoundUri)
         .setContentIntent(resultPendingIntent)
      if (imageUrl!=null){
         // This blocks until Glide finishes. On failure the bitmap is null, and the style is still
         // set.
         val bitmap: Bitmap? = loadBitmap(imageUrl)
         val bigPictureStyle = NotificationCompat.BigPictureStyle()
            .bigPicture(bitmap)
         notificationBuilder.setStyle(bigPictureStyle)
      }
      val notificationManager =
         getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Since android Oreo notification channel is needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val channel = NotificationChannel(channelId,
            "Channel human readable title1",
            NotificationManager.IMPORTANCE_DEFAULT)
         notificationManager.createNotificationChannel(channel)
      }
      // The counter is incremented before notify, so each notification gets a fresh id instead of
      // replacing the previous one.
      FireBaseUtils.FCMNotificationId++
      notificationManager.notify(FireBaseUtils.FCMNotificationId, notificationBuilder.build())
   }

   /**
    * submit().get() waits synchronously for the download, so this must not run on the main thread.
    * Any exception is printed and the method returns null.
    */
   fun loadBitmap(imageUri: Uri): Bitmap? {
      var bitmap: Bitmap? = null
      try {
         // 使用Glide加载图片
         val futureTarget = Glide.with(this)
            .asBitmap()
            .load(imageUri)
            .submit()
         // 等待图片加载完成
         bitmap = futureTarget.get()
      } catch (e: Exception) {
         e.printStackTrace()
         // 处理加载失败的情况
      }
      return bitmap
   }

   companion object {
      private const val TAG = "MyFirebaseMsgService"
   }
}
