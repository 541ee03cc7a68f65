package com.prilelor.uvnative.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ReviewRepository_Factory implements Factory<ReviewRepository> {
  @Override
  public final ReviewRepository get() {
    throw null;
  }
}
