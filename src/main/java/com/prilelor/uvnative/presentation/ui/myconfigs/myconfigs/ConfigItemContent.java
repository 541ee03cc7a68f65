/*
 * Backs three Compose content functions, chosen by the constructor used. The (flag, Function2,
 * Modifier, flags) constructor sets variant 0, which calls AddConfigSheetLayout. The (flag,
 * OwnConfig, Function0) constructor sets variant 1, which draws the trailing label or button of a
 * config row. The (flags, String, Function0, flag) constructor sets variant 2, which calls
 * StatisticsOption. first and second hold different types per variant and are cast back in invoke.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.syrania.library.designsystem.theme.AppTheme;
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigItemContent implements Function2 {

    public final int variant;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * Sets variant 1; function0 becomes the action for both the delay label and the icon button.
     */
    public ConfigItemContent(boolean flag, OwnConfig ownConfig, Function0 function0) {
        this.variant = 1;
        this.flag = flag;
        this.first = ownConfig;
        this.second = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (variant) {
            case 0:
                Function2 function2 = (Function2) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerArg;
                AddConfigSheetKt.AddConfigSheetLayout(flag, function2, modifier, composer, RecomposeScopeImplKt.a(1));
                break;
            case 1:
                // Only delayMillis is read from the config. When it is null and flag is false, the
                // row falls through to the icon-button branch.
                Long delayMillis = ((OwnConfig) first).delayMillis;
                Function0 function0 = (Function0) second;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // intValue & 1 and whether (intValue & 3) != 2 are passed to composer.q. When it
                // returns false, the F call in the else branch runs and nothing is drawn.
                if (composer2.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // Three cases, checked in priority order. flag true shows the byo_testing
                    // label and wins even when delayMillis is set. Otherwise a non-null
                    // delayMillis shows byo_delay_ms text tied to function0. Otherwise function0
                    // goes to an icon button. For example, flag false with delayMillis 120 gives
                    // the delay text built with 120.
                    if (flag) {
                        composer2.N(2041819908);
                        // The testing label and the delay label both start from
                        // PaddingKt.h(companion, 12, 0, 2); only the delay label adds
                        // ClickableKt.c with function0.
                        Modifier paddedModifier = PaddingKt.h(companion, 12, 0, 2);
                        String label = StringResources_androidKt.a(com.soltarel.R.string.byo_testing, composer2);
                        TextStyle labelSmall = AppTheme.getAppTypography(composer2).labelSmall;
                        TextKt.b(label, paddedModifier, AppTheme.getSyraniaColors(composer2).getLabelColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall, composer2, 48, 0, 131064);
                        composer2.H();
                    } else if (delayMillis != null) {
                        composer2.N(2042353666);
                        Modifier clickableModifier = ClickableKt.c(PaddingKt.h(companion, 12, 0, 2), false, null, null, function0, 7);
                        // delayMillis is passed in a one-element array together with the
                        // byo_delay_ms resource.
                        String delayLabel = StringResources_androidKt.b(com.soltarel.R.string.byo_delay_ms, new Object[]{delayMillis}, composer2);
                        TextStyle labelSmall2 = AppTheme.getAppTypography(composer2).labelSmall;
                        // The delay text's colour comes from the clickableColor state value, while
                        // the testing label uses getLabelColor.
                        TextKt.b(delayLabel, clickableModifier, ((Color) ((SnapshotMutableStateImpl) AppTheme.getSyraniaColors(composer2).clickableColor).getValue()).a, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelSmall2, composer2, 0, 0, 131064);
                        composer2.H();
                    } else {
                        composer2.N(2042780939);
                        // function0 and the testDelayIcon content are passed to IconButtonKt.a.
                        IconButtonKt.a(function0, null, false, null, null, ComposableSingletons$MyConfigsScreenKt.testDelayIcon, composer2, 1572864, 62);
                        composer2.H();
                    }
                } else {
                    composer2.F();
                }
                // Variant 1 returns here instead of breaking to the shared return; the result is
                // the same Unit.
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                Function0 function02 = (Function0) second;
                Composer composer3 = (Composer) composerArg;
                // flagsArg is ignored, and the value from RecomposeScopeImplKt.a(7) goes first;
                // flag is passed last, after the string and the callback.
                StatisticsScreenKt.StatisticsOption(RecomposeScopeImplKt.a(7), composer3, str, function02, flag);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets variant 0 for AddConfigSheetLayout, with function2 in first and modifier in second.
     */
    public ConfigItemContent(boolean flag, Function2 function2, Modifier modifier, int flags) {
        this.variant = 0;
        this.flag = flag;
        this.first = function2;
        this.second = modifier;
    }

    /**
     * Sets variant 2 for StatisticsOption, with the label string in first and the callback in
     * second.
     */
    public ConfigItemContent(int flags, String str, Function0 function0, boolean flag) {
        this.variant = 2;
        this.first = str;
        this.flag = flag;
        this.second = function0;
    }
}
