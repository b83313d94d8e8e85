/*
 * Holds the server's answer to a pay request: the order id, one payload per pay channel and the
 * auto flag that isAuto reads.
 */
package com.caldenix.aaron.mode.pay;

/**
 * A payment order: alipay holds the Alipay order string, weixin the WeChat pay request (JSON) or, for an automatic renewal, the signing URL (auto "1").
 */
public class Order {

    public String order_id = "";
    public String alipay = "";
    public String weixin = "";
    public String auto = "0";

    /**
     * weixin is a signing URL for an automatic renewal, not a pay request.
     */
    public boolean isAuto() {
        // Only the exact string "1" counts; "0", "" or null give false.
        return "1".equals(auto);
    }
}
