/*
 * Wraps CommonModule.provideRequestHelper as a Provider whose get() pulls a Context and then a
 * UserStorage from its two providers and passes them to the module. Resolving the storage may
 * itself run the storage factory first, so the helper is always built last. Every get() makes a
 * new RequestHelper unless the provider is cached, as DaggerCommonComponent does.
 */
package com.caldenix.aaron.injector.module;

import android.content.Context;

import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideRequestHelperFactory implements Factory<RequestHelper> {
  private final CommonModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CommonModule_ProvideRequestHelperFactory(
      CommonModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public RequestHelper get() {
    // A null RequestHelper from the module becomes a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideRequestHelper(mContextProvider.get(), mUserStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_ProvideRequestHelperFactory create(
      CommonModule module,
      Provider<Context> mContextProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CommonModule_ProvideRequestHelperFactory(
        module, mContextProvider, mUserStorageProvider);
  }

  /** Proxies {@link CommonModule#provideRequestHelper(Context, UserStorage)}. */
  public static RequestHelper proxyProvideRequestHelper(
      CommonModule instance, Context context, UserStorage userStorage) {
    // Same call and null check, for arguments the caller has already resolved instead of
    // providers.
    return Preconditions.checkNotNull(
        instance.provideRequestHelper(context, userStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
