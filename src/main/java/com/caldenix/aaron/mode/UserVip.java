/*
 * Models a VIP membership whose status code selects one of three cases: "1" active, "2" expired
 * and "0" free. It turns the stored end time in seconds into a date string, a near-expiry check
 * and styled prompts built with SpanUtils. The prompt methods branch on isVip and isOldVip, and
 * the four fields cross component boundaries through a Parcel.
 */
package com.caldenix.aaron.mode;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.caldenix.aaron.utils.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserVip implements Parcelable {
    public String status = "0";
    public String end_date = "0";/** 时间戳 会员有效期 单位为秒 */
    public String type = "-1";
    public String contract_state = "-1"; /** 签约状态 0：已退订 1：未退订 */

    /**
     * Maps "0" and "1" to their labels and returns any other code, such as the default "-1",
     * unchanged.
     */
    public String getContractState() {
        if ("0".equals(contract_state)) {
            return "已退订";
        } else if ("1".equals(contract_state)) {
            return "未退订";
        }
        return contract_state;
    }

    public UserVip() {

    }

    public boolean isVip() {
        return "1".equals(status);
    }

    public boolean isOldVip() {
        return "2".equals(status);
    }

    public boolean isFree() {
        return "0".equals(status);
    }

    /**
     * Converts seconds to milliseconds before building the Date; if end_date is not a number, end
     * stays 0 and the epoch instant is formatted in the device's default time zone.
     */
    public String getVipTime() {
        long end = 0;
        try {
            end = Long.valueOf(end_date) * 1000L;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        Date date = new Date(end);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }


    /**
     * Only an active VIP can get the tip. Remaining days are the millisecond gap divided down to
     * days as a fraction, and the range check is inclusive: an end 3.5 days ahead gives 3.5 and
     * true, while one already past gives a negative value and false.
     */
    public boolean showVipTimeTip() {
        if (!isVip()) return false;
        double time = 0;
        try {
            time = (Long.valueOf(end_date) * 1000L - System.currentTimeMillis()) / 1000.0 / 60.00/60.00/24.00;
            if (time >= 0 && time <= 7) return true;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Active VIPs see their expiry date and expired ones see a prompt to join. Every other status,
     * including free and unknown codes, gets the first-month price offer.
     */
    public SpannableStringBuilder getVipTip() {
        if (isVip()) {
            String str1 = "会员 ";
            String str2 = getVipTime();
            String str3 = " 到期";
            return new SpanUtils().append(str1).append(str2)
                    .setForegroundColor(Color.parseColor("#D79B66"))
                    .append(str3).create();

        }

        if (isOldVip()) {
            return new SpanUtils().append("开通").append("VIP")
                    .setForegroundColor(Color.parseColor("#D79B66"))
                    .append(",海量课程免费学").create();
        } else {
            return new SpanUtils().append("首月仅").append("6元")
                    .setForegroundColor(Color.parseColor("#D79B66"))
                    .append("/月").create();
        }
    }

    public static SpannableStringBuilder getVipTip1() {
        return new SpanUtils().append("开通").append("VIP")
                .setForegroundColor(Color.parseColor("#D79B66"))
                .append("会员,海量课程免费学").create();
    }

    /**
     * Unlike getVipTip, returns null for any status other than "1" or "2", so callers must handle
     * a missing tip.
     */
    public CharSequence getVipFileTip() {
        if (isVip()) {
            String str1 = "会员 ";
            String str2 = getVipTime();
            String str3 = " 到期，届时将无法观看VIP课程";

            return new SpanUtils().append(str1).append(str2)
                    .setForegroundColor(Color.parseColor("#D79B66"))
                    .append(str3).create();

        } else if (isOldVip()) {
            return "会员已过期，重新开通才能观看VIP课程";
        } else {
            return null;

        }
    }


    @Override
    public String toString() {
        return "UserVip{" +
                "status='" + status + '\'' +
                ", end_date='" + end_date + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes status, end_date, type and contract_state, in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.end_date);
        dest.writeString(this.type);
        dest.writeString(this.contract_state);
    }

    /**
     * Values read here replace the field defaults, so a null written out comes back as null, not
     * "0" or "-1".
     */
    protected UserVip(Parcel in) {
        this.status = in.readString();
        this.end_date = in.readString();
        this.type = in.readString();
        this.contract_state = in.readString();
    }

    public static final Parcelable.Creator<UserVip> CREATOR = new Parcelable.Creator<UserVip>() {
        @Override
        public UserVip createFromParcel(Parcel source) {
            return new UserVip(source);
        }

        @Override
        public UserVip[] newArray(int size) {
            return new UserVip[size];
        }
    };
}
