/*
 * A Function2 callback whose invoke casts its first argument to a Composer and ignores the second.
 */
package com.syrania.library.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays a QualityBar call with the captured value and selected state.
 */
public final class QualityChartPreviewLambda implements Function2 {
  public final float $value;

  public final boolean $selected;

  public QualityChartPreviewLambda(float value, int changed, boolean selected) {
    this.$value = value;
    this.$selected = selected;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // The flags come from the constant 7 on every call, not from anything passed to the
    // constructor.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
    QualityChartKt.QualityBar(this.$value, $selected, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
