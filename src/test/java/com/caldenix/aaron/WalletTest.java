/*
 * Checks the wallet screens against the local API stub after a login. It opens the account screen
 * from a host activity, clicks through to the purchase records, then starts the balance details
 * and the coupon list from the same host. Each screen must show its expected texts from the stub's
 * data.
 */
package com.caldenix.aaron;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui.coupon.CouponListAty;
import com.caldenix.aaron.ui.pay.BalanceDetailsAty;
import com.caldenix.aaron.ui.pay.account.MyAccountActivity;
import com.caldenix.aaron.ui.pay.account.TiaoBiRecordActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Wallet and coupons: the account shows the coin balance and the recharge prices, its
 * purchase records, the balance details and the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void server() throws Exception {
        // The stub starts once per sandbox and sets app.api.url to its address, before the login
        // that follows.
        ApiServer.start();
        // A stored true consent makes the welcome screen skip its consent dialog, as
        // WelcomeStartTest checks.
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    private static void shows(Activity screen, String... texts) throws InterruptedException {
        // scrollUntil gives back the texts it came across, so on failure the assertion message
        // lists what the screen did show.
        List<String> seen = Screens.scrollUntil(screen, texts);
        assertTrue(seen.toString(), seen.containsAll(List.of(texts)));
    }

    @Test
    public void balanceRecordsAndCouponsAreListed() throws Exception {
        Activity me = Screens.host();
        RouterApp.startMyAccountAty(me);
        MyAccountActivity account = Screens.next(MyAccountActivity.class);
        shows(account, "120", "60", "300");

        // The record row's click starts TiaoBiRecordActivity, which Screens.next then picks up.
        account.findViewById(R.id.fl_pay_record).performClick();
        shows(Screens.next(TiaoBiRecordActivity.class), "零基础爵士舞入门", "-980", "充值300跳币", "+300");

        RouterApp.startBalanceDetailsAty(me);
        shows(Screens.next(BalanceDetailsAty.class), "舞友阿杰", "+5.00", "作品打赏");

        RouterApp.startCouponListAty(me, null);
        shows(Screens.next(CouponListAty.class), "新人专享券", "有效期至：2024-12-31", "满100可用");
    }
}
