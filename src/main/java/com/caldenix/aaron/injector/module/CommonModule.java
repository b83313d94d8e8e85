/*
 * Supplies app-wide objects to the singleton component from one Context given at construction.
 * UserStorage comes from its own static instance, RequestHelper wraps that storage, and Api
 * combines the helper, an OkHttp client and the context.
 */
package com.caldenix.aaron.injector.module;

import android.content.Context;
import android.util.Log;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.LogInterceptor;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.config.AppConfig;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class CommonModule {
	private final Context context;

	public CommonModule(Context context) {
		this.context = context;
	}

	@Provides @Singleton
	public Context provideContext() {
		return context;
	}

	@Provides
	@Singleton
	UserStorage provideUserStorage(Context context) {
		Log.i("tag:user","singleton");
		return UserStorage.getInstance();
	}

	@Provides
	@Singleton
	RequestHelper provideRequestHelper(Context context, UserStorage userStorage) {
		return new RequestHelper(userStorage);
	}

	@Provides
	@Singleton
	public Api provideApi(RequestHelper helper, Context context) {
		// Connects and reads give up after 8 seconds, and failed connections are not retried; the
		// logging interceptor is added only when AppConfig.debug is set.
		OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
		builder.connectTimeout(8, TimeUnit.SECONDS);
		builder.readTimeout(8, TimeUnit.SECONDS);
		builder.retryOnConnectionFailure(false);
		if (AppConfig.debug) {
			builder.addInterceptor(new LogInterceptor());
		}
		return new Api(helper,builder.build(),context);
	}
}
