/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages become a local notification
 * through the injected notification manager. New tokens are saved to preferences and synced only
 * when a session exists. Title and body prefer the data payload and fall back to the notification
 * part, while the deep link comes only from data. Hilt injects the dependencies before the
 * callbacks run.
 */
package com.prilelor.uvnative.services.notification.push.fcm

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.messaging.RemoteMessage
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.repository.action.NotificationRepository
import com.prilelor.uvnative.services.notification.NotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class NebulaFirebaseMessagingService : Hilt_NebulaFirebaseMessagingService() {

    @Inject lateinit var notificationManager: NotificationManager

    @Inject lateinit var storage: NewStorageService

    @Inject lateinit var notificationRepository: NotificationRepository

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A null or empty data value falls back: a data title of "" uses notification.title, and a
        // missing notification gives "".
        val title = remoteMessage.data["title"].notEmpty() ?: remoteMessage.notification?.title.orEmpty()
        val body = remoteMessage.data["body"].notEmpty() ?: remoteMessage.notification?.body.orEmpty()
        val data = remoteMessage.data["deepLink"] ?: ""

        notificationManager.showNotification(title, body, data)
        Log.d(TAG, "New remote message received: from: ${remoteMessage.from}, payload: ${remoteMessage.data}")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val newToken = token
        Log.d(TAG, "onNewToken: token received")

        val clientId = storage.prefs.getString("clientId", "").orEmpty()
        Log.d(TAG, "clientId: $clientId")

        CoroutineScope(Dispatchers.Default).launch {
            storage.putPrefString("fcm_token", newToken)
            // The flag is set to false before any sync attempt, so a skipped sync leaves the new
            // token marked as unsynced.
            storage.putPrefString("IS_FCM_TOKEN_SYNCED", "false")
            // Only sync the token when a session exists
            if (storage.prefs.getString("refreshToken", "").orEmpty().length > 0) {
                notificationRepository.syncFcmToken()
            }
        }
    }

    /**
     * Turns an empty string into null so the elvis operator falls back.
     */
    private fun String?.notEmpty() : String? {
        return if (this.isNullOrEmpty()) null
        else this
    }

    companion object {
        private const val TAG = "NebulaFirebaseMessagingService"
    }
}
