/*
 * Stores the arguments of one MultiColorText call and replays them on whatever composer it is
 * invoked with, returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiStyleTextLambda implements Function2 {
    /**
     * Picks the switch branch in invoke and is taken from the constructor's last argument.
     */
    public final int kind;
    public final Pair[] pairs;
    public final Modifier modifier;
    public final int mode;
    public final TextStyle style;
    public final Function1 callback;

    public MultiStyleTextLambda(Pair[] pairs, Modifier modifier, int mode, TextStyle style, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.pairs = pairs;
        this.modifier = modifier;
        this.mode = mode;
        this.style = style;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so every kind value renders MultiColorText with the
        // same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags come from the constant 1 rather than from changedArg, so the value the
                // caller passes in never reaches MultiColorText.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The pairs, modifier, mode, style and callback pass through exactly as captured,
                // and the final argument is always 0.
                MultiStyleTextKt.MultiColorText(this.pairs, this.modifier, this.mode, this.style, this.callback, composer, flags, 0);
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MultiStyleTextKt.MultiColorText(this.pairs, this.modifier, this.mode, this.style, this.callback, composer2, flags2, 0);
                break;
        }
        // Function2 must return an Object, so Unit.INSTANCE stands in for the absence of a result.
        return Unit.INSTANCE;
    }
}
