/*
 * Fetches a server config for a location id and protocol, shows the server in homeState and hands
 * its transport to angConfigManagerWrapper for import. isConnecting is set true first and is
 * cleared here only on failure, so success leaves it true. resetLiveData carries the outcome: true
 * after import, false for an empty transport or an Error resource. A resource that is neither
 * Success nor Error leaves only the first state update and the cleared toast.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.util.Log
import com.oblenor.library.designsystem.theme.SyraniaNotificationBuilder
import com.syrania.library.network.utils.Resource
import com.soltarel.R
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.uvnative.data.entity.server.parseQuality
import com.prilelor.uvnative.presentation.ui.home.home.SelectedLocation

internal suspend fun HomeViewModel.getConfigBody(
    id: String,
    protocol: String
) {
    homeState.value =
        homeState.value.copy(isConnecting = true)

    clearToast()

    val res = getConfigUseCase.fetchConfig(id, protocol)

    if (res is Resource.Success) {

        val model =
            res.data ?: throw IllegalArgumentException("Required value was null.")

        // The server name is saved before validation, so it stays stored even when the
        // empty-transport check below fails.
        getConfigUseCase.mmkv.encode("connected_location_name", model.serverName)

        val current = homeState.value
        val qualityInfo = parseQuality(model.quality)

        // Each SelectedLocation field prefers the server response and falls back to the stored
        // location prefs, ending in "AUTO" for the id and empty strings for code and image.
        homeState.value = current.copy(
            isConnecting = true,
            selectedLocation = SelectedLocation(
                id = model.serverId
                    ?: storageService.prefs.getString("location_id", "AUTO") ?: "AUTO",
                name = model.serverName ?: getLocationName(),
                code = model.serverCountryCode
                    ?: storageService.prefs.getString("location_country_code", "") ?: "",
                isPremium = storageService.prefs.getBoolean("location_is_premium", false),
                isSmartServer = isAutoLocation(),
                // The stored image only belongs to the stored country
                imageURL = if (model.serverCountryCode != null &&
                    model.serverCountryCode != (storageService.prefs.getString("location_country_code", "") ?: "")
                ) "" else storageService.prefs.getString("location_image_url", "") ?: ""
            ),
            quality = qualityInfo.value,
        )

        clearToast()

        // An empty transport counts as invalid: the error toast goes straight into homeState
        // instead of through showToast, and nothing is imported.
        if (model.transport.isEmpty()) {

            Log.e("SoltaRelLog", "Config validation failed")

            homeState.value = homeState.value.copy(
                isConnecting = false,
                toast = SyraniaNotificationBuilder.createErrorNotification(
                    getLocalizedContext().getString(
                        R.string.common_connected_text_connection_failed
                    ),
                    getLocalizedContext().getString(
                        R.string.home_connection_error
                    )
                )
            )

            resetLiveData.value = false
            CrashLogger.logEventSimple(
                type = CrashEventType.VPN_ERROR,
                message = "Config validation failed"
            )

            return
        }

        val content = model.transport
        val sessionId = model.sessionId ?: ""
        // The session id is set before the import; a missing id becomes an empty string.
        angConfigManagerWrapper.setSessionId(sessionId)
        angConfigManagerWrapper.importConfig(content)

        resetLiveData.value = true

        Log.i("SoltaRelLog", "VPN config validated successfully")
    }

    if (res is Resource.Error) {

        // Clearing lastConfigurationTime here means the failed attempt is not recorded.
        lastConfigurationTime = null

        showToast(
            SyraniaNotificationBuilder.createErrorNotification(
                getLocalizedContext().getString(
                    R.string.common_connected_text_connection_failed
                ),
                getLocalizedContext().getString(R.string.home_connection_error)
            ),
            5000L
        )

        homeState.value = homeState.value.copy(
            isConnecting = false
        )

        resetLiveData.value = false
    }
}
