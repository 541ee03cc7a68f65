package com.prilelor.uvnative;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * injectMembers does nothing, so calling it leaves the MyApplication instance unchanged.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  @Override
  public void injectMembers(MyApplication instance) {
  }
}
