/*
 * Turns an integer action code into one navigation step on the given NavController, plus the
 * analytics events for that step. A single `when` on `actionId` picks the branch each time the
 * object is invoked as a `() -> Unit`. Every branch that opens "plan_list" first writes the
 * originating screen into the shared `PlansReferrer.screen`, always before it calls `navigate`.
 * Branches that dismiss or decline something call `popBackStack` instead of going to a new route.
 */
package com.prilelor.uvnative.presentation.ui.account.account

import androidx.navigation.NavController

import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.analytics.AppScreenName
import com.prilelor.analytics.trackPremiumClick
import com.prilelor.uvnative.presentation.ui.pricing.PlansReferrer

import io.soltarel.analytics.events.AuthDismissed
import io.soltarel.analytics.events.AuthMethod
import io.soltarel.analytics.events.AuthMethodSelect
import io.soltarel.analytics.events.CancelUpgrade
import io.soltarel.analytics.events.GiftUserRenewClicked
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.HomeBannerClick
import io.soltarel.analytics.events.HomePremiumClick
import io.soltarel.analytics.events.HomeProfileClick
import io.soltarel.analytics.events.PaywallRatedSelectAds
import io.soltarel.analytics.events.ProfileVpnSettingClick
import io.soltarel.analytics.events.SpecialOfferClaim
import io.soltarel.analytics.events.SpecialOfferNoThanks
import io.soltarel.analytics.events.SplitTunnelingClick

/**
 * Click handler shared by several screens; [actionId] selects which navigation
 * and analytics action is performed.
 */
class AccountClickAction(
    val navController: NavController,
    val analyticsHelper: AnalyticsHelper,
    val actionId: Int,
) : Function0<Unit> {

    /**
     * Takes the same three values with the helper and the controller swapped, and delegates to the
     * primary constructor, so either argument order builds the same action.
     */
    constructor(
        analyticsHelper: AnalyticsHelper,
        navController: NavController,
        actionId: Int,
    ) : this(navController, analyticsHelper, actionId)

    /**
     * Codes 0 to 13 each have their own branch. Any other value, such as 14 or -1, falls through
     * to the manage-subscriptions premium path.
     */
    override fun invoke() {
        when (actionId) {
            // Account premium click: it sets the referrer to ACCOUNT, tracks the generic premium
            // click and only then opens the plan list.
            0 -> {
                val screen = SyraniaScreen.ACCOUNT
                PlansReferrer.screen = AppScreenName.Screen(screen)
                trackPremiumClick(analyticsHelper, AppScreenName.Screen(screen))
                navController.navigate("plan_list")
            }
            // Codes 1 and 3 both open plans from HOME_PAGE. They differ only in the home-specific
            // event they log, a banner click here and a premium-button click in code 3, and both
            // also log the generic premium click.
            1 -> {
                val screen1 = SyraniaScreen.HOME_PAGE
                PlansReferrer.screen = AppScreenName.Screen(screen1)
                navController.navigate("plan_list")
                analyticsHelper.trackEvent(HomeBannerClick)
                trackPremiumClick(analyticsHelper, AppScreenName.Screen(screen1))
            }
            2 -> {
                navController.navigate("profile")
                analyticsHelper.trackEvent(HomeProfileClick)
            }
            3 -> {
                val screen2 = SyraniaScreen.HOME_PAGE
                PlansReferrer.screen = AppScreenName.Screen(screen2)
                navController.navigate("plan_list")
                analyticsHelper.trackEvent(HomePremiumClick)
                trackPremiumClick(analyticsHelper, AppScreenName.Screen(screen2))
            }
            // Logs that the user chose email as the sign-in method, then opens the email auth
            // route.
            4 -> {
                val authMethod = AuthMethod.EMAIL
                analyticsHelper.trackEvent(AuthMethodSelect(authMethod))
                navController.navigate("auth_email")
            }
            // Dismissing email sign-in logs AuthDismissed with EMAIL and returns to the previous
            // destination.
            5 -> {
                val authMethod1 = AuthMethod.EMAIL
                analyticsHelper.trackEvent(AuthDismissed(authMethod1))
                navController.popBackStack()
            }
            // Choosing ads on the rated paywall sends the user to "home_page".
            6 -> {
                navController.navigate("home_page")
                analyticsHelper.trackEvent(PaywallRatedSelectAds)
            }
            // Cancelling the upgrade reports PLAN_LIST's screenName and then goes back.
            7 -> {
                val screen4 = SyraniaScreen.PLAN_LIST
                analyticsHelper.trackEvent(CancelUpgrade(screen4.screenName))
                navController.popBackStack()
            }
            // Profile premium click follows the same order as code 0, with PROFILE as the
            // referrer.
            8 -> {
                val screen5 = SyraniaScreen.PROFILE
                PlansReferrer.screen = AppScreenName.Screen(screen5)
                trackPremiumClick(analyticsHelper, AppScreenName.Screen(screen5))
                navController.navigate("plan_list")
            }
            9 -> {
                navController.navigate("vpn_setting")
                analyticsHelper.trackEvent(ProfileVpnSettingClick)
            }
            // Unlike VPN settings in code 9, split tunneling logs its event before navigating.
            10 -> {
                analyticsHelper.trackEvent(SplitTunnelingClick)
                navController.navigate("split_tunneling")
            }
            // Declining the special offer pops the stack first and logs the event afterwards.
            11 -> {
                navController.popBackStack()
                analyticsHelper.trackEvent(SpecialOfferNoThanks)
            }
            // Codes 12 and 13 set the referrer and open the plan list but log only their own
            // event, not the generic premium click.
            12 -> {
                val screen7 = SyraniaScreen.SPECIAL_OFFER
                PlansReferrer.screen = AppScreenName.Screen(screen7)
                navController.navigate("plan_list")
                analyticsHelper.trackEvent(SpecialOfferClaim)
            }
            13 -> {
                val screen8 = SyraniaScreen.SUBSCRIPTION_DETAIL
                PlansReferrer.screen = AppScreenName.Screen(screen8)
                navController.navigate("plan_list")
                analyticsHelper.trackEvent(GiftUserRenewClicked)
            }
            else-> {
                // Fallback for every unmatched code: the referrer becomes MANAGE_SUBSCRIPTIONS,
                // then the premium click is tracked and the plan list opens.
                val screen9 = SyraniaScreen.MANAGE_SUBSCRIPTIONS
                PlansReferrer.screen = AppScreenName.Screen(screen9)
                trackPremiumClick(analyticsHelper, AppScreenName.Screen(screen9))
                navController.navigate("plan_list")
            }
        }
    }
}
