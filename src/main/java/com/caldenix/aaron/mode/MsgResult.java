/*
 * Carries one message and its optional Ext through a Parcel. Ext is not Parcelable itself, so its
 * six strings are written inline after a presence flag. The parcel constructor rebuilds Ext only
 * when that flag is 1.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the message lists (message/get_result): ext names the user and the course or work it is about.
 */
public class MsgResult implements Parcelable {

    public String id = "";
    public String content = "";
    public String inserttime = "";
    public Ext ext;

    public MsgResult() {
    }

    protected MsgResult(Parcel in) {
        id = in.readString();
        content = in.readString();
        inserttime = in.readString();
        // A flag of 1 means six Ext strings follow, in the order writeToParcel wrote them; with 0,
        // ext stays null and nothing more is read.
        if (in.readInt() == 1) {
            ext = new Ext();
            ext.id = in.readString();
            ext.type = in.readString();
            ext.uid = in.readString();
            ext.nicheng = in.readString();
            ext.face = in.readString();
            ext.cover = in.readString();
        }
    }

    public static final Creator<MsgResult> CREATOR = new Creator<MsgResult>() {
        @Override
        public MsgResult createFromParcel(Parcel in) {
            return new MsgResult(in);
        }

        @Override
        public MsgResult[] newArray(int size) {
            return new MsgResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(inserttime);
        // The flag lets a null ext be sent. A 0 is followed by nothing, and a 1 by id, type, uid,
        // nicheng, face and cover, which must match the read order in the constructor.
        dest.writeInt(ext == null ? 0 : 1);
        if (ext != null) {
            dest.writeString(ext.id);
            dest.writeString(ext.type);
            dest.writeString(ext.uid);
            dest.writeString(ext.nicheng);
            dest.writeString(ext.face);
            dest.writeString(ext.cover);
        }
    }

    /**
     * The user who caused the message, and the course ("school") or work ("elegant") it is about:
     * id and type; uid is the author of that course or work.
     */
    public static class Ext {
        public String id = "";
        public String type = "";
        public String uid = "";
        public String nicheng = "";
        public String face = "";
        public String cover = "";
    }
}
