/*
 * A small user reference (uid, face, nicheng, auth) that can be built empty, from three values, or
 * rebuilt from a parcel. The three-argument constructor leaves auth null. writeToParcel and
 * CREATOR must list the four strings in the same order.
 */
package com.caldenix.aaron.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lover parsed from server JSON (Gson) by the older screens.
 */
public class Lover extends BaseModel implements Parcelable {
    private String uid;
    private String face;
    private String nicheng;
    private String auth;

    /**
     * Needed by createFromParcel, which fills the fields after construction.
     */
    public Lover() {
    }

    public Lover(String uid, String face, String nicheng) {
        this.uid = uid;
        this.face = face;
        this.nicheng = nicheng;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are strings, so a swapped order would not fail on read. It would instead
        // put one value into another field, for example face into uid.
        dest.writeString(uid);
        dest.writeString(face);
        dest.writeString(nicheng);
        dest.writeString(auth);
    }

    public static final Parcelable.Creator<Lover> CREATOR = new Parcelable.Creator<Lover>() {
        @Override
        public Lover createFromParcel(Parcel in) {
            Lover o = new Lover();
            o.uid = in.readString();
            o.face = in.readString();
            o.nicheng = in.readString();
            o.auth = in.readString();
            return o;
        }

        @Override
        public Lover[] newArray(int size) {
            return new Lover[size];
        }
    };
}
