package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MmkvSplitTunnelingStore_Factory implements Factory<MmkvSplitTunnelingStore> {
  @Override
  public MmkvSplitTunnelingStore get() {
    return new MmkvSplitTunnelingStore();
  }

  public static final class InstanceHolder {
  }
}
