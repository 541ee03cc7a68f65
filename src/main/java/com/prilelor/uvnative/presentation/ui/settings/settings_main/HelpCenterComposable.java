/*
 * Re-runs HelpCenterContent when invoked with a Composer, passing eight captured content values
 * and two integer flags.
 */
package com.prilelor.uvnative.presentation.ui.settings.settings_main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpCenterComposable implements Function2 {
    /**
     * Flag bits supplied at construction; invoke turns on the lowest bit before passing them on.
     */
    public final int changed;
    /**
     * Passed to HelpCenterContent as the last argument without change, unlike changed.
     */
    public final int defaultFlags;
    public final String footer;
    public final NavController navController;
    public final String description;
    public final String subtitle;
    public final String titleText;
    public final Modifier modifier;
    public final String query;
    public final String section;

    public HelpCenterComposable(Modifier modifier, String query, String titleText, String section, String description, String footer, String subtitle, NavController navController, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.query = query;
        this.titleText = titleText;
        this.section = section;
        this.description = description;
        this.footer = footer;
        this.subtitle = subtitle;
        this.navController = navController;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // ORing with 1 sets the lowest bit and keeps every other bit: a stored 4 becomes 5, while
        // a stored 5 stays 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HelpCenterScreenKt.HelpCenterContent(this.modifier, this.query, this.titleText, this.section, this.description, this.footer, this.subtitle, this.navController, (Composer) obj, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
