/*
 * Holds a user's profile, counters, follow state, membership and payment flags. Profile setters
 * mark isChange so edits can be detected, and the flag fields hold "1" or "0" strings that the is
 * and has helpers turn into booleans. It is Parcelable: writeToParcel, readFromParcel and the
 * Parcel constructor share one field order, and copy makes a partial clone.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.caldenix.aaron.utils.SpanUtils;
import com.caldenix.utils.R;

/**
 * 用户资料
 */
public class User implements Parcelable {
    // 资料是否被改变
    public boolean isChange = false;
    /**
     * Read by isIdolFree, where false means idol-free.
     */
    public boolean idol = false;
    /**
     * Defaults to empty strings so a new User gives non-null text here; setters and parceling can
     * still put null back.
     */
    private String uid = "";
    private String nicheng = "";
    private String description = "";
    private String phone;
    private String face;
    private String sex;
    private String province;
    private String city;
    private String openid;
    private String apptoken;
    private String cover;
    private String star;
    // 关注
    private String follow_count = "";
    // 获赞
    private String like_count = "";
    private String fans_count = "";
    //收藏
    private String collection_count;
    // 关注状态
    private String follow_status = "";
    // 优惠券数
    public int coupon_count;

    // 「1是，0否」
    public String have_pay_school;

    // 余额
    public float balance;
    /**
     * Parcelled as a long right after balance.
     */
    private long tiaobi;

    // 是否是新用户
    public String feature_status = "0";

    // 会员状态
    public UserVip vip_item;

