/*
 * Backs the locations screen: it seeds screen state from the stored selection and keeps the
 * premium and trial flags in sync with their repositories. It loads the server list and rebuilds
 * the shown list whenever the debounced search text, the fetched servers or the user's own configs
 * change. A pick is written to preferences and MMKV and reported to analytics. `fetchServers`
 * fills `locations`, which feeds the `combine` in `init`, so a fetch must succeed before any
 * server rows show.
 */
package com.prilelor.uvnative.presentation.ui.home.locations

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.entity.server.ServerList
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import com.prilelor.uvnative.domain.use_case.home.GetServersLocationsUseCase
import com.prilelor.uvnative.presentation.ui.home.home.SelectedLocation
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.soltarel.analytics.events.ServerSwitch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class LocationsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val storageService: NewStorageService,
    private val analytics: AnalyticsHelper,
    private val serversUseCase: GetServersLocationsUseCase,
    private val profileRepository: ProfileRepository,
    private val trialRepository: TrialRepository,
    private val ownConfigRepository: OwnConfigRepository
) : ViewModel() {

    /**
     * Assigned once in `init`, and `screenState` exposes the same object as read-only `State`;
     * every later change replaces the whole value through `copy`.
     */
    private val _screenState: MutableState<LocationsScreenState>
    val screenState: State<LocationsScreenState>
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * Holds the raw search text. It is debounced in `init`, so the list is rebuilt 400 ms after
     * typing stops.
     */
    private val searchQuery = MutableStateFlow("")

    /**
     * Holds the last successfully fetched list and stays empty until a fetch succeeds.
     */
    private val locations = MutableStateFlow<List<ServerList>>(emptyList())

    /**
     * hasConfig is read only once, at construction. If it is false then, this stays an empty
     * flow for the ViewModel's lifetime.
     */
    private val ownConfigsFlow: Flow<List<OwnConfig>> =
        if (ownConfigRepository.hasConfig) ownConfigRepository.configs
        else flowOf(emptyList())

    /**
     * `combine` below only emits once all three flows have a value. Both `MutableStateFlow`s have
     * one at once, and the `flowOf` fallback emits a single empty list.
     */
    init {
        val prefs = storageService.prefs
        // With nothing stored, the id is "AUTO" and the name comes from a string resource picked
        // by the stored premium flag. For any other id the stored `location_name` is used. Only
        // the id of `selectedLocation` ends up in the state.
        val locationId = prefs.getString("location_id", "AUTO") ?: "AUTO"
        val locationName = if (locationId == "AUTO") context.getString(
            if (storageService.getMmkvBoolean("profileIsPremium", false)) R.string.servers_connected_text_fastest_server else R.string.servers_general_text_smart_server
        ) else prefs.getString("location_name", "") ?: ""
        val locationImageUrl = prefs.getString("location_country_code", "us") ?: "us"
        val locationIsPremium = prefs.getBoolean("location_is_premium", false)
        val selectedLocation = SelectedLocation(locationId, locationName, locationImageUrl, locationIsPremium)
        // Loading starts as true. The trial fields are a snapshot of the repository's current
        // value, and the collector below replaces them on every emission.
        _screenState = mutableStateOf(
            LocationsScreenState(
                servers = emptyList(),
                isLoading = true,
                "",
                error = "",
                isUserPremium = storageService.getMmkvBoolean("profileIsPremium", false),
                defaultSelectedItemId = selectedLocation.id,
                isTrialEligible = trialRepository.state.value.isEligible,
                trialCurrency = trialRepository.state.value.currency,
            )
        )
        screenState = _screenState

        // Keep the premium flag in sync with the profile.
        viewModelScope.launch {
            // A null user counts as not premium.
            profileRepository.profile.collect { user ->
                _screenState.value = _screenState.value.copy(isUserPremium = user?.isPremium == true)
            }
        }

        // Keep trial eligibility in sync with the trial repository.
        viewModelScope.launch {
            trialRepository.state.collect { eligibility ->
                _screenState.value = _screenState.value.copy(
                    isTrialEligible = eligibility.isEligible,
                    trialCurrency = eligibility.currency,
                )
            }
        }

        fetchServers()

        viewModelScope.launch {
            // The first lambda parameter, named `locations`, receives the debounced search text,
            // and `serverList` receives the fetched list.
            combine(searchQuery.debounce(400), locations, ownConfigsFlow) { locations, serverList, ownConfigs ->
                    return@combine if (locations.length < 3) {
                        serverList + buildList {
                            if (ownConfigRepository.hasConfig) {
                                // The title's last argument is `ownConfigs.isNotEmpty()`.
                                add(ServerList.Title(R.string.byo_section_title, false, ownConfigs.isNotEmpty()))
                                ownConfigs.forEach { add(ServerList.OwnConfigItem(it)) }
                                // With no configs, a single add item stands in for the config
                                // rows.
                                if (ownConfigs.isEmpty()) add(ServerList.AddOwnConfigItem)
                            }
                        }
                    } else {
                        // For text of 3 or more characters, the result is a title row, then own
                        // configs whose name contains the text, then matching countries, all
                        // compared ignoring case.
                        buildList {
                            val matchingConfigs = ownConfigs
                                .filter { it.name.contains(locations, ignoreCase = true) }
                                .map { ServerList.OwnConfigItem(it) }
                            val matchingServers = serverList
                                .filterIsInstance<ServerList.ServerLocation>()
                                .filter { serverLocation ->
                                    with(serverLocation.countryServers) {
                                        // A country matches if any server id, server name, its
                                        // country code or its country name contains the text, so
                                        // "ger" matches a country named "Germany". Null ids or
                                        // names fail the safe call and do not match.
                                        servers.map { it.id } + (servers.map { it.name } + listOf(countryCode, countryName))
                                    }.any { it?.contains(locations, ignoreCase = true) == true }
                                }
                                .distinctBy { it.countryServers.countryName }
                                .map { serverLocation ->
                                    with(serverLocation.countryServers) {
                                        // Inside a matched country, only servers whose name,
                                        // country code or country name contain the text are kept.
                                        // A country matched by name therefore keeps all its
                                        // servers, while a match on a server id alone is not
                                        // rechecked here.
                                        copy(countryCode, countryName, servers = servers.filter { server ->
                                            listOf(
                                                server.name, server.countryCode, server.countryName
                                            ).any { it.contains(locations, ignoreCase = true) }
                                        }, true)
                                    }
                                }
                                .map {
                                    ServerList.ServerLocation(it)
                                }

                            // Inserting at index 0 of the still-empty list puts the title first.
                            add(
                                0,
                                ServerList.Title(R.string.servers_general_input_placeholder, false, false)
                            )
                            addAll(matchingConfigs)
                            addAll(matchingServers)
                        }
                    }
                }.collect { listServer ->
                    _screenState.value = _screenState.value.copy(servers = listServer)
                }

        }
    }

    /** Search text, a location pick and a retry from the locations screen. */
    fun onEvent(event: LocationEvent) {
        when (event) {
            is LocationEvent.OnSearchLocationEntered -> {
                // The flow drives the filtering after the debounce, while `searchText` updates at
                // once so the text field echoes every keystroke.
                searchQuery.value = event.searchValue
                _screenState.value = _screenState.value.copy(searchText = event.searchValue)
            }
            is LocationEvent.OnLocationSelected -> saveLocation(event.server)
            LocationEvent.OnRetry -> fetchServers()
        }
    }

    // Loads the server list (at start and on a retry).
    private fun fetchServers() {
        viewModelScope.launch {
            // The loading flag is raised only while nothing is shown, so a retry does not hide an
            // existing list.
            if (_screenState.value.servers.isEmpty()) {
                _screenState.value = _screenState.value.copy(
                    isLoading = true,
                )
            }
            val result = serversUseCase.fetchServersLocations()
            if (result is Resource.Success) {
                // `requireNotNull` throws if a `Success` carries null data.
                locations.value = requireNotNull(result.data)
                _screenState.value = _screenState.value.copy(
                    isLoading = false,
                    error = ""
                )
            }
            // A null message becomes "". A result that is neither `Success` nor `Error` leaves the
            // state untouched.
            if (result is Resource.Error) {
                _screenState.value = _screenState.value.copy(
                    isLoading = false,
                    error = result.message ?: ""
                )
            }
        }
    }

    /**
     * Persists the user's selected server; null clears the selection.
     */
    fun saveLocation(server: Server?) {
        viewModelScope.launch {
            // The old name is read before it is overwritten, so `ServerSwitch` gets the old and
            // the new name. No event is sent when no name was stored. Clearing sends "" as the new
            // name.
            val prevName = storageService.prefs.getString("location_name", "") ?: ""
            if (prevName.isNotEmpty()) {
                analytics.trackEvent(ServerSwitch(prevName, server?.name ?: ""))
            }
            // Each key is written in its own edit. A null server stores null, which
            // `SharedPreferences` treats as a removal, so `init` later falls back to "AUTO".
            storageService.prefs.edit().putString("location_id", server?.id).apply()
            storageService.prefs.edit().putString("location_name", server?.name).apply()
            mmkv.encode("location_name", server?.name)
            storageService.prefs.edit().putString("location_country_code", server?.countryCode).apply()
            storageService.putPrefBoolean("selected_is_own_config", server?.isOwnConfig == true)
            // `selectConfig` runs only for own-config servers, and the smart cast makes
            // `server.id` non-null here.
            if (server?.isOwnConfig == true) ownConfigRepository.selectConfig(server.id)
            storageService.putPrefString("location_image_url", server?.imageURL ?: "")
            storageService.putPrefBoolean("location_is_premium", server?.isPremium ?: false)
            // This marks the picked row, or no row ("") when the selection is cleared.
            _screenState.value = _screenState.value.copy(defaultSelectedItemId = server?.id ?: "")
        }
    }
}
