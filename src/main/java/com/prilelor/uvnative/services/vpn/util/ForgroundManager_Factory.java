package com.prilelor.uvnative.services.vpn.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgroundManager_Factory implements Factory<ForgroundManager> {
  @Override
  public ForgroundManager get() {
    // Every call builds a new instance, because this factory keeps no cached copy.
    return new ForgroundManager();
  }

  public static final class InstanceHolder {
  }
}
