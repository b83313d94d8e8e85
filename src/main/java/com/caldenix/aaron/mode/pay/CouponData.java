/*
 * Describes one coupon with string fields and exposes its price as a number and its usability as a
 * boolean.
 */
package com.caldenix.aaron.mode.pay;

public class CouponData {
    public String id = "";
    public String name = "";
    public String price = "";
    public String stopdate = "";
    public String stint_title = "";
    public String status = "";
    public int scope = 1;
    public int type = 1;
    public String scope_value = "";
    public String s_id = "";

    public CouponData() {
    }

    public CouponData(String price, String stint_title) {
        this.price = price;
        this.stint_title = stint_title;
    }

    /**
     * An unparsable price such as the default "" gives 0, while a null price throws
     * NullPointerException because only NumberFormatException is caught.
     */
    public double getPriceV() {
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only status exactly "1" counts as usable.
     */
    public boolean canUse() {
        return "1".equals(status);
    }
}
