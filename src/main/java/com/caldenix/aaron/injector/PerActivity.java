/*
 * Runtime-retained injection scope annotation; a component bearing it keeps one instance per
 * binding marked with it.
 */
package com.caldenix.aaron.injector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
