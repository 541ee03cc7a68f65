/*
 * Replays one of five composable screen calls on the composer it is invoked with, using arguments
 * captured at construction. Three constructors fill the shared target, value, extra and callback
 * fields. The list constructor always builds kind 0 for CodeInput. The NavController constructor
 * serves kind 1 (ThemeScreen) and the default branch (StatisticsScreen). The State constructor
 * serves kinds 2 (LocationScreen) and 3 (MyConfigsScreen). invoke casts each field back to the
 * type its branch expects, so kind must match the constructor used or a ClassCastException
 * follows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.prilelor.uvnative.presentation.ui.home.locations.LocationScreenKt;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.theme.ThemeScreenKt;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsScreenKt;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * The meaning of value and extra depends on kind. Kind 0 holds text and a modifier. The
     * NavController kinds hold a Boolean or StatisticsState plus a modifier. Kinds 2 and 3 hold
     * functions.
     */
    public final Object value;
    public final Object extra;
    public final int defaults;
    /**
     * Holds the changed mask captured from the original call; every branch ORs in 1 before
     * recomputing the flags.
     */
    public final int changed;
    public final Function1 callback;

    /**
     * Always builds a kind 0 instance, so these arguments only ever reach CodeInput.
     */
    public ScreenContentLambda(SnapshotStateList list, String text, Modifier modifier, Function1 callback, int changed, int defaults) {
        this.kind = 0;
        this.target = list;
        this.value = text;
        this.extra = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing 1 into the stored mask sets its lowest bit before updateChangedFlags
                // runs. For example, a stored 6 is passed as 7, while an odd value such as 5 stays
                // 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags = this.defaults;
                Function1 action = this.callback;
                Modifier modifier = (Modifier) this.extra;
                CodeInputKt.CodeInput((SnapshotStateList) this.target, (String) this.value, modifier, action, composer, flags, defaultFlags);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags2 = this.defaults;
                // If value holds anything but a Boolean, for instance a StatisticsState stored
                // with kind 1, this cast throws ClassCastException.
                ThemeScreenKt.ThemeScreen((NavController) this.target, (Boolean) this.value, this.callback, (Modifier) this.extra, composer2, flags2, defaultFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags3 = this.defaults;
                // Kind 2 reads value as a Function1, while kind 3 below reads the same field as a
                // Function0. A State-built instance must therefore carry the function type its
                // kind expects.
                LocationScreenKt.LocationScreen((State) this.target, this.callback, (Function1) this.value, (Function0) this.extra, composer3, flags3, defaultFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags4 = this.defaults;
                MyConfigsScreenKt.MyConfigsScreen((State) this.target, this.callback, (Function0) this.value, (Function0) this.extra, composer4, flags4, defaultFlags4);
                break;
            // Every kind outside 0 to 3 lands here. A NavController-built instance with any kind
            // other than 1 therefore renders StatisticsScreen and needs a StatisticsState value.
            default:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaultFlags5 = this.defaults;
                StatisticsScreenKt.StatisticsScreen((NavController) this.target, (StatisticsState) this.value, this.callback, (Modifier) this.extra, composer5, flags5, defaultFlags5);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller supplies kind here, so value must be a Boolean for kind 1 and a StatisticsState
     * for a kind that reaches the default branch.
     */
    public ScreenContentLambda(NavController navController, Object value, Function1 callback, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = navController;
        this.value = value;
        this.extra = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Accepts value as a general Function, which invoke narrows to Function1 for kind 2 or
     * Function0 for kind 3.
     */
    public ScreenContentLambda(State state, Function1 callback, Function value, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = state;
        this.callback = callback;
        this.value = value;
        this.extra = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
