/*
 * Wraps the single summary string, is Parcelable, and offers copy. copy gives an independent
 * object, so changing the copy's summary leaves this one unchanged.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The star (teacher) part of a user: summary is the star's introduction, which the user can edit.
 */
public class Star implements Parcelable {

    public String summary = "";

    public Star() {
    }

    protected Star(Parcel in) {
        summary = in.readString();
    }

    /**
     * A separate Star with the same values.
     */
    public Star copy() {
        // Strings are immutable, so sharing the summary reference still keeps the two objects
        // independent.
        Star star = new Star();
        star.summary = summary;
        return star;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Star> CREATOR = new Creator<Star>() {
        @Override
        public Star createFromParcel(Parcel in) {
            return new Star(in);
        }

        @Override
        public Star[] newArray(int size) {
            return new Star[size];
        }
    };

    @Override
    public String toString() {
        return "Star{summary='" + summary + "'}";
    }
}
