/*
 * Models a user profile whose flags and counts arrive as strings. Helpers read them by comparing
 * against "1", defaulting empty counts to "0" and adding a size suffix to the avatar URL. VIP
 * state is delegated to a UserVip that setVip creates lazily. The whole object, including the
 * nested UserVip and Star, moves between components through an Android Parcel whose write and read
 * orders must match.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.caldenix.aaron.config.QiniuImageSuffix;

public class UserEntity implements Parcelable {

    private String uid;
    private String nicheng;
    private String face;
    private String sex;
    private String star;
    private String follow_status;
    private String description;
    private String fans_count;
    private String like_count;
    private String platform;
    private String phone;
    private UserVip vip_item;
    public Star star_info;

    /**
     * Sets defaults for most string fields, but description, fans_count and like_count stay null,
     * and vip_item stays null until set; the count getters and isVip allow for this.
     */
    public UserEntity() {
        uid = "0";
        nicheng = "佚名";
        face = "";
        sex = "";
        star = "";
        follow_status = "";
        platform = "1";
        phone = "";
        star_info = new Star();
    }

    /**
     * True only for the exact string "1"; isStar tests the same condition.
     */
    public boolean isV() {
        return "1".equals(star);
    }

    public boolean isFollow() {
        return "1".equals(follow_status);
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getFace() {
        return face;
    }

    /**
     * The size suffix is added only to URLs containing "caldenix" or "qiniu". Other hosts get the
     * bare URL, and an empty face gives "".
     */
    public String getQiFaceSmall() {
        if (TextUtils.isEmpty(face)) return "";

        if (face.contains("caldenix")) {
            return face + QiniuImageSuffix.getFaceSmall();
        }

        if (face.contains("qiniu")) {
            return face + QiniuImageSuffix.getFaceSmall();
        }
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    /**
     * Toggles between "1" and "0"; any other value, including null or "", becomes "1".
     */
    public void changeFollow() {
        follow_status = "1".equals(follow_status) ? "0" : "1";
    }

    public boolean isStar() {
        return "1".equals(star);
    }

    /**
     * Maps the same star test onto view visibility so a layout can bind it directly: "1" shows the
     * view, and anything else hides it with GONE rather than INVISIBLE.
     */
    public int isStarState() {
        return "1".equals(star) ? View.VISIBLE : View.GONE;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null or empty gives "0", otherwise the value is trimmed; a value made only of spaces passes
     * the length test and trims to an empty string.
     */
    public String getFans_count() {
        if (fans_count == null || fans_count.length() == 0) {
            return "0";
        }
        return fans_count.trim();
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getLike_count() {

        if (like_count == null || like_count.length() == 0) {
            return "0";
        }
        return like_count.trim();
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    /**
     * Looks for the character 男 in sex rather than a numeric code and calls contains directly, so
     * sex must not be null, as it can be after a Parcel carried a null.
     */
    public boolean isMan() {
        return sex.contains("男");
    }

    /**
     * With no vip_item, the user counts as not VIP.
     */
    public boolean isVip() {
        if (vip_item != null)
            return vip_item.isVip();
        return false;
    }

    /**
     * Creates the UserVip on first use so later calls only change its status; the other UserVip
     * fields keep their defaults.
     */
    public void setVip(String status) {
        if (vip_item == null) {
            vip_item = new UserVip();
        }
        vip_item.status = status;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Leaves out vip_item.
     */
    @Override
    public String toString() {
        return "UserEntity{" +
                "uid='" + uid + '\'' +
                ", nicheng='" + nicheng + '\'' +
                ", face='" + face + '\'' +
                ", sex='" + sex + '\'' +
                ", star='" + star + '\'' +
                ", follow_status='" + follow_status + '\'' +
                ", description='" + description + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", like_count='" + like_count + '\'' +
                ", platform='" + platform + '\'' +
                ", phone='" + phone + '\'' +
                ", star_info=" + star_info +
                '}';
    }

    public UserVip getVip_item() {
        return vip_item;
    }

    public void setVip_item(UserVip vip_item) {
        this.vip_item = vip_item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nicheng);
        dest.writeString(this.face);
        dest.writeString(this.sex);
        dest.writeString(this.star);
        dest.writeString(this.follow_status);
        dest.writeString(this.description);
        dest.writeString(this.fans_count);
        dest.writeString(this.like_count);
        dest.writeString(this.platform);
        dest.writeString(this.phone);
        // writeParcelable accepts null, so a missing vip_item or star_info is written as null and
        // read back as null rather than as a default object.
        dest.writeParcelable(this.vip_item, flags);
        dest.writeParcelable(this.star_info, flags);
    }

    /**
     * Must read in exactly the order writeToParcel writes; each nested object is loaded with its
     * own class's loader.
     */
    protected UserEntity(Parcel in) {
        this.uid = in.readString();
        this.nicheng = in.readString();
        this.face = in.readString();
        this.sex = in.readString();
        this.star = in.readString();
        this.follow_status = in.readString();
        this.description = in.readString();
        this.fans_count = in.readString();
        this.like_count = in.readString();
        this.platform = in.readString();
        this.phone = in.readString();
        this.vip_item = in.readParcelable(UserVip.class.getClassLoader());
        this.star_info = in.readParcelable(Star.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
