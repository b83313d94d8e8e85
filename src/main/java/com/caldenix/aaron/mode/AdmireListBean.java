/*
 * Holds one donor's id, nickname, avatar and amount as strings, and carries them between
 * components as a Parcel.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One giver of the donate ranking of a course or work.
 */
public class AdmireListBean implements Parcelable {

    public String uid = "";
    public String nicheng = "";
    public String face = "";
    /**
     * The amount is kept as text and is "0" until set.
     */
    public String price = "0";

    public AdmireListBean() {
    }

    protected AdmireListBean(Parcel in) {
        // Reads must follow the order writeToParcel writes: uid, nicheng, face, price. A new field
        // has to be added at the same place in both methods, or values shift into the wrong
        // fields.
        uid = in.readString();
        nicheng = in.readString();
        face = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nicheng);
        dest.writeString(face);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and no file descriptors, hence 0.
        return 0;
    }

    public static final Creator<AdmireListBean> CREATOR = new Creator<AdmireListBean>() {
        @Override
        public AdmireListBean createFromParcel(Parcel in) {
            return new AdmireListBean(in);
        }

        @Override
        public AdmireListBean[] newArray(int size) {
            return new AdmireListBean[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getFace() {
        return face;
    }
}
