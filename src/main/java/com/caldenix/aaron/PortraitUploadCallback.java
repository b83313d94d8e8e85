/*
 * Handles the result of the portrait upload request: a successful reply is cast to String and
 * passed to the owning UserDataActivity's onPortraitUploaded, while a failure's error text is
 * shown as a short Toast.
 */
package com.caldenix.aaron;

import android.widget.Toast;

import com.caldenix.aaron.tools.OnResultT;

class PortraitUploadCallback extends OnResultT {

    final UserDataActivity activity;

    PortraitUploadCallback(final UserDataActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess1(Object obj) {
        forwardPortrait((String) obj);
    }

    public void forwardPortrait(String resof) {
        activity.onPortraitUploaded(resof);
    }

    @Override
    public void onFailure1(String errorMsg) {
        Toast.makeText(activity.context,errorMsg,Toast.LENGTH_SHORT).show();
    }

}
