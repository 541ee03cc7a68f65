/*
 * Renders one navigation destination per instance as a Function4 whose third argument is the
 * composer. Variant 0 launches a FreemiumNotifClickEffect built from the current AnalyticsHelper
 * and the nav controller. Variant 1 shows the paywall route, variant 2 the notification permission
 * router, and any other value the protocols route followed by a title callback. payload must match
 * the variant: a NavHostController for 0 to 2, a Function2 otherwise.
 */
package com.prilelor.uvnative.presentation.nav_graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavHostController;

import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelperKt;
import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.presentation.ui.notifpermission.PermissionNotificationScreenKt;
import com.prilelor.uvnative.presentation.ui.paywall.PaywallScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.protocols.ProtocolsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NavGraphScreenLambda implements Function4 {
    // Selects which destination this instance renders.
    public final int variant;
    // A NavHostController, or the title callback for the protocols destination.
    public final Object payload;

    public NavGraphScreenLambda(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObj, Object changed) {
        switch (this.variant) {
            case 0: {
                NavHostController navController = (NavHostController) this.payload;
                Composer composer = (Composer) composerObj;
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) composer.consume(LocalAnalyticsHelperKt.getLocalAnalyticsHelper());
                // The bitwise | makes both changedInstance calls run on every pass instead of
                // stopping after the first true, so the composer sees the same calls each time.
                boolean changedInstance = composer.changedInstance(analyticsHelper) | composer.changedInstance(navController);
                Object cached = composer.rememberedValue();
                if (changedInstance || cached == Composer.Companion.getEmpty()) {
                    cached = new FreemiumNotifClickEffect(analyticsHelper, navController, null);
                    composer.updateRememberedValue(cached);
                }
                Function2 effect = (Function2) cached;
                Unit unit = Unit.INSTANCE;
                // Keyed on Unit, LaunchedEffect starts the effect once when this destination
                // enters composition and does not restart it on recomposition, even if a new
                // effect object was remembered above.
                EffectsKt.LaunchedEffect(unit, effect, composer, 0);
                return unit;
            }
            case 1: {
                NavHostController navController = (NavHostController) this.payload;
                Composer composer = (Composer) composerObj;
                PaywallScreenKt.PaywallScreenRoute(null, null, navController, composer, 0, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                NavHostController navController = (NavHostController) this.payload;
                Composer composer = (Composer) composerObj;
                PermissionNotificationScreenKt.PermissionNotificationRouter(null, null, navController, composer, 0, 3);
                return Unit.INSTANCE;
            }
            default: {
                Function2 onDone = (Function2) this.payload;
                Composer composer = (Composer) composerObj;
                ProtocolsScreenKt.ProtocolsRoute(null, composer, 0, 1);
                // Called after ProtocolsRoute on every invocation, with the title Protocols and
                // true. The navigation and permission branches make no such call.
                onDone.invoke("Protocols", Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
