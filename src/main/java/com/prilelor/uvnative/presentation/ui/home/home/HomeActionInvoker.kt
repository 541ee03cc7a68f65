/*
 * Bundles ten unrelated click handlers into one no-argument function object, chosen by an integer
 * mode. The three untyped slots hold different things in each mode, so each branch of invoke casts
 * them back to the types it reads. The two secondary constructors fill the slots for modes 4 and
 * 1. Any other mode must use the primary constructor, with arguments in the order its branch casts
 * them. Every branch returns Unit.
 */
package com.prilelor.uvnative.presentation.ui.home.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.CrashEventType
import com.prilelor.analytics.CrashLogger
import com.prilelor.analytics.trackPremiumClick
import com.prilelor.analytics.trackTrialClick
import com.prilelor.uvnative.data.entity.paywall.DynamicPage
import com.prilelor.uvnative.data.entity.survey.Item
import com.prilelor.uvnative.presentation.ui.pricing.PlansEvent
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer
import com.prilelor.uvnative.presentation.ui.pricing.PlansState
import com.prilelor.uvnative.presentation.ui.settings.settings_main.DevAdMode
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailState
import com.prilelor.uvnative.util.ManageSubscriptionTarget
import com.prilelor.uvnative.util.openPlayStoreSubscription
import io.soltarel.analytics.events.DynamicPaywallSelectAds
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.HomeTextClick
import io.soltarel.analytics.events.VpnButtonClick

/**
 * Deferred action whose behaviour is selected by [mode].
 */
class HomeActionInvoker(val contextArg: Any?, val callbackArg: Any?, val stateArg: Any?, val mode: Int) : () -> Any? {

    /**
     * Builds the purchase action: the activity goes into contextArg and the plans callback into
     * callbackArg, matching the casts in mode 4.
     */
    constructor(state: State<*>, activity: Activity?, onEvent: (PlansEvent) -> Unit) : this(
        contextArg = activity,
        callbackArg = onEvent,
        stateArg = state,
        mode = 4
    )

    /**
     * Builds the VPN button action. The slots are crossed against the parameter names, with the
     * HomeEvent callback in contextArg and analytics in callbackArg, as mode 1 reads them.
     */
    constructor(state: State<*>, analytics: AnalyticsHelper, callback: (HomeEvent) -> Unit) : this(
        contextArg = callback,
        callbackArg = analytics,
        stateArg = state,
        mode = 1
    )

