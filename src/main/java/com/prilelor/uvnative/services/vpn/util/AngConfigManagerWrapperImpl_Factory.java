package com.prilelor.uvnative.services.vpn.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AngConfigManagerWrapperImpl_Factory implements Factory<AngConfigManagerWrapperImpl> {
  @Override
  public final AngConfigManagerWrapperImpl get() {
    throw null;
  }
}
