/*
 * Supplies the CoroutineDispatcher qualified with IoDispatcher, which keeps it apart from any
 * unqualified CoroutineDispatcher request. The scope metadata is empty, so the binding is unscoped
 * and each get calls provideIoDispatcher again.
 */
package com.prilelor.uvnative.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.prilelor.uvnative.di.IoDispatcher")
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
public final class DispatcherModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final DispatcherModule module;

  public DispatcherModule_ProvideIoDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static DispatcherModule_ProvideIoDispatcherFactory create(DispatcherModule module) {
    return new DispatcherModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(DispatcherModule instance) {
    // Throws if the module returns null, so an injected dispatcher is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
