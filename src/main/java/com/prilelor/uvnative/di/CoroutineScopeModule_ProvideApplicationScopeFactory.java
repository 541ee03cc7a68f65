/*
 * Supplies the CoroutineScope qualified with ApplicationScope. Only injection points carrying that
 * qualifier receive it, and a bare CoroutineScope request is not served by this factory. get
 * forwards to the module's provideApplicationScope with no other inputs. The Singleton scope lets
 * the component hand one scope to every such injection point.
 */
package com.prilelor.uvnative.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.prilelor.uvnative.di.ApplicationScope")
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
public final class CoroutineScopeModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvideApplicationScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // Delegates to the static method, so the scope comes from the module alone.
    return provideApplicationScope(module);
  }

  public static CoroutineScopeModule_ProvideApplicationScopeFactory create(
      CoroutineScopeModule module) {
    return new CoroutineScopeModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(CoroutineScopeModule instance) {
    // A null scope from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
