/*
 * Holds one selectable team or class option with its counts, start date and stock as strings, plus
 * a local isSelect flag. It is Parcelable, and isSelect travels as a byte, 1 for true and 0 for
 * false.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamItem implements Parcelable {

    public String classmate_count;
    public String id;
    public String name;
    public String pay_count;
    public String startdate;
    public String stock;

    /**
     * UI selection state, also carried through the parcel.
     */
    public boolean isSelect;

    public TeamItem() {
    }

    protected TeamItem(Parcel in) {
        classmate_count = in.readString();
        id = in.readString();
        name = in.readString();
        pay_count = in.readString();
        startdate = in.readString();
        stock = in.readString();
        // Any non-zero byte reads back as true.
        isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classmate_count);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(pay_count);
        dest.writeString(startdate);
        dest.writeString(stock);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    public static final Creator<TeamItem> CREATOR = new Creator<TeamItem>() {
        @Override
        public TeamItem createFromParcel(Parcel in) {
            return new TeamItem(in);
        }

        @Override
        public TeamItem[] newArray(int size) {
            return new TeamItem[size];
        }
    };
}
