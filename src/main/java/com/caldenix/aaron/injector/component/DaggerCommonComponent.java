/*
 * Implements CommonComponent by wiring CommonModule's four provider factories into a chain of
 * cached providers. The Builder takes the module, build() runs initialize once through the
 * constructor, and every getter and inject call then reads from the same providers. Each provider
 * is wrapped in DoubleCheck, so the first get() calls the module method and later calls, from any
 * getter or from inject, return that instance for the life of this component.
 */
package com.caldenix.aaron.injector.component;

import android.content.Context;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.injector.module.CommonModule;
import com.caldenix.aaron.injector.module.CommonModule_ProvideApiFactory;
import com.caldenix.aaron.injector.module.CommonModule_ProvideContextFactory;
import com.caldenix.aaron.injector.module.CommonModule_ProvideRequestHelperFactory;
import com.caldenix.aaron.injector.module.CommonModule_ProvideUserStorageFactory;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.ui.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommonComponent implements CommonComponent {
  private Provider<Context> provideContextProvider;

  private Provider<UserStorage> provideUserStorageProvider;

  private Provider<RequestHelper> provideRequestHelperProvider;

  private Provider<Api> provideApiProvider;

  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built only after the providers it is handed. UserStorage needs
   * Context, RequestHelper needs both, and Api needs RequestHelper and Context; moving a line up
   * would pass a still-null field.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider runs the factory at most once per component, which gives the @Singleton
    // behaviour; a first getApi call triggers RequestHelper, which in turn triggers Context and
    // UserStorage.
    this.provideContextProvider =
        DoubleCheck.provider(CommonModule_ProvideContextFactory.create(builder.commonModule));

    this.provideUserStorageProvider =
        DoubleCheck.provider(
            CommonModule_ProvideUserStorageFactory.create(
                builder.commonModule, provideContextProvider));

    this.provideRequestHelperProvider =
        DoubleCheck.provider(
            CommonModule_ProvideRequestHelperFactory.create(
                builder.commonModule, provideContextProvider, provideUserStorageProvider));

    this.provideApiProvider =
        DoubleCheck.provider(
            CommonModule_ProvideApiFactory.create(
                builder.commonModule, provideRequestHelperProvider, provideContextProvider));
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public RequestHelper getRequestHelper() {
    return provideRequestHelperProvider.get();
  }

  @Override
  public UserStorage getUserStorage() {
    return provideUserStorageProvider.get();
  }

  @Override
  public Api getApi() {
    return provideApiProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Sets the activity's three members from the cached providers, so every injected activity shares
   * the instances the getters return.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    BaseActivity_MembersInjector.injectApi(instance, provideApiProvider.get());
    BaseActivity_MembersInjector.injectHelper(instance, provideRequestHelperProvider.get());
    return instance;
  }

  public static final class Builder {
    private CommonModule commonModule;

    private Builder() {}

    public CommonComponent build() {
      // Without a module every factory would hold null, so build refuses here rather than failing
      // later on the first get().
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonComponent(this);
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }
  }
}
