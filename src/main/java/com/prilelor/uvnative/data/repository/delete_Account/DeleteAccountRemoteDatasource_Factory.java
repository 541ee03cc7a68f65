package com.prilelor.uvnative.data.repository.delete_Account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DeleteAccountRemoteDatasource. The scope and qualifier metadata are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountRemoteDatasource_Factory implements Factory<DeleteAccountRemoteDatasource> {
  @Override
  public DeleteAccountRemoteDatasource get() {
    throw null;
  }
}
