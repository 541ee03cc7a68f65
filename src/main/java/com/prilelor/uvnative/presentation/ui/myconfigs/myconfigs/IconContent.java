/*
 * Draws a single icon from a drawable resource id as a Compose content function, with the resource
 * id, tint and content description captured at construction.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {

    public final int iconRes;
    public final String contentDescription;
    public final long tint;

    /**
     * tint is a packed colour value held as a long and forwarded unchanged.
     */
    public IconContent(int iconRes, long tint, String contentDescription) {
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Whether (intValue & 3) != 2 and intValue & 1 are passed to composer.q. When it returns
        // false, composer.F() runs and the icon is not drawn on this pass.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            IconKt.a(PainterResources_androidKt.a(this.iconRes, 0, composer), this.contentDescription, null, this.tint, composer, 0, 4);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
