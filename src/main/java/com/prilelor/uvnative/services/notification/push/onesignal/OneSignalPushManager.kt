package com.prilelor.uvnative.services.notification.push.onesignal

import com.onesignal.user.subscriptions.IPushSubscriptionObserver
import com.onesignal.user.subscriptions.PushSubscriptionChangedState
import com.syrania.library.network.storage.NewStorageService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Observes the OneSignal push subscription (MyApplication adds it as observer). A new subscription
 * id is stored, marked as not yet synced, and handed to [pushSyncScheduler] for the backend.
 */
@Singleton
class OneSignalPushManager @Inject constructor(
    val storageService: NewStorageService,
    val pushSyncScheduler: PushSyncScheduler,
) : IPushSubscriptionObserver {

    override fun onPushSubscriptionChange(state: PushSubscriptionChangedState) {
        val pushSubscriptionId: String? = state.current.id
        // Only a non-blank subscription id is stored and scheduled for sync.
        if (pushSubscriptionId.isNullOrBlank()) return
        storageService.putPrefString("push_subscription_id", pushSubscriptionId)
        storageService.putPrefString("IS_PUSH_SUBSCRIPTION_SYNCED", "false")
        pushSyncScheduler.schedule()
    }
}
