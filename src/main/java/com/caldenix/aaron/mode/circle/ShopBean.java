/*
 * Holds a shop advert's id, title, cover and link, all empty strings by default, and implements
 * Parcelable so it can be flattened into a Parcel and rebuilt.
 */
package com.caldenix.aaron.mode.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shop advert of a course; shown when it has an id.
 */
public class ShopBean implements Parcelable {

    public String id = "";
    public String title = "";
    public String cover = "";
    public String url = "";

    public ShopBean() {
    }

    /**
     * The four strings come back in the order writeToParcel writes them: id, title, cover, url. A
     * null that was written comes back as null and replaces the empty default.
     */
    protected ShopBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        cover = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    public String getId() {
        return id;
    }
}
