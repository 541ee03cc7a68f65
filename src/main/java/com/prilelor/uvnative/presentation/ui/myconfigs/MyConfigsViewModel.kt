/*
 * Holds the state of the screen for the user's own configs and subscriptions, and turns UI events
 * into repository calls and state changes. The init collector rebuilds the local and
 * per-subscription config lists whenever the repository's config or subscription flow emits. Text,
 * QR, URL and subscription imports each set isImporting, then clear it and either store a summary
 * or set importError; URL and subscription imports share applyImportResult. Selecting or deleting
 * a config also writes location keys to preferences through the storage service. All state sits in
 * one Compose State object that every handler replaces with a modified copy.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.entity.ownconfig.ImportResult
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsEvent
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenState
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.SubscriptionGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class MyConfigsViewModel @Inject constructor(
    private val repository: OwnConfigRepository,
    private val storage: NewStorageService,
) : ViewModel() {

    /**
     * isFeatureEnabled is read once, at construction, from hasConfig; the collector below never
     * updates it.
     */
    private val _state = mutableStateOf(MyConfigsScreenState(isFeatureEnabled = repository.hasConfig))
    /**
     * Read-only view of _state for the UI, so only this class can replace the state.
     */
    val uiState: State<MyConfigsScreenState> = _state

    init {
        viewModelScope.launch {
            // combine emits a new result each time either flow emits, once both have emitted at
            // least once.
            combine(
                repository.configs,
                repository.subscriptions,
            ) { active, subs ->
                // Configs imported by hand carry the "byo-local" subscription id
                val local = active.filter { it.subscriptionId == "byo-local" }
                // isRefreshing and error are reset on every emission, so a flag or message set by
                // OnRefreshSubscription is replaced whenever either flow emits again.
                val groups = subs.map { sub ->
                    SubscriptionGroup(
                        subscription = sub,
                        configs = active.filter { it.subscriptionId == sub.id },
                        isRefreshing = false,
                        error = null,
                    )
                }
                // A config whose subscriptionId is neither "byo-local" nor the id of any
                // subscription appears in neither list.
                local to groups
            }.collect { (local, groups) ->
                _state.value = _state.value.copy(
                    localConfigs = local,
                    subscriptionGroups = groups,
                )
            }
        }
    }

    fun onEvent(event: MyConfigsEvent) {
        when (event) {
            is MyConfigsEvent.OnImportText ->
                viewModelScope.launch {
                    // importText has no failure branch here: its result always becomes
                    // importSummary and the add sheet closes.
                    _state.value = _state.value.copy(isImporting = true)
                    val result = repository.importText(
                        text = event.text,
                        subscriptionId = "byo-local",
                    )
                    _state.value = _state.value.copy(
                        isImporting = false,
                        importSummary = result,
                        showAddSheet = false,
                    )
                }

            is MyConfigsEvent.OnQrImagePicked ->
                viewModelScope.launch {
                    _state.value = _state.value.copy(isImporting = true)
                    val result = repository.importQrImage(event.qrImageBytes)
                    // A null result from the QR import sets importError, leaves showAddSheet
                    // unchanged and records no summary.
                    if (result != null) {
                        _state.value = _state.value.copy(
                            isImporting = false,
                            importSummary = result,
                            showAddSheet = false,
                        )
                    } else {
                        _state.value = _state.value.copy(isImporting = false, importError = true)
                    }
                }

            is MyConfigsEvent.OnImportUrl ->
                viewModelScope.launch {
                    _state.value = _state.value.copy(isImporting = true)
                    val result = repository.importFromUrl(event.url)
                    applyImportResult(result)
                }

            is MyConfigsEvent.OnDeleteConfig ->
                viewModelScope.launch {
                    val deletedGuid = event.guid
                    // If the key is missing or null, the stored selection is treated as "AUTO",
                    // which never equals a config guid passed here.
                    val currentSelected = storage.prefs.getString("location_id", "AUTO") ?: "AUTO"
                    // Fall back to the automatic location when the selected config is removed
                    if (currentSelected == deletedGuid) {
                        storage.putPrefString("location_id", "AUTO")
                        storage.putPrefBoolean("selected_is_own_config", false)
                    }
                    // The preference reset runs before the deletion, and the list itself changes
                    // only through the init collector.
                    repository.deleteConfig(deletedGuid)
                }

            is MyConfigsEvent.OnTestConfig ->
                testConfigs(listOf(event.guid))

            is MyConfigsEvent.OnTestAll ->
                testConfigs(
                    _state.value.subscriptionGroups.flatMap { it.configs.map { c -> c.guid } } +
                    _state.value.localConfigs.map { it.guid }
                )

            is MyConfigsEvent.OnAddSheetToggled ->
                _state.value = _state.value.copy(showAddSheet = event.visible)

            is MyConfigsEvent.OnSubscriptionExpandToggled -> {
                // Tapping the expanded subscription collapses it, and tapping another one expands
                // that one instead, so at most one is expanded at a time.
                val current = _state.value.expandedSubscriptionId
                _state.value = _state.value.copy(
                    expandedSubscriptionId = if (current == event.subscriptionId) null else event.subscriptionId,
                )
            }

            is MyConfigsEvent.OnAddSubscription ->
                viewModelScope.launch {
                    _state.value = _state.value.copy(isImporting = true)
                    val result = repository.addSubscription(event.name, event.url)
                    applyImportResult(result)
                }

            is MyConfigsEvent.OnRefreshSubscription ->
                viewModelScope.launch {
                    val subId = event.id
                    // Only the group with the matching id is marked refreshing before the
                    // suspending refresh call.
                    _state.value = _state.value.copy(
                        subscriptionGroups = _state.value.subscriptionGroups.map { g ->
                            if (g.subscription.id == subId) g.copy(isRefreshing = true) else g
                        }
                    )
                    val result = repository.refreshSubscription(subId)
                    // The group's error becomes whatever message the result carries, replacing any
                    // earlier error for that subscription.
                    _state.value = _state.value.copy(
                        subscriptionGroups = _state.value.subscriptionGroups.map { g ->
                            if (g.subscription.id == subId) g.copy(isRefreshing = false, error = result.message)
                            else g
                        }
                    )
                }

            is MyConfigsEvent.OnDeleteSubscriptionRequested ->
                _state.value = _state.value.copy(pendingDeleteSubscriptionId = event.id)

            is MyConfigsEvent.OnDeleteSubscriptionConfirmed ->
                viewModelScope.launch {
                    // Uses the id stored by OnDeleteSubscriptionRequested; if nothing is pending,
                    // the coroutine ends without deleting anything.
                    val id = _state.value.pendingDeleteSubscriptionId ?: return@launch
                    repository.deleteSubscription(id)
                    // The expanded id is cleared only when it points at the deleted subscription.
                    _state.value = _state.value.copy(
                        pendingDeleteSubscriptionId = null,
                        expandedSubscriptionId = if (_state.value.expandedSubscriptionId == id) null else _state.value.expandedSubscriptionId,
                    )
                }

            is MyConfigsEvent.OnDeleteSubscriptionDismissed ->
                _state.value = _state.value.copy(pendingDeleteSubscriptionId = null)

            is MyConfigsEvent.OnSelectConfig -> {
                val config = event.config
                // The chosen guid and name become the location preferences, the country code is
                // emptied, and the own-config flag is set. OnDeleteConfig resets this same pair of
                // keys.
                repository.selectConfig(config.guid)
                storage.putPrefString("location_id", config.guid)
                storage.putPrefString("location_name", config.name)
                storage.putPrefString("location_country_code", "")
                storage.putPrefBoolean("selected_is_own_config", true)
            }

            // Dismissing clears both the summary and the error flag, so one handler closes either
            // outcome.
            MyConfigsEvent.OnDismissImportSummary ->
                _state.value = _state.value.copy(importSummary = null, importError = false)
        }
    }

    private fun testConfigs(guids: List<String>) {
        viewModelScope.launch {
            // All guids are marked as testing first, and then measured one after another in list
            // order. With guids a and b, both are added, a is removed once its measureDelay
            // returns, and then b.
            _state.value = _state.value.copy(testingGuids = _state.value.testingGuids + guids)
            for (guid in guids) {
                repository.measureDelay(guid)
                _state.value = _state.value.copy(
                    testingGuids = _state.value.testingGuids - guid
                )
            }
        }
    }

    /**
     * Only Resource.Success yields a summary and closes the add sheet. Any other Resource subtype
     * sets importError and leaves the sheet as it was.
     */
    private fun applyImportResult(result: Resource<ImportResult>) {
        when (result) {
            is Resource.Success -> {
                _state.value = _state.value.copy(
                    isImporting = false,
                    importSummary = result.data,
                    showAddSheet = false,
                )
            }
            else -> {
                _state.value = _state.value.copy(isImporting = false, importError = true)
            }
        }
    }
}
