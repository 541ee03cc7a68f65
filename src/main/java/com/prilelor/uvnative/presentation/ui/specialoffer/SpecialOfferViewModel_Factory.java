package com.prilelor.uvnative.presentation.ui.specialoffer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for SpecialOfferViewModel; Hilt's ViewModel map obtains instances
 * through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpecialOfferViewModel_Factory implements Factory<SpecialOfferViewModel> {
  @Override
  public SpecialOfferViewModel get() {
    throw null;
  }
}
