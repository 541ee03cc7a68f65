/*
 * Composable body shared by four text renderings, chosen by an int variant: plain body text in two
 * weights, a full-width banner, and the statistics info tag. Variants 0 to 2 draw directly in
 * invoke, using theme colours and typography from AppTheme and a font built from R.font.inter. Any
 * other variant delegates to InfoTag. invoke takes its skip decision from the changed argument it
 * receives, not from stored masks.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.syrania.library.designsystem.theme.AppTheme;
import com.soltarel.R;
import com.prilelor.uvnative.presentation.ui.statistics.StatisticsScreenKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

public final class StyledTextComposable implements Function2<Composer, Integer, Unit> {
    /**
     * 0 and 2 give body text, 1 gives the banner, and any other value gives the info tag. The
     * two-argument constructor always stores 3.
     */
    public final int variant;
    public final String $text;

    // Always renders the statistics info tag; the int argument is not used.
    public StyledTextComposable(String text, int ignored) {
        this.variant = 3;
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        switch (this.variant) {
            case 0:
                // composer.q receives the changed argument's lowest bit and whether its low two
                // bits differ from 2. When it returns false, only composer.F runs and nothing is
                // drawn.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Cases 0 and 2 build the same TextStyle from the body text colour, 14, the
                    // inter font and 24. They differ only in weight: 400 here and 500 in case 2.
                    TextKt.b(this.$text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, new TextStyle(AppTheme.INSTANCE.getColors(composer, 0).getBodyText(), TextUnitKt.c(14), new FontWeight(400), new FontListFontFamily(ArraysKt.c(new Font[]{FontKt.a(R.font.inter, null, 14)})), 0L, 0, 0, TextUnitKt.c(24), 16646104), composer, 0, 0, 131070);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    String text = this.$text;
                    // An empty string draws nothing. Both branches call composer.N, each with its
                    // own key, and close with composer.H.
                    if (text.length() == 0) {
                        composer.N(937811143);
                        composer.H();
                    } else {
                        composer.N(943053956);
                        // The banner modifier starts from Modifier.Companion.a. It passes through
                        // SizeKt.f with 1.0f, then PaddingKt.h, then BackgroundKt.b with the
                        // theme's banner background colour and RectangleShapeKt.a.
                        Modifier modifier = BackgroundKt.b(PaddingKt.h(SizeKt.f(Modifier.Companion.a, 1.0f), 0, 0.0f, 2), AppTheme.INSTANCE.getColors(composer, 0).getBannerBackground(), RectangleShapeKt.a);
                        TextKt.b(text, modifier, AppTheme.INSTANCE.getColors(composer, 0).getBannerContent(), 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, AppTheme.INSTANCE.getTypography(composer, 0).getBannerText(), composer, 0, 0, 130040);
                        composer.H();
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    TextKt.b(this.$text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, new TextStyle(AppTheme.INSTANCE.getColors(composer, 0).getBodyText(), TextUnitKt.c(14), new FontWeight(500), new FontListFontFamily(ArraysKt.c(new Font[]{FontKt.a(R.font.inter, null, 14)})), 0L, 0, 0, TextUnitKt.c(24), 16646104), composer, 0, 0, 131070);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // InfoTag gets a fixed mask of 1 through updateChangedFlags instead of the changed
                // argument.
                StatisticsScreenKt.InfoTag(this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public StyledTextComposable(String text, int variant, byte marker) {
        this.variant = variant;
        this.$text = text;
    }
}
