/*
 * Loads the protocol list for the currently selected location and exposes it as Compose state for
 * the protocols screen. The selected location comes from shared preferences, and the premium flag
 * comes from the MMKV key "profileIsPremium". getProtocols calls the datasource with the selected
 * location id and adapts a successful response for the user's tier. It then publishes either an
 * error or the items, with the stored protocol marked as checked.
 */
package com.prilelor.uvnative.presentation.ui.settings.protocols

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.datasource.protocol.ProtocolDatasource
import com.prilelor.uvnative.data.entity.protocol.ProtocolResponse
import com.prilelor.uvnative.data.entity.protocol.toProtocolResponse
import com.prilelor.uvnative.presentation.ui.home.home.SelectedLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProtocolsViewModel
@Inject
constructor(
    val storageService: NewStorageService,
    private val protocolDatasource: ProtocolDatasource,
    savedStateHandle: SavedStateHandle,
    val analyticsHelper: AnalyticsHelper,
    @ApplicationContext val context: Context,
) : ViewModel() {

    // Stays null until the first successful load, then holds the location id read when that load
    // finished.
    var lastLocationId: String? = null

    // Every update assigns a fresh ProtocolsScreenState, so any field not passed falls back to its
    // default rather than keeping its old value.
    val _state = mutableStateOf(ProtocolsScreenState())
    val state: State<ProtocolsScreenState> = _state

    // The premium flag defaults to false when unset, so the label becomes the smart-server text.
    private fun resolveDefaultServerName(): String {
        val isPremium = storageService.getMmkvBoolean("profileIsPremium", false)
        return if (isPremium) {
            context.getString(R.string.servers_connected_text_fastest_server)
        } else {
            context.getString(R.string.servers_general_text_smart_server)
        }
    }

    fun getSelectedLocation(): SelectedLocation {
        val prefs = storageService.prefs
        // "AUTO" serves both as the default when nothing is stored and as the marker for an
        // automatic choice.
        val locationId = prefs.getString("location_id", "AUTO") ?: "AUTO"
        val locationName =
            if (locationId == "AUTO") {
                resolveDefaultServerName()
            } else {
                // A stored name is used only for an explicit location, and a missing value falls
                // back to the tier-based label.
                prefs.getString("location_name", resolveDefaultServerName())
                    ?: resolveDefaultServerName()
            }
        val locationCountryCode = prefs.getString("location_country_code", "") ?: ""

        return SelectedLocation(
            id = locationId,
            name = locationName,
            code = locationCountryCode,
        )
    }


    fun getProtocols() {
        viewModelScope.launch {
            // Setting the loading state also clears any previous items and error.
            _state.value = ProtocolsScreenState(isLoading = true)
            val protocolsResource: Resource<ProtocolResponse> =
                when (val resource = protocolDatasource.getProtocols(getSelectedLocation().id)) {
                    is Resource.Success -> {
                        val premiumTier = storageService.getMmkvBoolean("profileIsPremium", false)
                        val transformed = resource.data!!.toProtocolResponse(premiumTier)
                        Resource.Success(transformed)
                    }
                    is Resource.Error ->
                        Resource.Error(
                            code = resource.code,
                            message = resource.message ?: "",
                            description = resource.description,
                        )
                    is Resource.Loading -> Resource.Loading()
                }
            if (protocolsResource is Resource.Error) {
                _state.value =
                    ProtocolsScreenState(
                        isLoading = false,
                        error = protocolsResource.message ?: ""
                    )
            }
            if (protocolsResource is Resource.Success) {
                val data = requireNotNull(protocolsResource.data)
                val cityId = getSelectedLocation().id
                lastLocationId = cityId
                val current = storageService.prefs.getString(
                    "protocol_value",
                    ""
                ) ?: ""
                // Mark the protocol matching the stored selection as checked
                val mapped =
                    data.protocols.map { item -> item.copy(isCheck = item.value == current) }
                _state.value = ProtocolsScreenState(isLoading = false, items = mapped)
            }
        }
    }

}
