/*
 * Supplies the Context held by a CommonModule to a Dagger graph. create builds the factory for the
 * graph, and proxyProvideContext lets callers that hold only a module get the same value with the
 * same null check.
 */
package com.caldenix.aaron.injector.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideContextFactory implements Factory<Context> {
  private final CommonModule module;

  public CommonModule_ProvideContextFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module's context is handed out as it is; a null context throws here.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_ProvideContextFactory create(CommonModule module) {
    return new CommonModule_ProvideContextFactory(module);
  }

  /** Proxies {@link CommonModule#provideContext()}. */
  public static Context proxyProvideContext(CommonModule instance) {
    // Same null check as get(), for callers that hold a module instance instead of a factory.
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
