/*
 * Converts a user record of user/get_nicheng_face into the IM's UserInfo.
 */
package com.caldenix.aaron.privateletter.model;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

/**
 * A user record of user/get_nicheng_face (id, nickname, avatar), as the IM user-info cache takes
 * it.
 */
public class BlackListInfo {
    public String uid;
    public String nicheng;
    public String face;

    public UserInfo toRongUserInfo() {
        // An empty or null face gives a null portrait instead of an empty Uri.
        return new UserInfo(uid, nicheng, TextUtils.isEmpty(face) ? null : Uri.parse(face));
    }
}
