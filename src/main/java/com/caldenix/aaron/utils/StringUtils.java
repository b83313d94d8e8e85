/*
 * Static helpers for checking and formatting text: null and number checks, count abbreviations,
 * playback times, URL encoding, full-width conversion, masked phones, topic tags and colored
 * spans. They share no state. convertInt and getOmitChar2 reuse isNull, so blank and "null" input
 * mean zero.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串的工具类: 判空、数字缩写、时间、编码
 */
public class StringUtils {

    /**
     * 手机号: 1 开头的 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 昵称: 中文、字母、数字和下划线
     */
    private static final Pattern NICHENG = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");

    /**
     * Whole integers only, with an optional minus sign: "-12" matches, but "1.5" and "1e3" do not.
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");

    /**
     * null, "" 或者只有空白, 以及字符串 "null" 都算空
     */
    public static boolean isNull(String str) {
        // Trimming first means "  NULL " also counts as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 任意一个为空就返回 true
     */
    public static boolean isNulls(String... strs) {
        if (strs == null) return true;
        for (String str : strs) {
            if (isNull(str)) return true;
        }
        return false;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str.trim()).matches();
    }

    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean isUserNiCheng(String nicheng) {
        // The input is not trimmed, so a leading or trailing space fails the match.
        return nicheng != null && NICHENG.matcher(nicheng).matches();
    }

    /**
     * 无法转换时返回 0
     */
    public static int convertInt(String str) {
        if (isNull(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                // The decimal fallback truncates toward zero, so "12.7" gives 12 and "-3.9" gives
                // -3. Text beyond the int range, such as "3000000000", saturates at
                // Integer.MAX_VALUE through the cast.
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 数量缩写: 小于一万原样显示, 否则 "1.2万", 一亿以上 "1.2亿"
     */
    public static String getOmitChar(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 100000000) {
            return omit(count / 10000d) + "万";
        } else {
            return omit(count / 100000000d) + "亿";
        }
    }

    /**
     * 与 getOmitChar 相同, 参数为数字字符串; 空值显示 "0", 不是数字时原样返回
     */
    public static String getOmitChar2(String count) {
        if (isNull(count)) return "0";
        try {
            return getOmitChar(Long.parseLong(count.trim()));
        } catch (NumberFormatException e) {
            try {
                // Decimal text is truncated to a whole count first, so "12345.9" is treated as
                // 12345. Text that is neither form comes back untrimmed.
                return getOmitChar((long) Double.parseDouble(count.trim()));
            } catch (NumberFormatException e1) {
                return count;
            }
        }
    }

    private static String omit(double value) {
        // 保留一位小数, 整数时去掉 ".0"
        String s = String.format(Locale.CHINA, "%.1f", Math.floor(value * 10) / 10);
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s;
    }

    /**
     * 毫秒转成 "mm:ss", 超过一小时 "h:mm:ss"
     */
    public static String generateTime(long time) {
        if (time < 0) time = 0;
        // Example: 3725000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05"; 65000 ms gives "01:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 当前时间, 精确到秒, 可作为 id
     */
    public static String getCurrentTime2() {
        // Uses the device's default time zone; two calls within the same second give the same
        // text.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * URL 编码 (UTF-8); null 返回 ""
     */
    public static String toUtf8(String str) {
        if (str == null) return "";
        try {
            // URLEncoder turns spaces into '+' and other reserved or non-ASCII characters into %XX
            // of their UTF-8 bytes. If the charset name is refused, the input is returned
            // unencoded.
            return URLEncoder.encode(str, ConstantUtils.CHARSET_UTF_8);
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * 提交参数用: null 变成 "", 其余 URL 编码 (UTF-8)
     */
    public static String covertUtf8(String str) {
        return toUtf8(str);
    }

    public static String encryptWithMD5(String str) {
        return EncryptUtils.encryptWithMD5(str);
    }

    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 138****1234
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        // Keeps the first three and the last four characters, so the seven-character "1234567"
        // gives "123****4567"; shorter strings come back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 话题: "name" -> "#name#"
     */
    public static String getTag(String name) {
        if (name == null) return "";
        return "#" + name + "#";
    }

    /**
     * 话题: "#name#" -> "name"
     */
    public static String getUnTag(String tag) {
        if (tag == null) return "";
        String s = tag.trim();
        // Strips at most one '#' from each end after trimming: "##a##" gives "#a#", and "#" gives
        // "".
        if (s.startsWith("#")) s = s.substring(1);
        if (s.endsWith("#")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * 文字 [start, end) 部分使用颜色 colorRes
     */
    public static SpannableString getColorText(Context context, String text, int colorRes, int start, int end) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Indices are clamped into the text and end is raised to at least start, so for "abc" with
        // start 1 and end 10 the color covers "bc".
        int s = Math.max(0, Math.min(start, span.length()));
        int e = Math.max(s, Math.min(end, span.length()));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 独家课程标题: 前面加上 "独家" 标签
     */
    public static CharSequence buildExclusiveTitle(Context context, String title) {
        String label = "独家";
        SpannableStringBuilder builder = new SpannableStringBuilder(label).append(" ");
        // Only the label is colored; the exclusive bounds keep the space and the appended title
        // out of the span.
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (title != null) builder.append(title);
        return builder;
    }

    /**
     * 红点数字: 0 隐藏, 大于 99 显示 "99+"
     */
    public static void setNum99(TextView textView, int num) {
        if (textView == null) return;
        if (num <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : String.valueOf(num));
        }
    }
}
