/*
 * Maps the xUtils table coupon_uid_v3, whose single column is the coupon id and also its primary
 * key.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A coupon whose window has been shown, so it is not shown again.
 */
@Table(name = "coupon_uid_v3")
public class CouponUID {
    @Column(name = "id", isId = true)
    private String id;

    /**
     * The empty constructor leaves id null; the one-argument form fills it.
     */
    public CouponUID() {
    }

    public CouponUID(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
