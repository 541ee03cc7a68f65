/*
 * Holds the arguments of a QualityChart call and, when invoked with a Composer, repeats that call
 * with them and returns Unit; the second invoke argument is ignored.
 */
package com.syrania.library.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QualityChartLambda implements Function2 {
  public final int $$changed;

  public final int $$default;

  public final int $data;

  public final Modifier $modifier;

  public final int $style;

  public QualityChartLambda(Modifier modifier, int style, int data, int changed, int defaults) {
    this.$modifier = modifier;
    this.$style = style;
    this.$data = data;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // The lowest bit of the stored changed flags is set before updateChangedFlags adjusts them,
    // while the default mask is passed through unchanged.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
    QualityChartKt.QualityChart(this.$modifier, $style, this.$data, composer, changedFlags, $$default);
    return Unit.INSTANCE;
  }
}
