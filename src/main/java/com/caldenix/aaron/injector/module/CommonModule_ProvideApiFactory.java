/*
 * Adapts CommonModule.provideApi to a Provider: each get() resolves a RequestHelper and a Context
 * from the providers given at creation, then calls the module. Every get() builds a new Api and
 * OkHttp client unless the provider is cached, which DaggerCommonComponent does with DoubleCheck
 * so this runs once.
 */
package com.caldenix.aaron.injector.module;

import android.content.Context;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.RequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideApiFactory implements Factory<Api> {
  private final CommonModule module;

  private final Provider<RequestHelper> requestHelperProvider;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideApiFactory(
      CommonModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.requestHelperProvider = requestHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Api get() {
    // A null Api from the module becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        module.provideApi(requestHelperProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonModule_ProvideApiFactory create(
      CommonModule module,
      Provider<RequestHelper> requestHelperProvider,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideApiFactory(module, requestHelperProvider, contextProvider);
  }

  /** Proxies {@link CommonModule#provideApi(RequestHelper, Context)}. */
  public static Api proxyProvideApi(
      CommonModule instance, RequestHelper helper, Context context) {
    // Direct form for arguments already resolved, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideApi(helper, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
