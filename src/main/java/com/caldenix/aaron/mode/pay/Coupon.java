/*
 * Holds a coupon count, a list of CouponData items and display settings, with accessors that turn
 * the integer flag and the color string into usable values.
 */
package com.caldenix.aaron.mode.pay;

import java.util.List;

public class Coupon {
    public int coupon_count;
    public int new_user = 0;
    public String skin_bg="";
    public String skin_color = "fb8e6a";
    public List<CouponData> items;

    public boolean isNewUser() {
        return new_user == 1;
    }

    public String getSkin_color() {
        // Returns the same default when the field was later set to null or to an empty string.
        if (skin_color == null || skin_color.isEmpty()) return "fb8e6a";
        else {
            return skin_color;
        }
    }
}
