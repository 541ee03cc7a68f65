/*
 * Maps a fixed integer screen index to one navigation destination's screen, and reports that
 * screen's title and a boolean flag through a caller-supplied callback. The class is itself a
 * function with the (scope, entry, Composer, changed) shape that composable lambdas take, so it
 * can be handed over wherever such a destination body is expected. invoke forwards all four
 * arguments straight to the stored content lambda, so the selected branch runs inside the caller's
 * composition. Each branch composes its screen first and then calls titleCallback in that same
 * composition, so the title is reported again on every recomposition.
 */
package com.prilelor.uvnative.presentation.nav_graph

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.soltarel.R
import com.prilelor.uvnative.presentation.ui.account.account.AccountRoute
import com.prilelor.uvnative.presentation.ui.delete_account.DeleteAccountIntroScreen
import com.prilelor.uvnative.presentation.ui.delete_account.FinishDeleteAccountScreen
import com.prilelor.uvnative.presentation.ui.delete_account.VerifyDeleteAccountRoute
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsRoute
import com.prilelor.uvnative.presentation.ui.pairtv.PairTvViewModel
import com.prilelor.uvnative.presentation.ui.pairtv.pairtv.PairTvScreen
import com.prilelor.uvnative.presentation.ui.pricing.PlansRoute
import com.prilelor.uvnative.presentation.ui.settings.language.LanguageSelectionScreen
import com.prilelor.uvnative.presentation.ui.settings.settings_main.HelpCenterScreen
import com.prilelor.uvnative.presentation.ui.settings.settings_main.ShareInvitationScreen
import com.prilelor.uvnative.presentation.ui.settings.settings_main.VpnSettingsRoute
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingRoute
import com.prilelor.uvnative.presentation.ui.settings.split_tunneling.SplitTunnelingSearchRoute
import com.prilelor.uvnative.presentation.ui.specialoffer.SpecialOfferScreen
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsRoute
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionDetailRoute
import com.prilelor.uvnative.presentation.ui.subscription.SubscriptionsRoute

/**
 * screenIndex is set once in the constructor, so each instance always shows the same screen. Any
 * value outside 0 to 15, including negatives, falls through to the account screen.
 */
@Suppress("UNCHECKED_CAST")
class NavDestinationContent(
    private val navController: NavHostController,
    private val titleCallback: (String, Boolean) -> Unit,
    private val screenIndex: Int) : (Any?, Any?, Composer, Int) -> Unit {

    /**
     * No branch reads scope or backStackEntry. Screens get their data from navController or their
     * own view models instead.
     */
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, backStackEntry ->
        when(screenIndex){
            0 -> {


                // hiltViewModel takes the view model from the current LocalViewModelStoreOwner,
                // which for a NavHost destination is its back stack entry. The instance therefore
                // survives recomposition and lasts as long as that entry.
                val pairTvViewModel = hiltViewModel<PairTvViewModel>()
                // collectAsState subscribes to the state flow and triggers recomposition whenever
                // it emits a new value.
                val pairTvState by pairTvViewModel.state.collectAsState()
                PairTvScreen(
                    state = pairTvState,
                    onEvent = PairTvEventFunction(pairTvViewModel),
                    onBack = { navController.popBackStack()}
                )

                // This is the only branch that resolves its title from a string resource, so only
                // this title follows the app locale. The other branches pass literal text.
                val title = stringResource(R.string.pair_tv_title)
                titleCallback(title, false)
            }

            1 -> {
                SpecialOfferScreen(navController = navController)
                titleCallback("Special Offer", true)
            }

            // The branch passes identical pop actions for both callbacks, so picking a config
            // behaves exactly like pressing back.
            2 -> {
                // No DNS route is registered in this graph: a picked config (onAddConfig) and back both pop
                // this entry.
                MyConfigsRoute(onAddConfig = {navController.popBackStack()}, onBack = {navController.popBackStack()})

                titleCallback("My Configs", false)

            }
            3 -> {
                PlansRoute(navController = navController)
                titleCallback("Pricing", false)
            }
            4 -> {
                VerifyDeleteAccountRoute(navController = navController)
                titleCallback("verify delete account", false)
            }


            // Branches 5 and 6 report an empty title with false. Branches 10, 12 and the fallback
            // report an empty title with true.
            5 -> {
                ShareInvitationScreen(navController)
                titleCallback("", false)
            }
            6 -> {
                HelpCenterScreen(navController)
                titleCallback("", false)
            }


            // Branches 7 and 8 report the same "Checkout" title for different routes, and branches
            // 14 and 15 share "Split Tunneling".
            7 -> {
                SubscriptionDetailRoute(navController = navController)
                titleCallback("Checkout", false)
            }
            8 -> {
                SubscriptionsRoute(navController = navController)
                titleCallback("Checkout", false)
            }

            9 -> {
                StatisticsRoute(navController = navController)
                titleCallback("Statistics", false)
            }


            10 -> {
                DeleteAccountIntroScreen(navController = navController)
                titleCallback("", true)
            }


            11 -> {
                FinishDeleteAccountScreen(navController = navController)
                titleCallback("finish delete account", true)
            }

            12 -> {
                LanguageSelectionScreen(navController = navController)
                titleCallback("", true)
            }

            13 -> {
                VpnSettingsRoute(navController = navController)
                titleCallback("Vpn Settings Screen",false)
            }
            14 -> {
                SplitTunnelingRoute(navController = navController)
                titleCallback("Split Tunneling",false)
            }
            15 -> {
                SplitTunnelingSearchRoute(navController = navController)
                titleCallback("Split Tunneling", false)
            }

            else -> {
                AccountRoute(navController)
                titleCallback("", true)
            }
        }
    }

    /**
     * The cast lets the four-argument invoke receive the caller's Composer and changed bitmask
     * unchanged. Recomposition and skipping are therefore decided by the caller's composition, not
     * by this wrapper.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
