/*
 * Holds a user's dance, sex, rank and age choices as strings. It turns the numeric rank and age
 * codes into display labels by indexing fixed label arrays, and carries its four string fields
 * through an Android Parcel in a fixed order.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAttr implements Parcelable {
    public String dance = "";
    public String sex = "2"; // 1男 2女
    public String rank = "1";
    public String ageId = "1";

    /**
     * Indexed by the parsed rank code, so indexes 0 and 4 give an empty label and only 1 to 3 give
     * text.
     */
    private String[] rankList = {
            "",
            "新手上路（从零开始学舞蹈）",
            "学舞ING（有基础或正在学习）",
            "大神你懂得（职业或多年经验）",
            ""
    };
    private String[] ageList = {
            "",
            "<18",
            "18-22",
            "23-30",
            ">30"
    };

    public String getRankTitle() {
        try {
            int i = Integer.valueOf(rank);
            return rankList[i];
        } catch (Exception e) {
            return dance;
        }

    }

    /**
     * Parses ageId and uses it as an index into ageList, so "3" gives "23-30"; a non-number or an
     * index outside 0 to 4 throws, and the raw ageId is returned instead.
     */
    public String getAgeTitle() {
        try {
            int i = Integer.valueOf(ageId);
            return ageList[i];
        } catch (Exception e) {
            return ageId;
        }
    }



    public String getSexTitle() {
        if ("1".equals(sex)) {
            return "男";
        } else {
            return "女";
        }
    }

    public UserAttr() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dance);
        dest.writeString(this.sex);
        dest.writeString(this.rank);
        dest.writeString(this.ageId);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every value into the wrong field.
     */
    protected UserAttr(Parcel in) {
        this.dance = in.readString();
        this.sex = in.readString();
        this.rank = in.readString();
        this.ageId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserAttr> CREATOR = new Parcelable.Creator<UserAttr>() {
        @Override
        public UserAttr createFromParcel(Parcel source) {
            return new UserAttr(source);
        }

        @Override
        public UserAttr[] newArray(int size) {
            return new UserAttr[size];
        }
    };
}
