/*
 * Applies a theme choice: variant 0 uses TRUE, 1 uses null and any other value uses FALSE. Each
 * branch passes that value to updateSplashScreen with the stored activity and sends a
 * MainEvent.OnThemeChanged carrying it through onEvent. Only variant 0 updates the splash screen
 * before sending the event; the others send the event first.
 */
package app.nav.actions;

import android.app.Activity;

import com.prilelor.uvnative.presentation.ui.main.MainEvent;
import com.prilelor.uvnative.presentation.ui.settings.theme.ThemeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeSwitchAction implements Function0 {
    public final int variant;
    public final Activity activity;
    public final Function1 onEvent;

    /**
     * This two-argument form always fixes the variant at 0.
     */
    public ThemeSwitchAction(Activity activity, Function1 onEvent) {
        this.variant = 0;
        this.activity = activity;
        this.onEvent = onEvent;
    }

    /**
     * Parameter order differs from the other constructor: callback, then activity, then variant.
     */
    public ThemeSwitchAction(Function1 function1, Activity activity, int i) {
        this.variant = i;
        this.onEvent = function1;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Boolean valueOf = Boolean.TRUE;
                ThemeScreenKt.updateSplashScreen(valueOf, this.activity);
                this.onEvent.invoke(new MainEvent.OnThemeChanged(valueOf));
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(new MainEvent.OnThemeChanged(null));
                ThemeScreenKt.updateSplashScreen(null, this.activity);
                return Unit.INSTANCE;
            default:
                Boolean bool = Boolean.FALSE;
                this.onEvent.invoke(new MainEvent.OnThemeChanged(bool));
                ThemeScreenKt.updateSplashScreen(bool, this.activity);
                return Unit.INSTANCE;
        }
    }
}
