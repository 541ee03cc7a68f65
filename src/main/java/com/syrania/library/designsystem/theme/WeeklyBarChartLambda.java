/*
 * Captures the arguments of a WeeklyBarChart call (values, selected index, bar width, label,
 * modifier and spacing) and replays the call when invoked with a Composer, returning Unit. The
 * caller sets the variant, but both switch branches make the same call, so the variant does not
 * change the outcome.
 */
package com.syrania.library.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeeklyBarChartLambda implements Function2 {
  public final int variant;

  public final float $barWidth;

  public final String $label;

  public final Modifier $modifier;

  public final float $spacing;

  public final List $values;

  public final int $selectedIndex;

  public WeeklyBarChartLambda(List values, int selectedIndex, float barWidth, String label, Modifier modifier, float spacing, int changed, int variant) {
    this.variant = variant;
    this.$values = values;
    this.$selectedIndex = selectedIndex;
    this.$barWidth = barWidth;
    this.$label = label;
    this.$modifier = modifier;
    this.$spacing = spacing;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    switch (this.variant) {
      case 0: {
        Composer composer = (Composer) composerObject;
        // Flags come from the constant 24577 and the final default mask is always 0, whatever the
        // constructor received.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        WeeklyBarChartKt.WeeklyBarChart($values, this.$selectedIndex, $barWidth, $label, $modifier, $spacing, composer, changedFlags, 0);
        break;
      }
      default: {
        Composer composer = (Composer) composerObject;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        WeeklyBarChartKt.WeeklyBarChart($values, this.$selectedIndex, $barWidth, $label, $modifier, $spacing, composer, changedFlags, 0);
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
