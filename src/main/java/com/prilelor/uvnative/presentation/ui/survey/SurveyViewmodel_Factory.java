package com.prilelor.uvnative.presentation.ui.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SurveyViewmodel; the graph calls get() whenever it needs an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class SurveyViewmodel_Factory implements Factory<SurveyViewmodel> {
  @Override
  public SurveyViewmodel get() {
    throw null;
  }
}
