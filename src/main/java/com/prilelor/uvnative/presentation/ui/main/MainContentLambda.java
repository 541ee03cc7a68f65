/*
 * Holds the composable bodies MainActivity draws, as one Function2 over a Composer and a
 * changed-flags int, with the branch fixed by the constructor used. Variant 0 resolves the dark
 * theme and starts a theme effect. It then shows the global login sheet and nav host once the
 * configuration is fetched and the splash is done, and otherwise the splash screen with a retry
 * action. Variant 1 wraps MainScreenContent in MainScaffold, and variant 2 only sets up the nav
 * host.
 */
package com.prilelor.uvnative.presentation.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.syrania.library.designsystem.theme.AppThemeKtKt;
import com.prilelor.uvnative.presentation.GlobalLoginSheetKt;
import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel;
import com.prilelor.uvnative.presentation.ui.splash.SplashScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainContentLambda implements Function2 {

    /**
     * Set only by the constructors: (navController, activity) gives 1, (activity, navController)
     * gives 0, and the three-argument form gives 2. Argument order alone picks the variant.
     */
    public final int variant;
    public final NavHostController navController;
    public final MainActivity activity;

    public MainContentLambda(NavHostController navController, MainActivity activity) {
        this.variant = 1;
        this.navController = navController;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.navController;
        switch (this.variant) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // Passes whether the low two bits differ from 2, plus the lowest bit. For flags 6,
                // 6 & 3 is 2 and 6 & 1 is 0, so the composer may skip straight to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean darkTheme = AppThemeKtKt.resolveDarkTheme(mainActivity.getMainViewModel().getMainState().getValue().getThemeState(), composer, 0);
                    Boolean darkThemeKey = Boolean.valueOf(darkTheme);
                    boolean changed = composer.changedInstance(mainActivity) | composer.changed(darkTheme);
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The theme callback is rebuilt only when the activity instance or the dark
                    // flag changed, or on first composition when nothing is remembered; otherwise
                    // the stored one is reused.
                    if (changed || remembered == empty) {
                        remembered = mainActivity.onThemeResolved(darkTheme);
                        composer.updateRememberedValue(remembered);
                    }
                    // Keyed on the dark flag, so the effect restarts each time the theme flips.
                    EffectsKt.LaunchedEffect(darkThemeKey, (Function2) remembered, composer, 0);
                    mainActivity.changeSystemBarsTheme(!darkTheme, composer, 0);
                    AppConfiguration appConfiguration = mainActivity.getMainViewModel().getMainState().getValue().getAppConfiguration();
                    // Both conditions must hold: the configuration is AppConfiguration.Fetched and
                    // shouldShowSplash is false. Any other configuration, or a pending splash,
                    // takes the splash branch.
                    if ((appConfiguration instanceof AppConfiguration.Fetched) && !mainActivity.getMainViewModel().getMainState().getValue().getShouldShowSplash()) {
                        // The two branches use different replace-group keys, so Compose keeps
                        // their slots apart when the branch switches.
                        composer.startReplaceGroup(251599985);
                        LoginRegisterViewModel loginRegisterViewModel = (LoginRegisterViewModel) mainActivity.loginRegisterViewModel.getValue();
                        GlobalLoginSheetKt.GlobalLoginSheet(loginRegisterViewModel, composer, 0);
                        mainActivity.setupNavHost(navHostController, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(251771415);
                        MainViewModel mainViewModel = mainActivity.getMainViewModel();
                        boolean activityChanged = composer.changedInstance(mainActivity);
                        Object retryAction = composer.rememberedValue();
                        // The retry action is created once and reused until the activity instance
                        // changes. It runs MainActivityAction case 0, which sends OnRetrySplash.
                        if (activityChanged || retryAction == empty) {
                            retryAction = new MainActivityAction(mainActivity, 0);
                            composer.updateRememberedValue(retryAction);
                        }
                        SplashScreenKt.SplashScreen(appConfiguration, (Function0) retryAction, Modifier.Companion, mainViewModel, composer, 0, 0);
                        composer.endReplaceGroup();
                    }
                    // Called after either branch, so the background is drawn in both states.
                    mainActivity.drawBackground(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The content is wrapped through composableLambda with tracking on and passed
                    // as MainScaffold's content.
                    mainActivity.MainScaffold(ComposableLambdaKt.composableLambda(composer, -1681468721, true, new MainScreenContent(navHostController, mainActivity)), composer, 0);
                }
                return unit;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                // This branch has no skip check and always calls setupNavHost, with flags from
                // updateChangedFlags(1).
                mainActivity.setupNavHost(navHostController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public MainContentLambda(MainActivity activity, NavHostController navController) {
        this.variant = 0;
        this.activity = activity;
        this.navController = navController;
    }

    public MainContentLambda(MainActivity activity, NavHostController navController, int variantTag) {
        this.variant = 2;
        this.activity = activity;
        this.navController = navController;
    }
}
