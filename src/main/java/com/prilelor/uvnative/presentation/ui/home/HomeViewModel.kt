/*
 * Holds the home screen's connection, location, cooldown and toast state as Compose state, seeded
 * at construction from prefs and MMKV through storageService, and keeps it in step with the VPN
 * service. Two broadcast receivers, registered in an init block and removed in onCleared, react to
 * service messages. The UI drives the rest through onEvent, getConfig, disconnect and the other
 * public calls. The configuration, toast and cooldown jobs are each cancelled before a new one is
 * stored, so a newer request replaces an older one. Storage keys such as "protocol_value",
 * "location_id" and "COOLDOWN_START_MS" are the state shared between these methods and later
 * launches.
 */
package com.prilelor.uvnative.presentation.ui.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.designsystem.theme.SyraniaNotificationData
import com.syrania.library.network.storage.NewStorageService
import com.syrania.library.network.utils.Resource
import com.soltarel.R
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.analytics.onesignal.OneSignalTracker
import com.prilelor.uvnative.ads.AdManager
import com.prilelor.uvnative.data.datasource.protocol.ProtocolDatasource
import com.prilelor.uvnative.data.entity.protocol.Protocol
import com.prilelor.uvnative.data.entity.protocol.ProtocolResponse
import com.prilelor.uvnative.data.entity.protocol.toProtocolResponse
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.repository.profile.ProfileRepository
import com.prilelor.uvnative.domain.manager.ConnectionTimerManager
import com.prilelor.uvnative.domain.manager.VpnAnalyticsTracker
import com.prilelor.uvnative.domain.manager.VpnTimer
import com.prilelor.uvnative.domain.repository.OwnConfigRepository
import com.prilelor.uvnative.domain.use_case.home.DisconnectUseCase
import com.prilelor.uvnative.domain.use_case.home.GetConfigUseCase
import com.prilelor.uvnative.domain.use_case.home.StatusUseCase
import com.prilelor.uvnative.presentation.ui.home.home.HomeEvent
import com.prilelor.uvnative.presentation.ui.home.home.HomeScreenState
import com.prilelor.uvnative.presentation.ui.home.home.SelectedLocation
import com.prilelor.uvnative.presentation.ui.home.home.ToolbarLabelState
import com.prilelor.uvnative.presentation.ui.home.home.VpnSessionTimer
import com.prilelor.uvnative.presentation.ui.pricing.TrialRepository
import com.prilelor.uvnative.services.vpn.service.VpnConnectionManager
import com.prilelor.uvnative.services.vpn.util.AngConfigManagerWrapper
import com.prilelor.uvnative.services.vpn.util.MyContextWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.soltarel.analytics.events.CooldownExit
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the application context, not an Activity, so the receivers registered here are
 * bound to the application rather than to a screen.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val storageService: NewStorageService,
    internal val getConfigUseCase: GetConfigUseCase,
    internal val disconnectUseCase: DisconnectUseCase,
    internal val statusUseCase: StatusUseCase,
    internal val analyticsHelper: AnalyticsHelper,
    private val protocolDatasource: ProtocolDatasource,
    private val vpnConnectionManager: VpnConnectionManager,
    internal val profileRepository: ProfileRepository,
    internal val adManager: AdManager,
    internal val timerManager: ConnectionTimerManager,
    internal val analyticsTracker: VpnAnalyticsTracker,
    internal val oneSignalTracker: OneSignalTracker,
    internal val angConfigManagerWrapper: AngConfigManagerWrapper,
    internal val trialRepository: TrialRepository,
    internal val ownConfigRepository: OwnConfigRepository,
) : ViewModel() {

    // =========================================================================
    // STATE MANAGEMENT
    // =========================================================================

    private val _homeState = mutableStateOf(
        HomeScreenState(
            isConnected = false,
            isVerifying = false,
            isConnecting = false,
            header = "",
            remainingDays = 0,
            toast = null,
            selectedLocation = buildSelectedLocation(),
            quality = storageService.prefs.getInt("LOCATION_QUALITY", 3),
            ping = storageService.prefs.getInt("VERIFIED_PING", 100),
            protocol = storageService.prefs.getString("protocol_name", "")
                .takeIf { !it.isNullOrEmpty() }
                ?: getLocalizedContext().getString(R.string.servers_general_text_smart),
            isUserPremium = isPremium(),
            customAdBannerURL = storageService.getMmkvString("AD_BANNER_URL", "")
                .takeIf { !it.isNullOrEmpty() },
            toolbarLabelState = if (isPremium()) ToolbarLabelState.PREMIUM else ToolbarLabelState.GET_PREMIUM,
            cooldownEnable = false,
            cooldownRemainingMs = 0L,
            cooldownDurationMs = storageService.getMmkvLong(
                600000L,
                "ADVERTISEMENT_COOLDOWN_DURATION_MS"
            ),
            sessionTimer = VpnSessionTimer("00 : 00 : 00", 0L),
            vpnTimer = VpnTimer(),
            trialCurrency = "$",
            subscriptionState = null,
            isTrialEligible = false,
            isAdBannerFailed = false,
            isAdLoading = false,
        )
    )
    /**
     * This is the same MutableState instance as _homeState, so the UI reads, and could write,
     * exactly the state this class updates.
     */
    val homeState: MutableState<HomeScreenState> = _homeState

    // Ad state from AdManager
    val adStateFlow = adManager.state

    // =========================================================================
    // COMMUNICATION CHANNELS
    // =========================================================================

    val resetLiveData = MutableLiveData<Boolean>()

    // Events for the UI
    internal val _events = MutableSharedFlow<HomeEvent>(
        replay = 1,
        extraBufferCapacity = 5
    )
    /**
     * With replay 1, a collector that subscribes late gets the most recent event again. The extra
     * buffer of 5 lets the receivers' tryEmit calls succeed without suspending while collectors
     * lag behind.
     */
    val events = _events.asSharedFlow()

    // JOBS
    private var configurationJob: Job? = null
    internal var verificationJob: Job? = null
    private var toastJob: Job? = null
    internal var cooldownJob: Job? = null

    // Connection flags
    internal var isVpnBound = false
    /**
     * Set when getConfig starts a configuration and cleared by disconnect, so a null value means
     * no configuration has been started since the last disconnect.
     */
    internal var lastConfigurationTime: Long? = null
    var isAdShowing = false

    init {
        viewModelScope.launch { fetchProfileBody() }
        viewModelScope.launch { observeProfile() }
        viewModelScope.launch { observeTimer() }
        viewModelScope.launch { observeRewardedAdState() }
        viewModelScope.launch { observeTrialState() }

        // A stored start of 0 means no cooldown is pending. For example, with the default 600000
        // ms duration and a start 240000 ms ago, remaining is 360000 and the countdown resumes
        // from there. If the full duration has passed, the start is cleared, and the expiry is
        // tracked only for free users.
        val cooldownStartMs = storageService.prefs.getLong("COOLDOWN_START_MS", 0L)
        if (cooldownStartMs != 0L) {
            val totalDuration = storageService.getMmkvLong(
                600000L,
                "ADVERTISEMENT_COOLDOWN_DURATION_MS"
            )
            val remaining = totalDuration - (System.currentTimeMillis() - cooldownStartMs)
            if (remaining > 0L) {
                _homeState.value = _homeState.value.copy(
                    cooldownEnable = true,
                    cooldownRemainingMs = remaining,
                    cooldownDurationMs = totalDuration,
                )
                // Cancels any countdown already running so that only one countdown updates
                // cooldownRemainingMs.
                cooldownJob?.cancel()
                cooldownJob = viewModelScope.launch { startCooldownCountdown() }
            } else if (!isPremium()) {
                analyticsHelper.trackEvent(CooldownExit("timer_expired"))
                storageService.putPrefLong(0L, "COOLDOWN_START_MS")
            } else {
                storageService.putPrefLong(0L, "COOLDOWN_START_MS")
            }
        }
    }

    // =========================================================================
    // INITIALIZATION & STATE UTILS
    // =========================================================================

    private val mMsgReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            // A null intent yields null here, and keys other than the two constants are ignored.
            when (intent?.getIntExtra("key", 0)) {
                AppConstants.MSG_STATE_RUNNING -> {
                    updateConnectionState(true)
                    _events.tryEmit(HomeEvent.OnVpnStart)
                }

                // disconnect runs before the state update, so it still reads the current session
                // timer when it reports the session length to analytics.
                AppConstants.MSG_STATE_NOT_RUNNING -> {
                    disconnect()
                    updateConnectionState(false)
                    _events.tryEmit(HomeEvent.OnVpnStopCleanOnly)
                }
            }
        }
    }

    /**
     * Receives this view model so it can act on the same state. It has to be initialized before
     * the init block below registers it.
     */
    private val homeMessageReceiver = HomeMessageReceiver(this)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below both receiver properties or it would register them before they exist.
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
     */
    init {
        // Both receivers listen on the action the service answers on; onCleared removes them.
        val filter = IntentFilter("com.prilelor.uvnative.services.vpn.action.activity")
        ContextCompat.registerReceiver(context, mMsgReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(context, homeMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Only the name and the smart-server flag are recomputed from storage. The id, country code,
     * image and premium flag keep the values they had when the state was built.
     */
    fun refreshSelectedLocation() {
        val state = _homeState.value
        val location = state.selectedLocation
        _homeState.value = state.copy(
            selectedLocation = location.copy(name = getLocationName(), isSmartServer = isAutoLocation())
        )
    }

    /**
     * Cancelling the previous job means only the newest toast's timeout can act on the state. A
     * null duration is passed on unchanged, and the dismiss callback does nothing.
     */
    fun showToast(notificationData: SyraniaNotificationData, duration: Long? = null) {
        val onDismiss: () -> Unit = {}
        toastJob?.cancel()
        toastJob = viewModelScope.launch {
            showToastWithTimeout(duration, notificationData, onDismiss)
        }
    }

    /**
     * Cancels the pending timeout first, so an older toast job cannot run after the toast has been
     * cleared.
     */
    fun clearToast() {
        toastJob?.cancel()
        toastJob = null
        _homeState.value = _homeState.value.copy(toast = null)
    }

    /**
     * Stops all four jobs before the receivers are unregistered.
     */
    override fun onCleared() {
        cooldownJob?.cancel()
        toastJob?.cancel()
        configurationJob?.cancel()
        verificationJob?.cancel()
        try {
            context.unregisterReceiver(mMsgReceiver)
            context.unregisterReceiver(homeMessageReceiver)
        } catch (_: IllegalArgumentException) {
            // Receiver not registered
        }
    }

    fun showRewardedAd(activity: Activity) {
        adManager.showRewardedAd(activity)
    }

    // =========================================================================
    // PUBLIC API
    // =========================================================================

    fun onEvent(event: HomeEvent) {
        // Each event runs in its own coroutine, so if processEvent suspends, events sent close
        // together can interleave.
        viewModelScope.launch { processEvent(event) }
    }

    /**
     * The previous configuration job is cancelled before the config string is stored, so a slower
     * earlier request cannot finish after a newer one.
     */
    fun getConfig(config: String, guid: String) {
        configurationJob?.cancel()
        configurationJob = null
        getConfigUseCase.mmkv.encode("protocol_value", config)
        lastConfigurationTime = System.currentTimeMillis()
        configurationJob = viewModelScope
            .launch { getConfigBody(guid, config) }
    }

    /**
     * Ends the session for analytics. The duration is in seconds, so an elapsed time of 90500 ms
     * is reported as 90.5. A missing or empty stored protocol is reported as "auto". isConnected
     * is left alone here; onVpnBindChanged sets it.
     */
    fun disconnect() {
        configurationJob?.cancel()
        configurationJob = null
        verificationJob?.cancel()

        val duration = _homeState.value.sessionTimer.elapsedMillis / 1000.0

        val locationId =
            homeState.value.selectedLocation.resolveId()
        val protocol = storageService.prefs.getString("protocol_value", "")
            .orEmpty().ifEmpty { "auto" }
        analyticsTracker.trackVpnEnd(locationId, protocol, duration)

        lastConfigurationTime = null
        // postValue can be called from any thread and is delivered asynchronously, unlike
        // resetConnection, which sets resetLiveData synchronously.
        resetLiveData.postValue(false)

        _homeState.value = _homeState.value.copy(
            isConnecting = false,
        )
    }

    /**
     * CooldownExit is tracked only when a cooldown is active. Clearing the stored start stops the
     * init block from restoring this cooldown on the next construction.
     */
    fun stopCooldown(source: String) {
        if (_homeState.value.isCooldownActive) {
            analyticsHelper.trackEvent(CooldownExit(source))
        }
        cooldownJob?.cancel()
        cooldownJob = null
        storageService.putPrefLong(0L, "COOLDOWN_START_MS")
        _homeState.value = _homeState.value.copy(
            cooldownEnable = false, cooldownRemainingMs = 0L,
        )
    }

    /**
     * The banner-failure flag is set whenever the VPN is not running and cleared when it is; the
     * toolbar label is then recomputed for the same state.
     */
    fun updateConnectionState(connected: Boolean) {
        _homeState.value = _homeState.value.copy(isAdBannerFailed = !connected)
        updateToolbarLabel(connected)
    }

    /**
     * On bind, the pooled connections of the shared OkHttp client are evicted and its in-flight
     * calls cancelled, so later requests open fresh connections rather than reusing ones opened
     * before binding. The session timer starts from the time stored under "STARTED_TIME".
     */
    fun onVpnBindChanged(bound: Boolean) {
        isVpnBound = bound
        if (bound) {
            // Reset the shared OkHttp client once the VPN is bound
            val client = vpnConnectionManager.okHttpClient
            try {
                client.connectionPool.evictAll()
                client.dispatcher.cancelAll()
                Log.d("VpnConnectionManager", "OkHttp clients reset after VPN bind")
            } catch (e: Exception) {
                Log.e("VpnConnectionManager", "Error resetting network clients", e)
            }
            timerManager.startTimer(getConfigUseCase.mmkv.decodeLong("STARTED_TIME"))
        } else {
            timerManager.stop()
        }
        _homeState.value = _homeState.value.copy(
            isConnected = bound,
            isConnecting = false,
        )
    }

    /**
     * Setting resetLiveData.value must happen on the main thread. The session id is cleared here
     * so the next connection starts without it.
     */
    fun resetConnection() {
        configurationJob?.cancel()
        configurationJob = null
        clearToast()
        _homeState.value = _homeState.value.copy(
            isConnecting = false,
        )
        angConfigManagerWrapper.setSessionId("")
        resetLiveData.value = true
    }

    /**
     * A user is premium only when "profileIsPremium" is true and "isGuess" is false. Because
     * "isGuess" defaults to true, a missing key counts as a guest and therefore not premium.
     */
    fun isPremium(): Boolean =
        storageService.getMmkvBoolean("profileIsPremium", false) &&
            !storageService.getMmkvBoolean("isGuess", true)

    /**
     * "AUTO" is matched ignoring case, and a selected own config makes the location not automatic
     * even when the id is "AUTO".
     */
    fun isAutoLocation(): Boolean =
        storageService.getPrefString("location_id", "AUTO")
            .equals("AUTO", ignoreCase = true) && !isOwnConfigSelected()

    /**
     * The id must equal "AUTO" exactly to use the generic server label. Otherwise the stored
     * location name is used, with that label as the fallback when no name is stored.
     */
    fun getLocationName(): String =
        if (storageService.getPrefString(
                "location_id",
                "AUTO"
            ) ==
            "AUTO"
        ) {
            getServerLabel()
        } else {
            storageService.getPrefString(
                "location_name",
                getServerLabel()
            )
        }

    /**
     * The label depends on premium status and is read through the localized context, so it follows
     * the stored language.
     */
    fun getServerLabel(): String =
        if (isPremium()) {
            getLocalizedContext().getString(R.string.servers_connected_text_fastest_server)
        } else {
            getLocalizedContext().getString(R.string.servers_general_text_smart_server)
        }

    /**
     * On failure, ping is -1 and errorMessage holds the last error. On success, errorMessage is
     * empty.
     */
    data class VerificationResult(
        val isSuccess: Boolean,
        val ping: Long,
        val errorMessage: String
    )

    /**
     * Makes up to "CONFIG_PING_COUNT" attempts, 3 by default, and returns as soon as one yields a
     * positive ping. With the defaults, and if each attempt ends at its 5000 ms timeout, a full
     * failure takes about 3 × 5000 + 2 × 1000 = 17000 ms. A count of 0 or less skips the loop and
     * reaches the final failure with an empty message.
     */
    suspend fun performSafeConfigVerification(): VerificationResult {
        val maxAttempt = storageService.getMmkv().getInt("CONFIG_PING_COUNT", 3)
        val delayMs = storageService.getMmkvLong(1000L, "CONFIG_PING_DELAY")
        val testTimeoutMs = storageService.getMmkvLong(5000L, "CONFIG_PING_TIMEOUT")
        var error = ""
        (1..maxAttempt).forEach { attempt ->
            Log.d(
                "SoltaRelLog",
                "Config verification attempt $attempt of $maxAttempt with timeout ${testTimeoutMs}ms"
            )
            try {
                val pingResult = withContext(Dispatchers.IO) {
                    measurePingWithTimeout(testTimeoutMs)
                }
                // A ping of 0 or below counts as a failed attempt, not an error, so it is not
                // reported to CrashLogger.
                if (pingResult > 0) {
                    return VerificationResult(ping = pingResult, errorMessage = "", isSuccess = true)
                } else {
                    error = "Failed to establish connection"
                    Log.w("SoltaRelLog", "Ping test failed on attempt $attempt")
                }
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation, for example through verificationJob, stop the
                // whole loop instead of being counted as a failed attempt.
                throw e
            } catch (e: Exception) {
                error = "Verification error: ${e.message}"
                Log.e("SoltaRelLog", "Config verification failed", e)
                CrashLogger.recordNonFatal(e, CrashEventType.VPN_ERROR)
            }
            if (attempt < maxAttempt) {
                Log.d("SoltaRelLog", "Waiting ${delayMs}ms before retry")
                delay(delayMs)
            }
            // The delay above runs only before another attempt, so the last attempt returns
            // straight away without waiting.
            if (attempt == maxAttempt) {
                return VerificationResult(ping = -1L, errorMessage = error, isSuccess = false)
            }
        }
        return VerificationResult(ping = -1L, errorMessage = error, isSuccess = false)
    }

    // =========================================================================
    // INTERNAL HELPERS
    // =========================================================================

    // Switches to the first usable protocol of the server when the stored one is not offered
    internal suspend fun changeProtocolIfNeeded(server: Server) {
        val currentProtocol = storageService.prefs.getString("protocol_value", "") ?: ""
        // Only Success is converted, by mapping the data with the current premium status. Error
        // and Loading are rebuilt but leave the stored protocol unchanged. The !! throws if a
        // Success carries null data.
        val response: Resource<ProtocolResponse> =
            when (val resource = protocolDatasource.getProtocols(server.id)) {
                is Resource.Success -> Resource.Success(
                    resource.data!!.toProtocolResponse(isPremium()),
                    null
                )

                is Resource.Error -> Resource.Error(
                    message = resource.message ?: "",
                    code = resource.code,
                    description = resource.description,
                )

                is Resource.Loading -> Resource.Loading(null, null)
            }
        if (response is Resource.Success) {
            val protocols = requireNotNull(response.data).protocols
            if (protocols.isNotEmpty()) {
                // Prefers protocols that are free and available now, falling back to the whole
                // list when none qualify. For example, with the list [A premium, B free] and a
                // stored value of A, the candidates are [B], so B is stored.
                val available = protocols.filter { !it.needPremium && !it.isComingSoon }
                val candidates: List<Protocol> = available.ifEmpty { protocols }
                if (candidates.none { it.value == currentProtocol }) {
                    // first() cannot throw here, because the list is non-empty and candidates
                    // falls back to it.
                    val fallback = candidates.first()
                    storageService.putPrefString("protocol_value", fallback.value)
                    storageService.putPrefString("protocol_name", fallback.name)
                }
            }
        }
    }

    /**
     * Falls back to "en" when no language is stored. Every string lookup in this class goes
     * through this wrapped application context.
     */
    internal fun getLocalizedContext(): Context {
        val language = storageService.getMmkvString("selected_language", "en") ?: "en"
        return MyContextWrapper.wrap(context, Locale(language))
    }

    /**
     * Called from the _homeState initializer, so the first state reflects whatever location was
     * stored before this view model was created.
     */
    internal fun buildSelectedLocation(): SelectedLocation {
        val id = storageService.getPrefString("location_id", "AUTO")
        val countryCode = storageService.getPrefString("location_country_code", "")
        val name = getLocationName()
        val isOwnConfig = isOwnConfigSelected()
        val imageUrl = storageService.getPrefString("location_image_url", "")
        val isPremiumLocation = storageService.prefs.getBoolean("location_is_premium", false)
        val isAuto = isAutoLocation()
        return SelectedLocation(id, name, countryCode, isOwnConfig, imageUrl, isPremiumLocation, isAuto)
    }

    /**
     * Both conditions must hold, so a stored flag is ignored when the repository holds no config.
     */
    internal fun isOwnConfigSelected(): Boolean =
        storageService.prefs.getBoolean("selected_is_own_config", false) && ownConfigRepository.hasConfig

    /**
     * Premium users always see PREMIUM. Free users see GET_PREMIUM while connected and
     * GET_FREEMIUM otherwise.
     */
    internal fun updateToolbarLabel(connected: Boolean) {
        val state = _homeState.value
        // Premium status is read from storage on every call, so the label picks up changes made
        // after the state was built. Until the first call, free users see GET_PREMIUM, the value
        // set at construction.
        val premium = isPremium()
        _homeState.value = state.copy(
            toolbarLabelState = if (premium) {
                ToolbarLabelState.PREMIUM
            } else if (connected) {
                ToolbarLabelState.GET_PREMIUM
            } else {
                ToolbarLabelState.GET_FREEMIUM
            }
        )
    }
}
