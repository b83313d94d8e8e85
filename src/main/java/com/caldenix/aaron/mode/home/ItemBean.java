/*
 * Holds one course or work with every server field as a string, and derives the label, badge and
 * start-time texts from those strings. Parcelable support writes all 25 fields in a fixed order,
 * including the nested user_items and the select flag, and the Parcel constructor reads them back
 * in that order. The VIP checks build on each other: isVipOrFreePay combines isVip, isVipFree and
 * isBoutique, and vipBGLevel and vipState test them in the same order, so VIP wins over
 * limited-free, which wins over paid.
 */
package com.caldenix.aaron.mode.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldenix.aaron.mode.UserEntity;

/**
 * One course (school) or work (elegant) of a home block or list, as the server sends it.
 * vip: "1" VIP course, "2" free for a limited time, other values not VIP; pay_type: "0" free,
 * "1" 980 school, "2" 99 school, "3" homework course; price above 0 marks a boutique (paid) course.
 */
public class ItemBean implements Parcelable {

    public String id = "";
    public String uid = "";
    public String title = "";
    public String name = "";
    public String description = "";
    public String user_description = "";                      // 副标题
    public String cover = "";
    public String url = "";
    public String type = "";
    public String type_id = "";
    public String hit_count = "0";                            // 学习人数
    public String hits = "0";                                 // 播放数
    public String price = "";
    public String pay_type = "0";
    public String vip = "0";
    public String score = "0.0";
    public String volume = "0";                               // 节数
    public String length = "";                                // 时长
    public String degree_text = "";                           // 课程层次
    public String demo_video = "";
    public String is_new = "0";                               // 1:有更新
    public String plan_time = "0";                            // 计划开课时间(秒)
    public String skip_type;                                  // "topic": opens the topic page
    public UserEntity user_items;
    /**
     * select goes into the Parcel as one byte, 1 for true and 0 for false, and any non-zero byte
     * reads back as true.
     */
    public boolean select;

    public ItemBean() {
    }

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected ItemBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        name = in.readString();
        description = in.readString();
        user_description = in.readString();
        cover = in.readString();
        url = in.readString();
        type = in.readString();
        type_id = in.readString();
        hit_count = in.readString();
        hits = in.readString();
        price = in.readString();
        pay_type = in.readString();
        vip = in.readString();
        score = in.readString();
        volume = in.readString();
        length = in.readString();
        degree_text = in.readString();
        demo_video = in.readString();
        is_new = in.readString();
        plan_time = in.readString();
        skip_type = in.readString();
        // user_items is rebuilt with UserEntity's class loader; a null written by writeParcelable
        // comes back as null.
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(user_description);
        dest.writeString(cover);
        dest.writeString(url);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeString(hit_count);
        dest.writeString(hits);
        dest.writeString(price);
        dest.writeString(pay_type);
        dest.writeString(vip);
        dest.writeString(score);
        dest.writeString(volume);
        dest.writeString(length);
        dest.writeString(degree_text);
        dest.writeString(demo_video);
        dest.writeString(is_new);
        dest.writeString(plan_time);
        dest.writeString(skip_type);
        dest.writeParcelable(user_items, flags);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel in) {
            return new ItemBean(in);
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getHit_count() {
        return hit_count;
    }

    public String getHits() {
        return hits;
    }

    public UserEntity getUser_items() {
        return user_items;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the writer's nickname, or an empty string when user_items or its nickname is null,
     * so callers can show it without null checks.
     */
    public String userName() {
        return user_items == null || user_items.getNicheng() == null ? "" : user_items.getNicheng();
    }

    /**
     * A price above 0 (a boutique, paid course); an empty or non-numeric price is not.
     */
    public boolean isBoutique() {
        try {
            // Example: "12.5" gives 12.5 > 0, so true; "0.00" gives false; "abc" throws and is
            // caught as false; null or "" stops at isEmpty with false.
            return !TextUtils.isEmpty(price) && Float.parseFloat(price.trim()) > 0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isZuoye() {
        return "3".equals(pay_type);
    }

    public boolean isVip() {
        return "1".equals(vip);
    }

    /**
     * Free for a limited time for VIP users.
     */
    public boolean isVipFree() {
        return "2".equals(vip);
    }

    /**
     * VIP, free for a limited time or paid: the items that carry a label.
     */
    public boolean isVipOrFreePay() {
        return isVip() || isVipFree() || isBoutique();
    }

    /**
     * Neither VIP, nor free for a limited time, nor paid.
     */
    public boolean isFreeState() {
        return !isVipOrFreePay();
    }

    /**
     * Background level of the label: 0 VIP, 1 free for a limited time, 2 paid.
     */
    public int vipBGLevel() {
        // Order matters: vip "1" with price "9.9" returns 0, not 2. An item with no label also
        // falls through to 0.
        if (isVip()) return 0;
        if (isVipFree()) return 1;
        if (isBoutique()) return 2;
        return 0;
    }

    /**
     * Text of the label: "VIP", "限免", "精品", or two spaces when there is none.
     */
    public String vipState() {
        // Uses the same precedence as vipBGLevel, so a VIP item with a price still reads "VIP".
        if (isVip()) return "VIP";
        if (isVipFree()) return "限免";
        if (isBoutique()) return "精品";
        return "  ";
    }

    public boolean showNew() {
        return "1".equals(is_new);
    }

    /**
     * Converts plan_time from seconds to milliseconds, so "90" becomes 90000. A null, blank or
     * non-numeric value is caught and gives 0, the epoch.
     */
    private long planTimeMillis() {
        try {
            return Long.parseLong(plan_time.trim()) * 1000L;
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Planned start as "HH:mm".
     */
    public String planTimeSS() {
        // A new formatter is made on each call; Locale.CHINA fixes the locale, while the time zone
        // is the device default.
        return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(new java.util.Date(planTimeMillis()));
    }

    /**
     * Planned start as "MM月dd日".
     */
    public String planTimeDay() {
        // With plan_time 0 or unreadable, this shows the epoch's date in the device time zone
        // rather than an empty text.
        return new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.CHINA).format(new java.util.Date(planTimeMillis()));
    }
}
