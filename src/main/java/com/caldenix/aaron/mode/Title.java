/*
 * Holds a banner's id, title and link and passes them through a Parcel in a fixed order; only
 * title has a getter.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A titled banner (e.g. the VIP banner of a course); shown when title is not empty.
 */
public class Title implements Parcelable {

    public String id = "";
    public String title = "";
    public String url = "";

    public Title() {
    }

    protected Title(Parcel in) {
        // Read in the same order writeToParcel writes, id, title, url; any mismatch would shift
        // values between fields.
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
        }
    };

    public String getTitle() {
        return title;
    }
}
