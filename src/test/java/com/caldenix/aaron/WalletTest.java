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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Wallet and coupons (job 16): the account shows the coin balance and the recharge prices, its
 * purchase records, the balance details and the user's coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        MoneyKit.logIn();
    }

    private static void shows(Activity screen, String... texts) throws InterruptedException {
        List<String> seen = MoneyKit.settleUntil(screen, texts);
        assertTrue(seen.toString(), seen.containsAll(List.of(texts)));
    }

    @Test
    public void balanceRecordsAndCouponsAreListed() throws Exception {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        RouterApp.startMyAccountAty(me);
        MyAccountActivity account = MoneyKit.next(MyAccountActivity.class);
        shows(account, "120", "60", "300");

        account.findViewById(R.id.fl_pay_record).performClick();
        shows(MoneyKit.next(TiaoBiRecordActivity.class), "零基础爵士舞入门", "-980", "充值300跳币", "+300");

        RouterApp.startBalanceDetailsAty(me);
        shows(MoneyKit.next(BalanceDetailsAty.class), "舞友阿杰", "+5.00", "作品打赏");

        RouterApp.startCouponListAty(me, null);
        shows(MoneyKit.next(CouponListAty.class), "新人专享券", "有效期至：2024-12-31", "满100可用");
    }
}
