package com.prilelor.uvnative.data.repository.inAppBilling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies AckPurchaseScheduler. The scope and qualifier metadata are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AckPurchaseScheduler_Factory implements Factory<AckPurchaseScheduler> {
  @Override
  public AckPurchaseScheduler get() {
    throw null;
  }
}
