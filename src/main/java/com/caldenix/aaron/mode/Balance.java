/*
 * Holds account amounts as strings. The tiaobi setter cuts values down to whole numbers, and
 * getTiaobiV parses the result.
 */
package com.caldenix.aaron.mode;

import com.caldenix.aaron.mode.pay.TiaoBi;

import java.util.List;

public class Balance {
    private String balance;
    private String tiaobi = "0";
    private String total_ticket = "0";
    public String coupon_count = "0";
    public String vip_coupon_title = "";
    public List<TiaoBi> recharge_price_items ;

    public Balance() {
    }

    public Balance(String tiao) {
        tiaobi = tiao;
    }

    public String getTiaobi() {
        return tiaobi;
    }

    /**
     * Expects a non-null value. It cuts at the first '.', so "12.5" becomes "12" and ".5" becomes
     * "0". The String constructor skips this step.
     */
    public void setTiaobi(String tiaobi) {
        this.tiaobi = tiaobi;
        if (tiaobi.contains(".")) {
            int index = tiaobi.indexOf(".");
            if (index == 0)
                this.tiaobi = "0";
            else
                this.tiaobi = tiaobi.substring(0, index);
        }
    }

    /**
     * Falls back to 0 for anything parseInt rejects, such as "", null, or "3.0" passed through the
     * constructor.
     */
    public int getTiaobiV() {
        int v = 0;
        try {
            v = Integer.parseInt(tiaobi);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return v;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotal_ticket() {
        return total_ticket;
    }

    public void setTotal_ticket(String total_ticket) {
        this.total_ticket = total_ticket;
    }
}
