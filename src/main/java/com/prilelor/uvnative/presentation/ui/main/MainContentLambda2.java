/*
 * Supplies the root content for MainActivity as a Compose content function, built from the font
 * scale, font family, activity and NavHostController it was given. Each call either renders the
 * themed tree or skips it, depending on the composer and the change flags passed in.
 */
package com.prilelor.uvnative.presentation.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.navigation.NavHostController;

import com.syrania.designtokens.AppTypography;
import com.syrania.designtokens.SyraniaColorsKt;
import com.syrania.library.designsystem.theme.AppThemeKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Theme wrapper for the main screen: each run builds typography from the stored font scale and
 * font family, picks the palette from the view model's theme state, and hosts MainContentLambda
 * inside SyraniaTheme.
 */
public final class MainContentLambda2 implements Function2 {

    public final float fontScale;
    public final FontFamily fontFamily;
    public final MainActivity activity;
    public final NavHostController navController;

    public MainContentLambda2(float fontScale, FontFamily fontListFontFamily, MainActivity mainActivity, NavHostController navHostController) {
        this.fontScale = fontScale;
        this.fontFamily = fontListFontFamily;
        this.activity = mainActivity;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // The low two bits of the flags let the composer skip this group; when it does,
        // skipToGroupEnd runs and neither the typography nor the theme is rebuilt.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AppTypography appTypography = new AppTypography(this.fontScale, this.fontFamily);
            // Theme state is read from the current main state value on every run, so a theme
            // change shows on the next recomposition. The same resolution picks darkColors or
            // lightColors and sets the isDarkTheme flag passed beside them.
            boolean isDarkTheme = AppThemeKtKt.resolveDarkTheme(this.activity.getMainViewModel().getMainState().getValue().getThemeState(), composer, 0);
            // The inner content is wrapped as a composable lambda holding the same activity and
            // navController, so MainContentLambda navigates with this controller.
            AppThemeKtKt.SyraniaTheme(AppThemeKtKt.resolveDarkTheme(this.activity.getMainViewModel().getMainState().getValue().getThemeState(), composer, 0)
                    ? SyraniaColorsKt.darkColors() : SyraniaColorsKt.lightColors(), isDarkTheme, appTypography,
                    (Function2) ComposableLambdaKt.composableLambda(composer, 1394996967, true, new MainContentLambda(this.activity, this.navController)), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
