/*
 * Checks the app's text helpers with literal inputs and exact expected strings. The tests run on a
 * bare Application, so neither App nor TestApp starts and no server or storage setup is needed.
 */
package com.caldenix.aaron;

import android.app.Application;

import com.caldenix.aaron.ext.StringExtKt;
import com.caldenix.aaron.privateletter.model.ModelTools;
import com.caldenix.aaron.privateletter.model.UConversation;
import com.caldenix.aaron.utils.CalendarUtils;
import com.caldenix.aaron.utils.DateUtils;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.utils.MathTools;
import com.welranix.adapter.utils.ExtensionKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The string checks and the count, time and money formats the screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextRulesTest {

    @Test
    public void countsAreShortenedToWanAndYi() {
        // Counts below ten thousand stay as digits. Above that, the count is divided by 10^4 or
        // 10^8 and shown with one decimal: 12345 / 10000 = 1.2345, shown as 1.2 plus the wan
        // suffix. An empty string reads as zero.
        assertEquals("9999", StringUtils.getOmitChar2("9999"));
        assertEquals("1.2万", StringUtils.getOmitChar2("12345"));
        assertEquals("1.2亿", StringUtils.getOmitChar2("120000000"));
        assertEquals("0", StringUtils.getOmitChar2(""));
        // countLimit accepts a string or a long. 123456789 / 10^8 = 1.23..., shown as 1.2 plus the
        // yi suffix, and text that is not a number falls back to zero.
        assertEquals("1.2万", StringExtKt.countLimit("12345"));
        assertEquals("1.2亿", StringExtKt.countLimit(123456789L));
        assertEquals("0", StringExtKt.countLimit("abc"));
    }

    @Test
    public void inputChecks() {
        // isNull trims its input and treats the literal word null as empty, while "0" counts as a
        // value.
        assertTrue(StringUtils.isNull(" null "));
        assertFalse(StringUtils.isNull("0"));
        // A mobile number must have eleven digits and begin with 1: ten digits fail, and so does a
        // leading 2.
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO("23812345678"));
        // Underscores and digits are allowed in a nickname, but a space is not.
        assertTrue(StringUtils.isUserNiCheng("舞者_01"));
        assertFalse(StringUtils.isUserNiCheng("舞 者"));
        // convertInt drops the fraction of a decimal string, so 12.5 gives 12, and returns 0 for
        // text that is not a number.
        assertEquals(12, StringUtils.convertInt("12.5"));
        assertEquals(0, StringUtils.convertInt("abc"));
    }

    @Test
    public void timesAreShownAsAgeOrClock() {
        long now = System.currentTimeMillis();
        // 90 s ago shows as one minute, so partial minutes are dropped. 2 h 1 min ago shows as two
        // hours, and three days back switches to a month-day date in CalendarUtils' format.
        assertEquals("1分钟前", ModelTools.getTime(conversationAt(now - 90_000)));
        assertEquals("2小时前", ModelTools.getTime(conversationAt(now - 2 * 3600_000L - 60_000)));
        long old = now - 3 * 24 * 3600_000L;
        assertEquals(CalendarUtils.format(old, "MM月dd日"), ModelTools.getTime(conversationAt(old)));
        // generateTime takes milliseconds: 3,725,000 ms is 1 h 2 min 5 s, with an unpadded hour.
        // Under an hour, only padded minutes and seconds are shown.
        assertEquals("1:02:05", StringUtils.generateTime(3_725_000));
        assertEquals("01:05", StringUtils.generateTime(65_000));
        // timeToString takes seconds as a string and pads the hour: 3725 s is 01:02:05. Under a
        // minute it shows the seconds with a unit.
        assertEquals("01:02:05", DateUtils.timeToString("3725"));
        assertEquals("45秒", DateUtils.timeToString("45"));
    }

    @Test
    public void moneyAndSizesHaveTwoDecimals() {
        // Every result has two decimals and is rounded, so 9.999 becomes 10.00.
        assertEquals("12.00", MathTools.money("12"));
        assertEquals("10.00", MathTools.money("9.999"));
        assertEquals("12.50", ExtensionKtKt.format2(12.5));
        // 1,572,864 bytes is 1.5 × 1024 × 1024, so 1.50; 2 × 1024^3 bytes gives 2.00.
        assertEquals("1.50", DoubleUtils.long2MB(1_572_864));
        assertEquals("2.00", DoubleUtils.long2GB(2L * 1024 * 1024 * 1024));
    }

    /**
     * Builds a private conversation whose sent time is the only field these checks vary.
     */
    private static UConversation conversationAt(long sentTime) {
        Conversation conversation = new Conversation(Conversation.ConversationType.PRIVATE, "7");
        conversation.setSentTime(sentTime);
        return new UConversation(conversation);
    }
}
