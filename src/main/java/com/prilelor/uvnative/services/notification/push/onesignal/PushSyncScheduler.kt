package com.prilelor.uvnative.services.notification.push.onesignal

import com.prilelor.uvnative.data.repository.action.NotificationRepository
import javax.inject.Inject

/**
 * Sends the stored push subscription id to the backend. The repository runs the request on its
 * own scope, so schedule returns at once.
 */
class PushSyncScheduler @Inject constructor(
    private val notificationRepository: NotificationRepository,
) {
    fun schedule() {
        notificationRepository.syncPushSubscription()
    }
}
