package com.prilelor.uvnative.data.repository.action

import javax.inject.Inject
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.syrania.library.network.utils.toServerError
import com.prilelor.uvnative.data.datasource.action.NotificationRemoteDataSource
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

@Singleton
class NotificationRepository @Inject constructor(
    private val remoteDataSource: NotificationRemoteDataSource,
    private val storageService: NewStorageService
) {

    /**
     * Fire-and-forget: this runs on GlobalScope, so callers get no result and the job is not tied
     * to any caller's lifecycle.
     */
    fun syncPushSubscription() {
        GlobalScope.launch {
            val prefs = storageService.prefs
            val subscriptionId = prefs.getString("push_subscription_id", "") ?: ""
            val clientId = prefs.getString("clientId", "") ?: ""
            // Nothing to sync without a subscription id; an empty clientId is still sent.
            if (subscriptionId.isEmpty()) return@launch
            val result: Resource<Resource<*>> = try {
                Resource.Success(remoteDataSource.syncPushSubscription(subscriptionId, clientId), null)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the coroutine instead of becoming an error
                // result.
                throw e
            } catch (e: Exception) {
                val serverError = e.toServerError()
                if (e is HttpException) {
                    Resource.Error(e.code(), serverError.message, serverError.serverCode)
                } else {
                    // Network failures are reported with code -1, anything else with 0
                    Resource.Error(if (e is IOException) -1 else 0, serverError.message, serverError.serverCode)
                }
            }
            // The synced flag is written only on success; on failure it is left untouched. The data
            // source reports its own failures as a Resource.Error inside the success.
            if (result is Resource.Success && result.data is Resource.Success) {
                requireNotNull(result.data)
                storageService.putPrefString("IS_PUSH_SUBSCRIPTION_SYNCED", "true")
            }
        }
    }

    /**
     * Sends the stored FCM token with the client id; like syncPushSubscription it runs on
     * GlobalScope. The backend has one push-token endpoint, so the token goes there.
     */
    fun syncFcmToken() {
        GlobalScope.launch {
            val prefs = storageService.prefs
            val fcmToken = prefs.getString("fcm_token", "") ?: ""
            val clientId = prefs.getString("clientId", "") ?: ""
            if (fcmToken.isEmpty()) return@launch
            val result = remoteDataSource.syncPushSubscription(fcmToken, clientId)
            // The synced flag is written only on success; on failure it is left untouched.
            if (result is Resource.Success) {
                storageService.putPrefString("IS_FCM_TOKEN_SYNCED", "true")
            }
        }
    }
}
