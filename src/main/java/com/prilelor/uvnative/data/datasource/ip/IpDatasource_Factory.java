/*
 * Supplies IpDatasource, which takes no dependencies, so create hands out one shared factory
 * instead of building a new one each time.
 */
package com.prilelor.uvnative.data.datasource.ip;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class IpDatasource_Factory implements Factory<IpDatasource> {
  @Override
  public IpDatasource get() {
    return newInstance();
  }

  public static IpDatasource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IpDatasource newInstance() {
    return new IpDatasource();
  }

  // The JVM initializes this class on the first read of INSTANCE, which creates the shared factory
  // lazily; get still builds a new IpDatasource each time.
  private static final class InstanceHolder {
    static final IpDatasource_Factory INSTANCE = new IpDatasource_Factory();
  }
}
