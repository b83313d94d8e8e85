/*
 * Holds a related work's texts, counts and author, and sends them through a Parcel with the author
 * as a nested Parcelable. isGame reads the game flag.
 */
package com.caldenix.aaron.mode.circle;

import android.os.Parcel;
import android.os.Parcelable;
import com.caldenix.aaron.mode.UserEntity;

/**
 * A related work (elegant) in a details page; game is "1" for a contest entry.
 */
public class CircleBean implements Parcelable {

    public String id = "";
    public String title = "";
    public String description = "";
    public String cover = "";
    public String hit_count = "0";
    public String game = "0";
    public UserEntity user_items;

    public CircleBean() {
    }

    protected CircleBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        cover = in.readString();
        hit_count = in.readString();
        game = in.readString();
        // The UserEntity class loader is passed so the nested author can be recreated; a
        // user_items that was null when written comes back null.
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(cover);
        dest.writeString(hit_count);
        dest.writeString(game);
        dest.writeParcelable(user_items, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel in) {
            return new CircleBean(in);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };

    public boolean isGame() {
        // Only the exact text "1" counts; "0", an empty string or null all give false.
        return "1".equals(game);
    }
}
