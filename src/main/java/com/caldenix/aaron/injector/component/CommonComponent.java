/*
 * Singleton-scoped Dagger component built from CommonModule that hands out the shared context,
 * user storage, request helper and Api. It also fills a BaseActivity's injectable members from
 * those same instances.
 */
package com.caldenix.aaron.injector.component;

import android.content.Context;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.injector.module.CommonModule;
import com.caldenix.aaron.ui.base.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CommonModule.class})
public interface CommonComponent {
	Context getContext();

	RequestHelper getRequestHelper();

	UserStorage getUserStorage();

	Api getApi();

	void inject(BaseActivity baseActivity);
}
