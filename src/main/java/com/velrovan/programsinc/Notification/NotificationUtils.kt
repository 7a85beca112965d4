/*
 * Builds and posts one notification as soon as the class is constructed, with no other entry
 * point. When the Room notification query returns rows, a random question is shown with its name
 * and short description. Its id is passed to MainActivity, and the row is marked as used. When the
 * query returns null or nothing, a welcome notification that opens MainActivity is posted instead.
 * Both paths share one channel whose ID and name are the app_name string.
 */
package com.velrovan.programsinc.Notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.velrovan.programsinc.MainActivity
import com.velrovan.programsinc.R
import com.velrovan.programsinc.RoomDB.database

class NotificationUtils(private var mContext: Context) {
    init {
        initNotificationBuilder()
    }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun initNotificationBuilder(){

        println("NOTI-----44444")
        //Room
        val db = database.getinstance(mContext)
        val nullCheck = db.questionCATDaoAbs().QuestionCATSelectNotification()
        println("nullCheck $nullCheck")
        if (nullCheck != null && nullCheck.isNotEmpty()){

            val idSize = db.questionCATDaoAbs().QuestionCATSelectNotification().size
            println("idSize $idSize")
            // Draws from 0 to idSize - 1, e.g. 0..4 for five rows. It is then used as an
            // index into the QuestionCATnotiDataReceive result.
            val randomID = (0 until idSize).random()
            println("randomID $randomID")

            val notificationQuestion = db.questionCATDaoAbs().QuestionCATnotiDataReceive()[randomID]
            println("notiIDResultt $notificationQuestion")

            // A row already marked by an earlier run posts nothing this time, and no other row is
            // tried.
            if (!notificationQuestion.notificationFilled && notificationQuestion != null ){

                val intent = Intent(mContext, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The welcome path sends no extras, so only launches from this notification carry
                // nid and qid.
                intent.putExtra("nid", "1")
                intent.putExtra("qid",notificationQuestion.questionId)

                // The row is marked before the notification is built, so the flag is set even if
                // posting fails afterwards.
                db.questionCATDaoAbs().notificationUpdate(true, notificationQuestion.questionId)

                // A fresh random value serves as both PendingIntent request code and notification
                // id, so each posting gets its own PendingIntent and its own notification instead
                // of updating an earlier one.
                val requestID = java.util.Random().nextInt()
                Log.i("SellerFirebaseService ", "requestCode::$requestID")
                // FLAG_IMMUTABLE and FLAG_UPDATE_CURRENT are separate bits, so adding them gives
                // the same mask as combining them with or.
                val pendingIntent = PendingIntent.getActivity(mContext, requestID, intent, PendingIntent.FLAG_IMMUTABLE+PendingIntent.FLAG_UPDATE_CURRENT)

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist only from API 26; on older versions the builder
                // ignores the channel ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose ID already exists changes at most its name and
                    // description, so the lights and vibration stay as set by whichever branch
                    // created it first.
                    @SuppressLint("WrongConstant") val notificationChannel = NotificationChannel(mContext.resources.getString(R.string.app_name),mContext.resources.getString(R.string.app_name),NotificationManager.IMPORTANCE_HIGH)

                    notificationChannel.description = "notification"
                    notificationChannel.enableLights(true)
                    notificationChannel.lightColor = Color.RED
                    notificationChannel.enableVibration(true)
                    // The values alternate off and on durations in milliseconds, starting with a
                    // 100 ms pause before the first vibration.
                    notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                val notificationBuilder = NotificationCompat.Builder(mContext, mContext.resources.getString(R.string.app_name))
                notificationBuilder.setContentTitle(notificationQuestion.questionName)
                        .setContentText(notificationQuestion.questionShotDescription)
                        .setSmallIcon(R.drawable.notification)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setColor(Color.parseColor("#ECE36D"))
                        .setContentIntent(pendingIntent)
                        .setChannelId(mContext.resources.getString(R.string.app_name))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)

                notificationManager.notify(requestID, notificationBuilder.build())
            }
        }else{
            // Reached when the query returns null or no rows; the text names the app, and nothing
            // in the database is updated.
            val intent = Intent(mContext, MainActivity::class.java)
            val requestID = java.util.Random().nextInt()
            val pendingIntent = PendingIntent.getActivity(mContext, requestID, intent, PendingIntent.FLAG_IMMUTABLE+PendingIntent.FLAG_UPDATE_CURRENT)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    @SuppressLint("WrongConstant") val notificationChannel = NotificationChannel(
                            mContext.resources.getString(R.string.app_name),
                            mContext.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)

                    notificationChannel.enableLights(true)
                    notificationChannel.enableVibration(true)
                    notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                val notificationBuilder = NotificationCompat.Builder(mContext, mContext.resources.getString(R.string.app_name))
                notificationBuilder.setContentTitle("Welcome")
                        .setContentText("Welcome to "+mContext.resources.getString(R.string.app_name))
                        .setSmallIcon(R.drawable.notification)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setChannelId(mContext.resources.getString(R.string.app_name))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)

                notificationManager.notify(requestID, notificationBuilder.build())

        }
    }

}
