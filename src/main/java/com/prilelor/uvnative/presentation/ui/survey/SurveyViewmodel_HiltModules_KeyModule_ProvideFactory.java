/*
 * Backs KeyModule.provide for Dagger. get always yields Boolean.TRUE, and create hands out one
 * shared factory object held in InstanceHolder.
 */
package com.prilelor.uvnative.presentation.ui.survey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    
    
    "rawtypes"
})
public final class SurveyViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static SurveyViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return true;
  }

  // JVM class initialization runs once, so every create call returns the same object, built the
  // first time create touches this class.
  public static final class InstanceHolder {
    static final SurveyViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SurveyViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
