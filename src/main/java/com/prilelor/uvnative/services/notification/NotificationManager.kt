/*
 * Posts the app's single notification. Each call makes sure the channel exists on Android 8 and
 * later, then builds a tap intent for the deep link or the launcher. It shows the notification
 * under a fixed id, so a newer message replaces the one before.
 */
package com.prilelor.uvnative.services.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.soltarel.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's own notifications (push messages, free-session notices), id 1, on one channel. A tap
 * opens the notification's deep link in the app.
 */
@Singleton
class NotificationManager @Inject constructor(
    @ApplicationContext val context: Context
) {
    val notificationManagerCompat: NotificationManagerCompat by lazy { NotificationManagerCompat.from(context) }

    fun showNotification(title: String, body: String, deepLink: String) {
        // Channels exist only from API 26. Registering an existing channel id again leaves its
        // importance unchanged, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Notifications", android.app.NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // An empty link opens the app at its start screen.
        val intent = if (deepLink.isNotEmpty()) {
            // setPackage keeps the link inside this app rather than letting another app claim the
            // URI.
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        } else {
            // getLaunchIntentForPackage can return null. The notification is then posted with no
            // tap action.
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_syrania_notif)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        if (intent != null) {
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one
            // PendingIntent, and its intent is refreshed to the latest link. FLAG_IMMUTABLE is
            // required when targeting API 31 or later.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        try {
            notificationManagerCompat.notify(NOTIFICATION_ID, builder.build())
        } catch (e: SecurityException) {
            // Notifications not permitted: nothing is shown.
        }
    }

    companion object {
        private const val CHANNEL_ID = "HID_NOTIFICATIONS"
        private const val NOTIFICATION_ID = 1
    }
}
