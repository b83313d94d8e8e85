/*
 * Callback base class with empty defaults, so subclasses override only what they need.
 */
package com.caldenix.aaron.service;

public abstract class HttpCallBack {

    public void onSuccess(int requestcode,String t) {

    }

    public void onFailure(int requestcode,int errorNo, String strMsg) {

    }

    public void onProgress(int curentSize, int tatalSize) {

    }

   }
