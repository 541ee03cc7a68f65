/*
 * Supplies MmkvSplitTunnelingStore instances for dependency injection. The store takes no
 * constructor arguments, so this factory holds no state.
 */
package com.prilelor.uvnative.presentation.ui.settings.split_tunneling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MmkvSplitTunnelingStore_Factory implements Factory<MmkvSplitTunnelingStore> {
  public MmkvSplitTunnelingStore_Factory() {
  }

  @Override
  public MmkvSplitTunnelingStore get() {
    // Each call builds a new store; nothing is cached here.
    return newInstance();
  }

  /**
   * create returns a fresh factory object each time.
   */
  public static MmkvSplitTunnelingStore_Factory create() {
    return new MmkvSplitTunnelingStore_Factory();
  }

  public static MmkvSplitTunnelingStore newInstance() {
    return new MmkvSplitTunnelingStore();
  }
}
