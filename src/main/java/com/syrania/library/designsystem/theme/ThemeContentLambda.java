/*
 * A Function2 that serves two composable wrappers, chosen by variant: 0 runs the captured content
 * lambda directly, and any other variant hands it to AddConfigSheetContent. The one-argument
 * constructor selects variant 0 and the two-argument one selects 1.
 */
package com.syrania.library.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.AddConfigSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function2 {
  public final int variant;

  public final ComposableLambdaImpl $content;

  public ThemeContentLambda(ComposableLambdaImpl content) {
    this.variant = 0;
    this.$content = content;
  }

  public ThemeContentLambda(ComposableLambdaImpl content, int changed) {
    this.variant = 1;
    this.$content = content;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    int variant = this.variant;
    Unit unit = Unit.INSTANCE;
    ComposableLambdaImpl content = this.$content;
    Composer composer = (Composer) composerObject;
    Integer changed = (Integer) changedObject;
    // Only variant 0 uses changedObject, which must be an Integer; the default branch ignores it.
    switch (variant) {
      case 0: {
        // For example, changed 2 gives (2 & 3) == 2, so q receives 0 and false; changed 3 gives 1
        // and true.
        int changedFlags = changed;
        StaticProvidableCompositionLocal localAppTheme = AppThemeKt.LocalAppTheme;
        // Runs the content when the composer asks for it, otherwise skips the group
        if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
          content.invoke(composer, Integer.valueOf(0));
        } else {
          composer.F();
        }
        return unit;
      }
      default: {
        // Flags built from the constant 7 are passed instead of the incoming ones.
        AddConfigSheetKt.AddConfigSheetContent(content, composer, RecomposeScopeImplKt.a(7));
        return unit;
      }
    }
  }
}
