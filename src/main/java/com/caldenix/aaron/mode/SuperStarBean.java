/*
 * Carries one recommended star's id, name, cover, prefix, school count and star flag, the element
 * type of GeneralBean's star list. It is Parcelable so stars can be passed between Android
 * components, and writeToParcel and the Parcel constructor must keep the same field order. The two
 * flag helpers turn the star string into a boolean or a View visibility.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SuperStarBean implements Parcelable {
    private String id;
    private String name;
    private String cover;
    private String prefix;
    private String school_count;
    private String star;

    /**
     * 是V 明星
     */
    public boolean isV() {
        // Only the exact string "1" marks a verified star; null, "0" or any other value do not.
        return "1".equals(star);
    }

    public int isStarState() {
        // Maps the same flag to a visibility, so a badge is shown with VISIBLE or removed from
        // layout with GONE.
        return "1".equals(star) ? View.VISIBLE : View.GONE;
    }

    public SuperStarBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSchool_count() {
        return school_count;
    }

    public void setSchool_count(String school_count) {
        this.school_count = school_count;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor below, since a parcel holds values
        // without names.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.prefix);
        dest.writeString(this.school_count);
        dest.writeString(this.star);
    }

    protected SuperStarBean(Parcel in) {
        // Reads back in the order writeToParcel wrote them.
        this.id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.prefix = in.readString();
        this.school_count = in.readString();
        this.star = in.readString();
    }

    public static final Parcelable.Creator<SuperStarBean> CREATOR = new Parcelable.Creator<SuperStarBean>() {
        @Override
        public SuperStarBean createFromParcel(Parcel source) {
            return new SuperStarBean(source);
        }

        @Override
        public SuperStarBean[] newArray(int size) {
            return new SuperStarBean[size];
        }
    };

    @Override
    public String toString() {
        return "SuperStarBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", prefix='" + prefix + '\'' +
                ", school_count='" + school_count + '\'' +
                ", star='" + star + '\'' +
                '}';
    }
}