    /**
     * Calls equals on follow_status itself, so it throws NullPointerException if a setter or
     * parcel left it null; only "1" means followed.
     */
    public boolean isFollow() {
        return follow_status.equals("1");
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getCollection_count() {
        // A null or empty count reads as "0"; any other text is returned as is, even if it is not
        // numeric.
        if (TextUtils.isEmpty(collection_count)) {
            return "0";
        }
        return collection_count;
    }

    public long collectionCount() {
        // Example: "12" gives 12, null or "" give 0, and "abc" makes Long.valueOf throw, which is
        // logged and gives 0.
        if (TextUtils.isEmpty(collection_count)) {
            return 0;
        }

        try {
            return Long.valueOf(collection_count);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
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

    public SpannableStringBuilder getNichengIcon() {
        // Appends the nickname followed by a space, then the VIP badge image only for members.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(nicheng + " ");
        if (isVip()) {
            spanUtils.appendImage(R.drawable.vip_tag_icon3, 2);
        }
        return spanUtils.create();
    }

    public void setNicheng(String nicheng) {
        // Profile setters (nickname, description, face, sex, province, city) set isChange;
        // account, counter and token setters do not.
        this.isChange = true;
        this.nicheng = nicheng;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.isChange = true;
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.isChange = true;
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void changeSex() {
        // Flips between 男 and 女; an empty sex counts as not male, so the first call on it sets 男.
        setSex(isMan() ? "女" : "男");
    }

    public String getSexStr() {
        return isMan() ? "男" : "女";
    }

    public void setSex(String sex) {
        this.isChange = true;
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.isChange = true;
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.isChange = true;
        this.city = city;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    // 是否认证
    public boolean isStar() {
        return "1".equals(star);
    }

    public int isStarState() {
        return "1".equals(star) ? View.VISIBLE : View.GONE;
    }

    public boolean isMan() {
        // Uses contains, so any value that includes 男 counts as male; null or empty gives false.
        if (TextUtils.isEmpty(sex)) {
            return false;
        }
        return sex.contains("男");
    }

    // 判断是否是会员
    public boolean isVip() {
        // A missing vip_item means not a member; isOldVip follows the same rule.
        return vip_item != null ? vip_item.isVip() : false;
    }

    // 判断是否是老会员
    public boolean isOldVip() {
        return vip_item != null ? vip_item.isOldVip() : false;
    }

    public long getTiaobi() {
        return tiaobi;
    }

    public void setTiaobi(long tiaobi) {
        this.tiaobi = tiaobi;
    }

    public void changFollowState() {
        // Toggles "1" and "0" by 1 - status, and "2" would become "-1"; an empty value is left
        // alone, while non-numeric text makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(follow_status)) {
            int status = Integer.parseInt(follow_status);
            status = 1 - status;
            follow_status = status + "";
        }
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Defaults to "1"; although declared below its accessors, field initialisers run before any
     * constructor body.
     */
    private String platform = "1";

    public float getBalance() {
        return balance;
    }

    /**
     * Counters default to the string "0".
     */
    public String school_count = "0";

    // 优雅之星
    public String elegant_count = "0";
    // 点赞
    public String like_content_count = "0";

    // 「1 已实名认证 ,0未实名认证」
    public String realname_status = "";

    public boolean isNewUser() {
        // Each of these flags is true only for the exact string "1".
        return "1".equals(feature_status);
    }

    public boolean isRealName() {
        return "1".equals(realname_status);
    }

    public boolean hasPaySchool() {
        return "1".equals(have_pay_school);
    }

    public boolean hasBalance() {
        // Only a positive balance counts; 0 or negative gives false.
        return balance > 0;
    }

    public User copy() {
        // Copies account, profile, counters, follow state and coupon count, and star_items through
        // Star.copy; fields not listed here, such as balance, vip_item, isChange and idol, keep
        // the defaults of a new User.
        User user = new User();
        user.uid = this.uid;
        user.nicheng = this.nicheng;
        user.description = this.description;
        user.phone = this.phone;
        user.face = this.face;
        user.sex = this.sex;
        user.province = this.province;
        user.city = this.city;
        user.openid = this.openid;
        user.apptoken = this.apptoken;
        user.cover = this.cover;
        user.star = this.star;
        user.follow_count = this.follow_count;
        user.like_count = this.like_count;
        user.fans_count = this.fans_count;
        user.collection_count = this.collection_count;
        user.follow_status = this.follow_status;
        user.coupon_count = this.coupon_count;
        if (this.star_items != null) {
            user.star_items = this.star_items.copy();
        }
        return user;
    }

    public UserAttr interests_items;

    /**
     * The field order here is a contract: readFromParcel and the Parcel constructor read in
     * exactly this order, so a new field has to go in at the same place in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as bytes, 1 or 0.
        dest.writeByte(this.isChange ? (byte) 1 : (byte) 0);
        dest.writeByte(this.idol ? (byte) 1 : (byte) 0);
        dest.writeString(this.uid);
        dest.writeString(this.nicheng);
        dest.writeString(this.description);
        dest.writeString(this.phone);
        dest.writeString(this.face);
        dest.writeString(this.sex);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.openid);
        dest.writeString(this.apptoken);
        dest.writeString(this.cover);
        dest.writeString(this.star);
        dest.writeString(this.follow_count);
        dest.writeString(this.like_count);
        dest.writeString(this.fans_count);
        dest.writeString(this.school_count);
        dest.writeString(this.elegant_count);
        dest.writeString(this.like_content_count);
        dest.writeString(this.collection_count);
        dest.writeString(this.follow_status);
        dest.writeInt(this.coupon_count);
        dest.writeString(this.have_pay_school);
        dest.writeFloat(this.balance);
        dest.writeLong(this.tiaobi);
        dest.writeString(this.feature_status);
        // Nested Parcelables may be null; writeParcelable and readParcelable carry a null entry
        // through.
        dest.writeParcelable(this.vip_item, flags);
        dest.writeString(this.realname_status);
        dest.writeParcelable(this.interests_items, flags);
        dest.writeString(this.platform);
        dest.writeParcelable(this.star_items, flags);
    }

    /**
     * Refills this existing instance from a parcel, matching the constructor below field for
     * field; trainee_info is neither written nor read.
     */
    public void readFromParcel(Parcel source) {
        this.isChange = source.readByte() != 0;
        this.idol = source.readByte() != 0;
        this.uid = source.readString();
        this.nicheng = source.readString();
        this.description = source.readString();
        this.phone = source.readString();
        this.face = source.readString();
        this.sex = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.openid = source.readString();
        this.apptoken = source.readString();
        this.cover = source.readString();
        this.star = source.readString();
        this.follow_count = source.readString();
        this.like_count = source.readString();
        this.fans_count = source.readString();
        this.school_count = source.readString();
        this.elegant_count = source.readString();
        this.like_content_count = source.readString();
        this.collection_count = source.readString();
        this.follow_status = source.readString();
        this.coupon_count = source.readInt();
        this.have_pay_school = source.readString();
        this.balance = source.readFloat();
        this.tiaobi = source.readLong();
        this.feature_status = source.readString();
        // Each nested read passes its own class loader so the creator for that type can be found.
        this.vip_item = source.readParcelable(UserVip.class.getClassLoader());
        this.realname_status = source.readString();
        this.interests_items = source.readParcelable(UserAttr.class.getClassLoader());
        this.platform = source.readString();
        this.star_items = source.readParcelable(Star.class.getClassLoader());
    }

    public Star getStar_items() {
        return star_items;
    }

    public void setStar_items(Star star_items) {
        this.star_items = star_items;
    }

    public User() {
        super();
    }

    public UserIdolInfo trainee_info;

    /**
     * 偶像态信息
     */
    public boolean isIdolFree() {
        // True when idol is false.
        return !idol;
    }

    /**
     * 状态信息
     */
    public String idolTitleState() {
        // Uses trainee_info's real name when present, otherwise the nickname; with no trainee_info
        // and nickname A this gives "【偶像学院】一期生 A 学籍卡".
        String title = nicheng;
        return "【偶像学院】一期生 "
                + (trainee_info != null ? trainee_info.getRealname() : title)
                + " 学籍卡";
    }

    protected User(Parcel in) {
        // Same order as writeToParcel.
        this.isChange = in.readByte() != 0;
        this.idol = in.readByte() != 0;
        this.uid = in.readString();
        this.nicheng = in.readString();
        this.description = in.readString();
        this.phone = in.readString();
        this.face = in.readString();
        this.sex = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.openid = in.readString();
        this.apptoken = in.readString();
        this.cover = in.readString();
        this.star = in.readString();
        this.follow_count = in.readString();
        this.like_count = in.readString();
        this.fans_count = in.readString();
        this.school_count = in.readString();
        this.elegant_count = in.readString();
        this.like_content_count = in.readString();
        this.collection_count = in.readString();
        this.follow_status = in.readString();
        this.coupon_count = in.readInt();
        this.have_pay_school = in.readString();
        this.balance = in.readFloat();
        this.tiaobi = in.readLong();
        this.feature_status = in.readString();
        this.vip_item = in.readParcelable(UserVip.class.getClassLoader());
        this.realname_status = in.readString();
        this.interests_items = in.readParcelable(UserAttr.class.getClassLoader());
        this.platform = in.readString();
        this.star_items = in.readParcelable(Star.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * 明星信息
     */
    private Star star_items;
}
