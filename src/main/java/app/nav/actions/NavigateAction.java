/*
 * Runs one navigation step on a NavController when invoked, and the integer given at construction
 * picks which step. Most variants either pop the back stack or navigate to a fixed route string.
 * Variant 6 also marks an earlier back-stack entry's saved state before popping. Variant 8 sets a
 * logged-out state, emits a logout event and pops back to "profile". Both fields are final, so an
 * instance always performs the same step, and every branch returns Unit.INSTANCE so it can serve
 * as a Kotlin () -> Unit callback.
 */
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
import kotlin.jvm.functions.Function1;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.SequencesKt;

public final class NavigateAction implements Function0 {
    /**
     * Picks the branch in invoke(); any value outside 0 to 28, negatives included, falls to the
     * default branch, which pops the back stack.
     */
    public final int variant;
    /**
     * Every invocation acts on this one controller, captured at construction.
     */
    public final NavController navController;

    /**
     * The controller comes first here and the variant second.
     */
    public NavigateAction(NavController navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavController navController = this.navController;
        // Several variants share identical bodies (plain popBackStack or the same route), so
        // behaviour depends only on the branch taken, not on the number itself.
        switch (this.variant) {
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                navController.navigate("delete_account_page");
                return Unit.INSTANCE;
            case 2:
                navController.navigate("pair_tv");
                return Unit.INSTANCE;
            case 3:
                navController.navigate("manage_subscriptions");
                return Unit.INSTANCE;
            case 4:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                // Reversing the current back stack puts the top entry first, and the skip below
                // drops it so the search begins one entry lower. For example, [graph, home,
                // settings, delete] reverses to [delete, settings, home, graph]; after skipping
                // delete, settings is the first entry that is not a NavGraph and receives the
                // flag.
                Iterator it = CollectionsKt.reversed(navController.getCurrentBackStack().getValue()).iterator();
                if (it.hasNext()) {
                    it.next();
                }
                // Wrapping the remaining iterator gives a sequence that can be iterated only once,
                // and it is iterated exactly once here.
                Iterator it2 = ((ConstrainedOnceSequence) SequencesKt.asSequence(it)).iterator();
                Object obj;
                // Find the nearest earlier entry that is not a navigation graph
                do {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                } while (((NavBackStackEntry) obj).getDestination() instanceof NavGraph);
                // Stays null when no entries remain or every remaining one is a NavGraph. Then no
                // flag is written, but navController.popBackStack() still runs.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
                if (navBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Written on the entry found above, not on the current one, and before
                        // navController.popBackStack() runs.
                        savedStateHandle.set("shouldShowDeleteFeedback", Boolean.TRUE);
                    }
                }
                navController.popBackStack();
                return Unit.INSTANCE;
            case 7:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                // The logged-out state is set before the event is emitted; the boolean that
                // tryEmit returns is not checked.
                LogOutUtilsKt.setLoggedOut(true);
                LogOutUtilsKt.getLogOutEvents().tryEmit(Unit.INSTANCE);
                // Passing false keeps "profile" itself and removes only the entries above it; the
                // result telling whether that route was found is ignored.
                navController.popBackStack("profile", false);
                return Unit.INSTANCE;
            case 9:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 10:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                // Cases 12 and 14 are identical plain navigations to "home_page".
                navController.navigate("home_page");
                return Unit.INSTANCE;
            case 13:
                // Unlike cases 12 and 14, this one reaches "home_page" through the navigate overload
                // whose options a PaywallLambda built from 3 sets.
                navController.navigate("home_page", (Function1) new PaywallLambda(3));
                return Unit.INSTANCE;
            case 14:
                navController.navigate("home_page");
                return Unit.INSTANCE;
            case 15:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 16:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                // Cases 17 and 20 both open "language_selection" the same way.
                navController.navigate("language_selection");
                return Unit.INSTANCE;
            case 18:
                navController.navigate("help_center");
                return Unit.INSTANCE;
            case 19:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                navController.navigate("language_selection");
                return Unit.INSTANCE;
            case 21:
                navController.navigate("statistics");
                return Unit.INSTANCE;
            case 22:
                navController.navigate("account");
                return Unit.INSTANCE;
            case 23:
                navController.navigate("color_scheme");
                return Unit.INSTANCE;
            case 24:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 26:
                navController.navigate("split_tunneling_search");
                return Unit.INSTANCE;
            case 27:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                navController.popBackStack();
                return Unit.INSTANCE;
            // Reached for 29 and above or any negative variant.
            default:
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
