/*
 * Parcelable pair of type and data strings that can be built directly or from a Parcel, with a
 * toString that prints both fields.
 */
package com.caldenix.aaron.mode.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class WXExtra implements Parcelable {

    public String type;
    public String data ;

    public WXExtra() {
    }

    public WXExtra(String type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "WXExtra{" +
                "type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Reads type and then data, matching the order that writeToParcel uses; the two orders must
     * change together or the fields get swapped.
     */
    protected WXExtra(Parcel in) {
        type = in.readString();
        data = in.readString();
    }

    /**
     * Parcelable requires this field to rebuild single instances and arrays of WXExtra.
     */
    public static final Creator<WXExtra> CREATOR = new Creator<WXExtra>() {
        @Override
        public WXExtra createFromParcel(Parcel in) {
            return new WXExtra(in);
        }

        @Override
        public WXExtra[] newArray(int size) {
            return new WXExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(data);
    }
}
