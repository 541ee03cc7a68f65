package com.prilelor.uvnative.services.vpn.util

import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.soltarel.R
import com.tencent.mmkv.MMKV
import java.lang.ref.SoftReference

/**
 * The VPN service's notifications: the ongoing one on channel HID_M_CH_ID (id 1394, posted by the
 * service itself through startForeground) and the kill-switch notices (id 2).
 */
object NotificationManager {
    private const val CHANNEL_ID = "HID_M_CH_ID"
    private const val NOTIFICATION_ID = 1394
    private const val NOTICE_ID = 2

    private var serviceReference: SoftReference<Service>? = null

    @JvmField var notificationManager: android.app.NotificationManager? = null

    @JvmField val storage = lazy { MMKV.mmkvWithID("MAIN") }

    /** Called by the VPN service when it is created; the notifications are posted for it. */
    fun setService(service: Service) {
        serviceReference = SoftReference(service)
        notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    fun getService(): Service? = serviceReference?.get()

    fun createNotificationChannel() {
        val manager = notificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "VPN", android.app.NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
        }
    }

    /** Takes the service out of the foreground and removes its ongoing notification. */
    fun cancelNotification() {
        val service = getService()
        if (service != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        }
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    /**
     * Posts a notice. With [startMain] a tap opens the app's start screen.
     */
    fun showNotification(context: Context, title: String, body: String, startMain: Boolean) {
        val manager = notificationManager
            ?: (context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
                .also { notificationManager = it }
        createNotificationChannel()
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_syrania_notif)
            .setAutoCancel(true)
        if (startMain) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }
        manager.notify(NOTICE_ID, builder.build())
    }
}
