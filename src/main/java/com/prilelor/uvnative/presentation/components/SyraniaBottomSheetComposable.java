/*
 * Stores the arguments of one SyraniaBottomSheet call and, when invoked with a composer, passes
 * them back unchanged except for the changed mask. Colours are kept as packed long values, and the
 * insets provider and drag handle as composable functions. Every replay therefore rebuilds the
 * sheet from the same objects rather than from fresh ones.
 */
package com.prilelor.uvnative.presentation.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that builds SyraniaBottomSheet again with the same dismiss handler, sheet state,
 * colours, slots and properties, each in the parameter of the same name.
 */
public final class SyraniaBottomSheetComposable implements Function2<Composer, Integer, Unit> {
    public final long $containerColor;
    public final long $scrimColor;
    public final Function2<Composer, Integer, WindowInsets> $contentWindowInsets;
    public final Function2<Composer, Integer, Unit> $dragHandle;
    /**
     * The sheet content is a ComposableLambdaImpl, while the insets provider and the drag handle are
     * plain Function2 values.
     */
    public final ComposableLambdaImpl $sheetContent;
    public final Function0<Unit> $onDismiss;
    public final ModalBottomSheetProperties $properties;
    /**
     * The same SheetState object is reused, so whatever state it holds carries over between
     * replays.
     */
    public final SheetState $sheetState;
    /**
     * Changed mask of the original call; only its lowest bit is altered on replay.
     */
    public final int $$changed;
    /**
     * Defaults mask, forwarded as is so that defaulted parameters stay defaulted.
     */
    public final int $$default;

    public SyraniaBottomSheetComposable(Function0 onDismiss, SheetState sheetState, long containerColor, long scrimColor, Function2 contentWindowInsets, Function2 dragHandle, ModalBottomSheetProperties properties, ComposableLambdaImpl sheetContent, int changed, int defaults) {
        this.$onDismiss = onDismiss;
        this.$sheetState = sheetState;
        this.$containerColor = containerColor;
        this.$scrimColor = scrimColor;
        this.$contentWindowInsets = contentWindowInsets;
        this.$dragHandle = dragHandle;
        this.$properties = properties;
        this.$sheetContent = sheetContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // The sheet content is cast to Function3 to match the content parameter. The Integer
        // argument of invoke is ignored in favour of the stored masks.
        SyraniaBottomSheetKt.SyraniaBottomSheet(this.$onDismiss, this.$sheetState, this.$containerColor, this.$scrimColor, this.$contentWindowInsets, this.$dragHandle, this.$properties, (kotlin.jvm.functions.Function3) this.$sheetContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