    /**
     * Casts run only when the action fires, so slots that do not fit the mode fail at click time,
     * not when the object is built; an unknown mode does nothing.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val navController = contextArg as NavController
            val analytics = callbackArg as AnalyticsHelper
            val state = stateArg as State<HomeScreenState>
            // Tag the plans screen with its referrer before navigating there.
            PlansReferrer.screen = AppScreenName.Screen(SyraniaScreen.HOME_PAGE)
            navController.navigate("plan_list")
            analytics.trackEvent(HomeTextClick)
            // The trial click is logged only for trial-eligible users, while the premium click
            // below is logged on every call.
            if (state.value.isTrialEligible) {
                trackTrialClick(analytics, AppScreenName.Screen(SyraniaScreen.HOME_PAGE))
            }
            trackPremiumClick(analytics, AppScreenName.Screen(SyraniaScreen.HOME_PAGE))
            Unit
        }

        1 -> {
            val state = stateArg as State<HomeScreenState>
            val analytics = callbackArg as AnalyticsHelper
            val onEvent = contextArg as (HomeEvent) -> Unit
            val homeState = state.value
            val vpnTargetLabel = homeState.selectedLocation.resolveId()
            analytics.trackEvent(VpnButtonClick(vpnTargetLabel, "Android"))

            // Any active phase counts as on: for example, isConnecting = true with isConnected =
            // false still sends OnStopVpn, and only when all three flags are false is a config
            // requested.
            if (homeState.isConnecting || homeState.isConnected || homeState.isVerifying) {
                onEvent(HomeEvent.OnStopVpn)
            } else {
                onEvent(HomeEvent.OnGetConfig)
            }
            Unit
        }

        2 -> {
            val onAction = contextArg as (Any?, Any?) -> Unit
            val firstState = callbackArg as MutableState<Any?>
            val secondState = stateArg as MutableState<Any?>
            // Both states are read when the click happens, so each call passes their current
            // values.
            onAction(firstState.value, secondState.value)
            Unit
        }

        3 -> {
            val navController = contextArg as NavController
            val analytics = callbackArg as AnalyticsHelper
            val page = stateArg as DynamicPage?
            navController.navigate("home_page")
            // A null page, or one with no title, is logged with an empty string.
            analytics.trackEvent(DynamicPaywallSelectAds(page?.title.orEmpty()))
            Unit
        }

        4 -> {
            val state = stateArg as State<PlansState>
            val activity = contextArg as Activity?
            val onEvent = callbackArg as (PlansEvent) -> Unit
            val selectedPlan = state.value.selectedItem
            // Pay is sent only when a plan is selected and an activity is present; otherwise the
            // click is dropped.
            if (selectedPlan != null && activity != null) {
                onEvent(PlansEvent.Pay(activity, selectedPlan, true))
            }
            Unit
        }

        5 -> {
            val action = contextArg as String
            val onDevMode = callbackArg as (DevAdMode) -> Unit
            val onSelect = stateArg as (String) -> Unit
            // Only the exact, case-sensitive "Disable" maps to Never, and any other action,
            // "disable" included, maps to Normal; the mode is set before the selection is
            // reported.
            onDevMode(if (action == "Disable") DevAdMode.Never else DevAdMode.Normal)
            onSelect(action)
            Unit
        }

        6 -> {
            val context = contextArg as Context
            val subState = callbackArg as SubscriptionDetailState
            val isLoading = stateArg as MutableState<Boolean>

            // Clearing the flag first means it is reset even if an intent launch below throws.
            isLoading.value = false
            val page = subState.page
            val orderType = page?.orderType
            val url = page?.stripePortalLink?.trim().orEmpty()
            val isHttpUrl = url.startsWith(prefix = "https://", ignoreCase = true) || url.startsWith(
                "http://",
                ignoreCase = true
            )
            val isStripe = orderType.equals(other = "STRIPE", ignoreCase = true)
            // A link that passes the case-insensitive scheme check is never empty, so any such
            // link opens the portal whatever orderType is. A null page or a blank link goes to the
            // Play Store.
            val target = if (isHttpUrl && (isStripe || url.isNotEmpty())) ManageSubscriptionTarget.StripePortal(
                url
            ) else ManageSubscriptionTarget.PlayStore
            val subscriptionId = subState.page?.subscriptionId
            when (target) {
                is ManageSubscriptionTarget.StripePortal -> {
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not
                    // an Activity.
                    val intent = Intent(Intent.ACTION_VIEW, target.url.toUri()).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        CrashLogger.recordNonFatal(e, CrashEventType.VALIDATION_ERROR)
                        openPlayStoreSubscription(context)
                    }
                }

                ManageSubscriptionTarget.PlayStore -> {
                    if (!subscriptionId.isNullOrBlank()) {
                        val markUrl = "https://play.google.com/store/account/subscriptions?sku=$subscriptionId&package=${context.packageName}"
                        val markUri = markUrl.toUri()
                        // The intent is pinned to the Play Store app; if that app is missing, the
                        // same URI is retried without a package so another handler can open it.
                        val intent = Intent(Intent.ACTION_VIEW, markUri).apply { setPackage("com.android.vending") }
                        try {
                            context.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                            context.startActivity(Intent(Intent.ACTION_VIEW, markUri))
                        }
                    } else {
                        openPlayStoreSubscription(context)
                    }
                }
            }
            Unit
        }

        7 -> {
            // Toggles the id in the caller's own set, then reports a new list copy in the set's
            // iteration order, so clicking one item twice restores the previous selection.
            val selected = contextArg as MutableSet<String>
            val item = callbackArg as Item
            val onChange = stateArg as (List<String>) -> Unit
            val id = item.id
            if (id in selected) {
                selected.remove(id)
            } else {
                selected.add(id)
            }
            onChange(selected.toList())
            Unit
        }

        8 -> {
            val onClick = contextArg as () -> Unit
            val analytics = callbackArg as AnalyticsHelper
            val screen = stateArg as AppScreenName.Screen
            // The click runs before the trial click is logged for the given screen.
            onClick()
            trackTrialClick(analytics, screen)
            Unit
        }

        9 -> {
            val clipboard = contextArg as ClipboardManager
            val text = callbackArg as String
            val context = stateArg as Context
            clipboard.setText(AnnotatedString(text))
            Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
            Unit
        }

        else -> {
            // Every mode outside 0–9 lands here.
            Unit
        }
    }
}
