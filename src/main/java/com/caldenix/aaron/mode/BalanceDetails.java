/*
 * A plain record with two checks on its string codes; both compare against a constant, so a null
 * field gives false.
 */
package com.caldenix.aaron.mode;

/**
 * One record of the wallet (wallet/trading_record): calculate is the sign (+/-) put before price; type "withdraw" marks a withdrawal, whose status "1" is done.
 */
public class BalanceDetails {

    public String id = "";
    public String title = "";
    public String price = "";
    public String calculate = "";
    public String inserttime = "";
    public String type = "";
    public String status = "0";
    public UserEntity user_items;

    public boolean isWithdraw() {
        // The constant comes first, so a null type is simply not a withdrawal.
        return "withdraw".equals(type);
    }

    /**
     * A withdrawal that has been paid out.
     */
    public boolean isFinish() {
        return "1".equals(status);
    }
}
