package com.prilelor.uvnative.presentation.ui.pricing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for InAppBilling; get is its only member.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InAppBilling_Factory implements Factory<InAppBilling> {
  @Override
  public InAppBilling get() {
    throw null;
  }
}
