/*
 * Exposes CommonModule.provideUserStorage as a Provider: get() resolves a Context from the stored
 * provider and hands it to the module. The module returns UserStorage's static instance and logs
 * on each call. Because the component caches this provider, that log line appears once per
 * component when reached through it.
 */
package com.caldenix.aaron.injector.module;

import android.content.Context;

import com.caldenix.aaron.cache.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideUserStorageFactory implements Factory<UserStorage> {
  private final CommonModule module;

  private final Provider<Context> mContextProvider;

  public CommonModule_ProvideUserStorageFactory(
      CommonModule module, Provider<Context> mContextProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UserStorage get() {
    // A null UserStorage from the module surfaces as a NullPointerException with this message
    // rather than as null.
    return Preconditions.checkNotNull(
        module.provideUserStorage(mContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_ProvideUserStorageFactory create(
      CommonModule module, Provider<Context> mContextProvider) {
    return new CommonModule_ProvideUserStorageFactory(module, mContextProvider);
  }

  /** Proxies {@link CommonModule#provideUserStorage(Context)}. */
  public static UserStorage proxyProvideUserStorage(CommonModule instance, Context context) {
    // Direct form taking an already-resolved Context, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideUserStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
