/*
 * create wraps three providers, and injectMembers calls each provider's get once per activity. It
 * assigns each result straight to the matching field, in the order userStorage, api, helper. The
 * static inject methods set one field each, which needs those fields to be non-private.
 */
package com.caldenix.aaron.ui.base;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the userStorage, api and helper fields of a BaseActivity from the component's providers.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RequestHelper> helperProvider;

  public BaseActivity_MembersInjector(
      Provider<UserStorage> userStorageProvider,
      Provider<Api> apiProvider,
      Provider<RequestHelper> helperProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiProvider = apiProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<UserStorage> userStorageProvider,
      Provider<Api> apiProvider,
      Provider<RequestHelper> helperProvider) {
    return new BaseActivity_MembersInjector(userStorageProvider, apiProvider, helperProvider);
  }

  /**
   * A fresh get call per injection, so whether activities share an instance is up to each
   * provider.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectUserStorage(instance, userStorageProvider.get());
    injectApi(instance, apiProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectUserStorage(BaseActivity instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectApi(BaseActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectHelper(BaseActivity instance, RequestHelper helper) {
    instance.helper = helper;
  }
}
