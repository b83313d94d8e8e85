/*
 * Holds the Context that the manager subclasses use for resources.
 */
package com.caldenix.aaron.service;

import android.content.Context;

public class BaseManager {

    protected Context context;

    public BaseManager(Context context){
        this.context = context;
    }

}
