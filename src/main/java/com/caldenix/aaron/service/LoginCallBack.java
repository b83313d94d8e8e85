/*
 * Two UI hooks: one shows progress, the other shows content.
 */
package com.caldenix.aaron.service;

public interface LoginCallBack {

    public void showProgress();

    public void showContent();
}
