/*
 * Checks the paying screens against ApiServer with a logged-in user: the course pay sheet of
 * PaySchoolUI, its path to recharge when coins run short, its alipay path, and buying coins
 * through PayTiaobiAty. Each test opens a screen from a host activity and builds the started
 * screen with Screens.next. It then settles until the server's answers are drawn, clicks, and
 * checks the requests ApiServer recorded. The alipay paths are judged only by the order request
 * sent, the screen staying open and no pay-finish value being posted.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui.coursedetails2.pay980.PayFragment;
import com.caldenix.aaron.ui.coursedetails2.pay980.PaySchoolUI;
import com.caldenix.aaron.ui.pay.PayTiaobiAty;
import com.caldenix.aaron.ui.pay.account.MyAccountActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Paying: the course pay sheet shows the course, its price and the wallet; too few coins
 * send the user to recharge; an Alipay payment asks the server for an order and leaves the course
 * unpaid (the stand-in's orders carry no payable Alipay order); buying coins asks for a recharge
 * order the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Runs before each test: it starts ApiServer, marks the privacy agreement as accepted and logs
     * in the default user, so the screens do not stop at those steps.
     */
    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    /**
     * True when some recorded request has exactly this path before its query and contains every
     * fragment given. With no fragments the path alone decides, so requested("school/pay_school")
     * matches any query on that path.
     */
    private static boolean requested(String path, String... params) {
        return ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?")
                && java.util.Arrays.stream(params).allMatch(r::contains));
    }

    @Test
    public void coursePaySheetShowsThePriceAndAlipayLeavesItUnpaid() throws Exception {
        CourseDetail course = new CourseDetail();
        course.setId("101");
        course.setTitle("零基础爵士舞入门");
        course.price = "98.00";
        course.tiaobi = "980";
        Activity details = Screens.host();
        PaySchoolUI.Companion.show(details, course, "课程详情");
        PaySchoolUI pay = Screens.next(PaySchoolUI.class);
        // Waits until the title, the price and the coin balance are drawn; the count of usable
        // coupons is then checked from the same snapshot.
        List<String> seen = Screens.settleUntil(pay, "零基础爵士舞入门", "98.00", "跳币支付（余额：120）");
        assertTrue(seen.toString(), seen.containsAll(List.of("零基础爵士舞入门", "98.00", "跳币支付（余额：120）", "2 张可用")));

        // 120 coins do not buy a 980-coin course: paying with coins opens the account to recharge
        assertEquals("余额不足，请充值", ((TextView) pay.findViewById(R.id.tv_ok)).getText().toString());
        // With the balance short, the ok button goes to recharge; next fails unless
        // MyAccountActivity is the screen that was started.
        pay.findViewById(R.id.iv_ok).performClick();
        Screens.next(MyAccountActivity.class);

        // Kept from before paying, so that assertSame can show no new pay-finish value was posted.
        Object paidBefore = PayFragment.Companion.getPayFinish().getValue();
        // Choosing alipay switches the amount shown to money, with the leading space and currency
        // sign that are asserted.
        pay.findViewById(R.id.ll_alipay).performClick();
        assertEquals(" ¥ 98.00", ((TextView) pay.findViewById(R.id.tv_need_money)).getText().toString());
        pay.findViewById(R.id.iv_ok).performClick();
        Screens.settle();
        assertTrue(ApiServer.get().received().toString(),
                requested("buy_school/get_order", "pay_type=alipay", "id=101"));
        // No school/pay_school request may appear on the alipay path; only the order request is
        // sent.
        assertFalse(requested("school/pay_school"));
        assertFalse(pay.isFinishing());
        assertSame(paidBefore, PayFragment.Companion.getPayFinish().getValue());
    }

    @Test
    public void classCourseWithoutClassesOpensItsPaySheet() throws Exception {
        CourseDetail course = new CourseDetail();
        course.setId("103");
        course.setTitle("21天律动打卡营");
        course.price = "98.00";
        course.tiaobi = "980";
        // pay_type "3" selects the case this test covers: the sheet still opens, and the class row
        // stays GONE.
        course.pay_type = "3";
        PaySchoolUI.Companion.show(Screens.host(), course, "课程详情");
        PaySchoolUI pay = Screens.next(PaySchoolUI.class);
        List<String> seen = Screens.settleUntil(pay, "21天律动打卡营", "98.00");
        assertTrue(seen.toString(), seen.containsAll(List.of("21天律动打卡营", "98.00")));
        assertEquals(View.GONE, pay.findViewById(R.id.l_class).getVisibility());
    }

    @Test
    public void buyingCoinsAsksForARechargeOrder() throws Exception {
        Activity me = Screens.host();
        RouterApp.startMyAccountAty(me);
        MyAccountActivity account = Screens.next(MyAccountActivity.class);
        // The price rows may sit below the screen, so scrollUntil scrolls until "300" has shown;
        // only the balance is asserted here.
        List<String> seen = Screens.scrollUntil(account, "120", "300");
        assertTrue(seen.toString(), seen.contains("120"));

        // rowWith looks only at the rows attached now, which is why the list was scrolled to the
        // 300 row first.
        Screens.rowWith(account.findViewById(R.id.recyclerView), "300").performClick();
        PayTiaobiAty coins = Screens.next(PayTiaobiAty.class);
        coins.findViewById(R.id.btn_alipay).performClick();
        Screens.settle();
        // The recharge order request names the chosen price row, p300, and the alipay pay type.
        assertTrue(ApiServer.get().received().toString(),
                requested("recharge/get_order", "price_id=p300", "pay_type=alipay"));
        assertFalse(coins.isFinishing());
    }
}
