/*
 * Carries one picture's address and its pixel width and height, and implements Parcelable so the
 * object can be flattened into an Android Parcel and rebuilt from it.
 */
package com.caldenix.aaron.mode.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a work: file is the picture's address.
 */
public class MediaBean implements Parcelable {

    public String file;
    public int width;
    public int height;

    public MediaBean() {
    }

    /**
     * Reads file, width and height in the exact order writeToParcel writes them; changing one side
     * without the other shifts every later value.
     */
    protected MediaBean(Parcel in) {
        file = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild MediaBean objects and arrays from a
     * Parcel.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
