package com.prilelor.uvnative.presentation.components;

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
 * colours, slots and properties.
 */
public final class SyraniaBottomSheetComposable implements Function2<Composer, Integer, Unit> {
    public final long $containerColor;
    public final long $contentColor;
    public final Function2<Composer, Integer, Unit> $content;
    public final Function2<Composer, Integer, Unit> $dragHandle;
    /**
     * The header is a ComposableLambdaImpl, while the drag handle and content are plain Function2
     * values.
     */
    public final ComposableLambdaImpl $header;
    public final Function0<Unit> $onDismiss;
    public final ModalBottomSheetProperties $properties;
    public final SheetState $sheetState;
    public final int $$changed;
    public final int $$default;

    public SyraniaBottomSheetComposable(Function0 onDismiss, SheetState sheetState, long containerColor, long contentColor, Function2 dragHandle, Function2 content, ModalBottomSheetProperties properties, ComposableLambdaImpl header, int changed, int defaults) {
        this.$onDismiss = onDismiss;
        this.$sheetState = sheetState;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$dragHandle = dragHandle;
        this.$content = content;
        this.$properties = properties;
        this.$header = header;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        SyraniaBottomSheetKt.SyraniaBottomSheet(this.$onDismiss, this.$sheetState, this.$containerColor, this.$contentColor, (Function2) this.$dragHandle, this.$content, this.$properties, (kotlin.jvm.functions.Function3) this.$header, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
