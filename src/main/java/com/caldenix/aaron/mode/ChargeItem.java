/*
 * Carries a product id and cover through a Parcel. The constructor reads the fields in the same
 * order writeToParcel writes them: id, then cover.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeItem implements Parcelable {
    public String id; // 	商品id
    public String cover;//商品封面

    public ChargeItem() {}

    protected ChargeItem(Parcel in) {
        id = in.readString();
        cover = in.readString();
    }

    public static final Creator<ChargeItem> CREATOR = new Creator<ChargeItem>() {
        @Override
        public ChargeItem createFromParcel(Parcel in) {
            return new ChargeItem(in);
        }

        @Override
        public ChargeItem[] newArray(int size) {
            return new ChargeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cover);
    }
}
