/*
 * Loads one rewarded ad and shows it, publishing each step as a RewardedAdState on a StateFlow.
 * loadRewardedAd checks a developer preference and ad consent first. It then requests an ad from
 * the main dispatcher under a 15-second limit and keeps the result in rewardedAd. showRewardedAd
 * acts only on that stored ad, and a dismissal or failed show clears it, so every ad needs its own
 * load.
 */
package com.prilelor.uvnative.ads

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syrania.library.network.di.NetworkConstants
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads and shows rewarded ads.
 *
 * [loadRewardedAd] suspends until the ad is available (returns true) or fails (false).
 */
@Singleton
class AdManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val storageService: NewStorageService,
) : AdManager {

    /**
     * Holds the ad between a successful load and a show; it is cleared on dismissal or show
     * failure, so one ad is never shown twice.
     */
    private var rewardedAd: RewardedAd? = null
    private val mutableState = MutableStateFlow<RewardedAdState>(RewardedAdState.Idle)
    override val state: StateFlow<RewardedAdState> = mutableState.asStateFlow()

    /** Suspends until a rewarded ad is loaded, fails, or times out. Returns true if ready to show. */
    override suspend fun loadRewardedAd(): Boolean = withContext(Dispatchers.IO) {
        // This check runs first: a true value stops the load before consent or the SDK are
        // touched, sets Failed and returns false.
        if (storageService.prefs.getBoolean("devAdNeverShow", false)) {
            Log.w(TAG, "loadRewardedAd: blocked by DEV_AD_NEVER_SHOW flag")
            mutableState.value = RewardedAdState.Failed("Dev override")
            return@withContext false
        }

        // A null consentInformation also fails this comparison, so loading stays blocked until
        // consent data exists and allows ads; status 0 is only a logging fallback.
        if (ConsentManager.consentInformation?.canRequestAds() != true) {
            val status = ConsentManager.consentInformation?.consentStatus ?: 0
            Log.w(TAG, "loadRewardedAd: blocked — consent not obtained (status=$status, isFormAvailable=${ConsentManager.consentInformation?.isConsentFormAvailable ?: false})")
            mutableState.value = RewardedAdState.Failed("Consent not obtained")
            return@withContext false
        }

        // The unit id is picked here for the log with the same environment test as the load below,
        // so both must change together.
        Log.i(TAG, "loadRewardedAd: starting load (timeout=15000ms, unit=${if (NetworkConstants.getEnvironment(context) == "dev") "ca-app-pub-3940256099942544/5224354917" else "ca-app-pub-0000000000000000/0000000000"})")
        mutableState.value = RewardedAdState.Loading

        withContext(Dispatchers.Main) {
            withTimeoutOrNull(15000L) {
                suspendCancellableCoroutine<Boolean> { cont ->
                    val adUnitId = if (NetworkConstants.getEnvironment(context) == "dev") "ca-app-pub-3940256099942544/5224354917" else "ca-app-pub-0000000000000000/0000000000"
                    RewardedAd.load(
                        context,
                        adUnitId,
                        AdRequest.Builder().build(),
                        object : RewardedAdLoadCallback() {
                            // Storing the ad is what lets showRewardedAd work; a callback arriving
                            // after the timeout still stores it and sets Loaded, though the call
                            // already returned false.
                            override fun onAdLoaded(ad: RewardedAd) {
                                Log.i(TAG, "loadRewardedAd: loaded successfully")
                                rewardedAd = ad
                                mutableState.value = RewardedAdState.Loaded
                                // The isActive check keeps a late or repeated callback from
                                // resuming a finished continuation.
                                if (cont.isActive) cont.resume(true)
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                Log.e(TAG, "loadRewardedAd: failed — code=${error.code}, message=${error.message}, domain=${error.domain}")
                                CrashLogger.logEventSimple(
                                    CrashEventType.AD_ERROR,
                                    "${error.message}, code: ${error.code}",
                                    mapOf("step" to "loadRewarded")
                                )
                                mutableState.value = RewardedAdState.Failed(error.message)
                                if (cont.isActive) cont.resume(false)
                            }
                        }
                    )
                }
            } ?: run {
                // If neither callback fires within 15000 ms, withTimeoutOrNull cancels the wait
                // and yields null, so state becomes Failed("Timeout") and false is returned.
                Log.e(TAG, "loadRewardedAd: timed out after 15000ms")
                mutableState.value = RewardedAdState.Failed("Timeout")
                false
            }
        }
    }

    /**
     * This only logs and returns unless a load has succeeded and that ad has not yet been
     * consumed.
     */
    override fun showRewardedAd(activity: Activity) {
        val ad = rewardedAd ?: run {
            Log.w(TAG, "showRewardedAd called but no ad loaded")
            return
        }

        // Set before show so that dismissal and show failure are observed; both clear the stored
        // ad.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Rewarded ad dismissed")
                rewardedAd = null
                mutableState.value = RewardedAdState.Idle
            }
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Log.d(TAG, "Rewarded ad failed to show: ${error.message}")
                rewardedAd = null
                mutableState.value = RewardedAdState.Failed(error.message)
            }
        }

        // StateFlow keeps only the latest value, so a collector may miss Rewarded if dismissal
        // sets Idle right after.
        ad.show(activity) { rewardItem ->
            Log.d(TAG, "User earned reward: ${rewardItem.amount} ${rewardItem.type}")
            mutableState.value = RewardedAdState.Rewarded
        }
    }
}

/**
 * Log tag shared by every message in this file.
 */
private const val TAG = "AdManager"
