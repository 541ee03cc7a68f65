package com.prilelor.uvnative.presentation.nav_graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.prilelor.uvnative.presentation.ui.home.HomeViewModel;
import com.prilelor.uvnative.presentation.ui.main.AppConfiguration;
import com.prilelor.uvnative.presentation.ui.main.MainViewModel;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.AddConfigSheetKt;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.MyConfigsScreenKt;
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.SubscriptionGroup;
import com.prilelor.uvnative.presentation.ui.splash.SplashScreenKt;
import com.prilelor.uvnative.presentation.ui.survey.SurveyScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class backs several composable lambdas; lambdaId picks the screen function invoke
 * calls, and the four captures are cast to that function's parameter types, so the constructor
 * used must fit the branch.
 */
public final class NavGraphComposable implements Function2 {
    public final int lambdaId;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Fixes lambdaId to 1, the add-config sheet content, with the captures in its parameter order.
     */
    public NavGraphComposable(State configState, Function1 onChange, Function0 onConfirm, Function0 onDismiss) {
        lambdaId = 1;
        this.firstCapture = configState;
        this.secondCapture = onChange;
        this.thirdCapture = onConfirm;
        this.fourthCapture = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (lambdaId) {
            case 0:
                // Captures are cast in order as nav controller, home view model, main view model
                // and content lambda, with flags from updateChangedFlags(3073).
                NavGraphKt.AppNavHost(
                    (NavHostController) this.firstCapture, (HomeViewModel) this.secondCapture, (MainViewModel) this.thirdCapture,
                    (Function2) this.fourthCapture,
                    (Composer) composerArg,
                    RecomposeScopeImplKt.updateChangedFlags(3073)
                );
                break;
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a boxed Integer; null here throws on unboxing.
                    int changed = (Integer) changedArg;
                    // Skips the content when the composer reports nothing to recompose
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        AddConfigSheetKt.AddConfigSheetContent(
                            (State) this.firstCapture, (Function1) this.secondCapture,
                            (Function0) this.thirdCapture, (Function0) this.fourthCapture,
                            null, composer, 0, 16
                        );
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                MyConfigsScreenKt.SubscriptionGroupCard(
                    (SubscriptionGroup) this.firstCapture, (Set) this.secondCapture,
                    (Function1) this.thirdCapture, (Function0) this.fourthCapture,
                    (Composer) composerArg,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                );
                break;
            case 3:
                // The modifier lives in fourthCapture and the view model in thirdCapture, matching
                // the lambdaId 3 constructor, which stores them against their parameter order.
                SplashScreenKt.SplashScreen(
                    (AppConfiguration) this.firstCapture, (Function0) this.secondCapture,
                    (Modifier) this.fourthCapture, (MainViewModel) this.thirdCapture,
                    (Composer) composerArg,
                    RecomposeScopeImplKt.updateChangedFlags(1), 0
                );
                break;
            // Any id other than 0 to 3 lands here, so the captures must then be a Modifier, List,
            // Function1 and String.
            default:
                SurveyScreenKt.SurveyOptions(
                    (Modifier) this.firstCapture, (List) this.secondCapture,
                    (Function1) this.thirdCapture, (String) this.fourthCapture,
                    (Composer) composerArg,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                );
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes lambdaId to 3, the splash screen.
     */
    public NavGraphComposable(AppConfiguration configuration, Function0 onFinished, Modifier modifier, MainViewModel mainViewModel, int flags) {
        lambdaId = 3;
        this.firstCapture = configuration;
        this.secondCapture = onFinished;
        this.fourthCapture = modifier;
        this.thirdCapture = mainViewModel;
    }

    /**
     * The caller chooses lambdaId and must pass captures in the order that branch casts them.
     */
    public NavGraphComposable(Object first, Object second, Object third, Object fourth, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
        this.fourthCapture = fourth;
    }
}
