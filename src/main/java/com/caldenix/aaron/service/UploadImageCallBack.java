/*
 * Image-upload callback whose two hooks do nothing unless overridden.
 */
package com.caldenix.aaron.service;

public abstract class UploadImageCallBack {
    public void onSuccess(String fileKey) {
    }

    public void onFailure(String strMsg) {
    }
}
