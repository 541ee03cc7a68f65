package app.nav.actions;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.oblenor.library.network.storage.LogOutUtilsKt;
import com.prilelor.uvnative.presentation.ui.paywall.PaywallLambda;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.SequencesKt;

/**
 * Runs one navigation step chosen by variant. Many values share the same call on navController.
 * Any value without its own case, including negatives and values above 28, takes the default
 * branch.
 */
public final class NavigateAction implements Function0 {
    public final int variant;
    public final NavController navController;

    public NavigateAction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavController navController = this.navController;
        switch (this.variant) {
            case 0:
                navController.p();
                return Unit.INSTANCE;
            case 1:
                NavController.o(navController, "delete_account_page", null, 6);
                return Unit.INSTANCE;
            case 2:
                NavController.o(navController, "pair_tv", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController.o(navController, "manage_subscriptions", null, 6);
                return Unit.INSTANCE;
            case 4:
                navController.p();
                return Unit.INSTANCE;
            case 5:
                navController.p();
                return Unit.INSTANCE;
            case 6:
                // The first item from this iterator is skipped, so the search starts at the entry
                // after it.
                Iterator it = CollectionsKt.W(navController.g).iterator();
                if (it.hasNext()) {
                    it.next();
                }
                Iterator it2 = ((ConstrainedOnceSequence) SequencesKt.asSequence(it)).iterator();
                Object obj;
                // Find the nearest earlier entry that is not a navigation graph
                do {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                } while (((NavBackStackEntry) obj).b instanceof NavGraph);
                // Stays null when no entries remain or every remaining one is a NavGraph. Then no
                // flag is written, but navController.p() still runs.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
                if (navBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = (SavedStateHandle) navBackStackEntry.I1.getValue();
                    if (savedStateHandle != null) {
                        // Written on the entry found above, not on the current one, and before
                        // navController.p() runs.
                        savedStateHandle.c(Boolean.TRUE, "shouldShowDeleteFeedback");
                    }
                }
                navController.p();
                return Unit.INSTANCE;
            case 7:
                navController.p();
                return Unit.INSTANCE;
            case 8:
                // The logged-out flag and the event on logOutEvents both come before the move to
                // "profile".
                LogOutUtilsKt.loggedOut = true;
                LogOutUtilsKt.logOutEvents.a(Unit.INSTANCE);
                NavController.r(navController, "profile", false);
                return Unit.INSTANCE;
            case 9:
                navController.p();
                return Unit.INSTANCE;
            case 10:
                navController.p();
                return Unit.INSTANCE;
            case 11:
                navController.p();
                return Unit.INSTANCE;
            case 12:
                NavController.o(navController, "home_page", null, 6);
                return Unit.INSTANCE;
            case 13:
                // Unlike cases 12 and 14, this one reaches "home_page" through navController.n
                // with a PaywallLambda built from 3.
                navController.n("home_page", new PaywallLambda(3));
                return Unit.INSTANCE;
            case 14:
                NavController.o(navController, "home_page", null, 6);
                return Unit.INSTANCE;
            case 15:
                navController.p();
                return Unit.INSTANCE;
            case 16:
                navController.p();
                return Unit.INSTANCE;
            case 17:
                NavController.o(navController, "language_selection", null, 6);
                return Unit.INSTANCE;
            case 18:
                NavController.o(navController, "help_center", null, 6);
                return Unit.INSTANCE;
            case 19:
                navController.p();
                return Unit.INSTANCE;
            case 20:
                NavController.o(navController, "language_selection", null, 6);
                return Unit.INSTANCE;
            case 21:
                NavController.o(navController, "statistics", null, 6);
                return Unit.INSTANCE;
            case 22:
                NavController.o(navController, "account", null, 6);
                return Unit.INSTANCE;
            case 23:
                NavController.o(navController, "color_scheme", null, 6);
                return Unit.INSTANCE;
            case 24:
                navController.p();
                return Unit.INSTANCE;
            case 25:
                navController.p();
                return Unit.INSTANCE;
            case 26:
                NavController.o(navController, "split_tunneling_search", null, 6);
                return Unit.INSTANCE;
            case 27:
                navController.p();
                return Unit.INSTANCE;
            case 28:
                navController.p();
                return Unit.INSTANCE;
            default:
                navController.p();
                return Unit.INSTANCE;
        }
    }
}
