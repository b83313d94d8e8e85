/*
 * Holds a related course with a nested writer and a price string. It implements Parcelable over
 * its six fields and turns the price into a visibility for the price mark through noPrice.
 */
package com.caldenix.aaron.mode.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.text.TextUtils;
import com.caldenix.aaron.mode.UserEntity;

/**
 * A related course (school) in a details page or a star's course list; a price above 0 is a paid course.
 */
public class CourseMTVBean implements Parcelable {

    public String id = "";
    public String title = "";
    public String cover = "";
    public String hit_count = "0";
    public String price = "";
    public UserEntity user_items;

    public CourseMTVBean() {
    }

    protected CourseMTVBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        cover = in.readString();
        hit_count = in.readString();
        price = in.readString();
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(hit_count);
        dest.writeString(price);
        dest.writeParcelable(user_items, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseMTVBean> CREATOR = new Creator<CourseMTVBean>() {
        @Override
        public CourseMTVBean createFromParcel(Parcel in) {
            return new CourseMTVBean(in);
        }

        @Override
        public CourseMTVBean[] newArray(int size) {
            return new CourseMTVBean[size];
        }
    };

    /**
     * Free course: the price is empty, not a number or not above 0.
     */
    public boolean noPrice() {
        try {
            // Example: "" or null gives true at isEmpty; "0" gives 0 <= 0, true; "19.9" gives
            // false; "free" throws and is caught as true. The result is the exact opposite of
            // "price is a positive number".
            return TextUtils.isEmpty(price) || Float.parseFloat(price.trim()) <= 0f;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Visibility of the price mark: VISIBLE for a paid course, GONE otherwise.
     */
    public int getPriceState() {
        // Returns View visibility constants, so the value can be passed directly to setVisibility;
        // GONE also removes the mark's space from the layout.
        return noPrice() ? View.GONE : View.VISIBLE;
    }
}
