/*
 * Posts the ongoing foreground notification for the running VPN service and promotes that service
 * to the foreground. It waits one second, then takes the service from NotificationManager and
 * builds two PendingIntents: the tap opens MainActivity and the Stop action sends a key-4
 * broadcast. It sets up the notification channel and reads the location and protocol names from
 * NotificationManager's storage for the title. Finally it calls startForeground. If no service is
 * available, nothing is posted.
 */
package com.prilelor.uvnative.services.vpn.service

import android.content.Intent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.main.MainActivity
import com.prilelor.uvnative.services.vpn.util.NotificationManager
import kotlinx.coroutines.delay

class StartCoreLoopAction {
    suspend operator fun invoke() {
        delay(1_000L)

        val service = NotificationManager.getService() ?: return

        // Request codes 0, 1 and 2 keep these PendingIntents distinct. PendingIntent matching
        // ignores extras, so two broadcasts with the same action and code would collapse into one,
        // and FLAG_UPDATE_CURRENT would overwrite the first one's key.
        val contentPI = android.app.PendingIntent.getActivity(
            service,
            0,
            Intent(service, MainActivity::class.java),
            android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Create Stop PendingIntent
        val stopVpnIntent = Intent("nebula.action.service").apply {
            // Limits delivery of the broadcast to that package.
            setPackage("com.soltarel")
            // Key 4 is the value V2RayServiceManager.ReceiveMessageHandler handles as stop.
            putExtra("key", 4)
        }
        val stopPendingIntent = android.app.PendingIntent.getBroadcast(
            service,
            1,
            stopVpnIntent,
            android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Create Restart PendingIntent
        val restartVpnIntent = Intent("nebula.action.service").apply {
            setPackage("com.soltarel")
            putExtra("key", 5)
        }
        android.app.PendingIntent.getBroadcast(
            service,
            2,
            restartVpnIntent,
            android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channel setup runs before the notification is built and posted.
        NotificationManager.createNotificationChannel()

        // Spaces are stripped from the location name. A missing value falls back to an empty
        // string.
        val locationName = NotificationManager.storage.value
            .decodeString("connected_location_name", "")
            ?.replace(" ", "")
        val protocolName = NotificationManager.storage.value
            .decodeString("protocol_name", "")

        val locProtoz = "$locationName($protocolName)"

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(service, "HID_M_CH_ID")
            .setContentTitle(locProtoz.replace("()", ""))
            .setSmallIcon(R.drawable.ic_syrania_notif)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(true)
            .setShowWhen(false)
            .setColor(Color(0xFF2E8CEA).toArgb())
            .apply {
                setOnlyAlertOnce(true)
                setColorized(true)
                setContentIntent(contentPI)
                addAction(
                    R.drawable.ic_delete_24dp,
                    service.getString(R.string.servers_general_cta_stop),
                    stopPendingIntent
                )
            }

        // Posting again with the same id replaces the existing notification instead of adding one.
        service.startForeground(1394, builder.build())
    }
}
