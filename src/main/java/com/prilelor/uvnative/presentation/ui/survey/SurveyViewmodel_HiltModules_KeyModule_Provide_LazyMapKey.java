package com.prilelor.uvnative.presentation.ui.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the map key for the Provide entry as a compile-time constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class SurveyViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.prilelor.uvnative.presentation.ui.survey.SurveyViewmodel";
}
