/*
 * Divides with BigDecimal and formats results to two decimals, including byte counts shown as MB
 * or GB.
 */
package com.caldenix.aaron.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 数值的计算和显示
 */
public class DoubleUtils {

    /**
     * 除法, 除数为 0 时返回 0
     */
    public static double div(double v1, double v2) {
        // A zero divisor gives 0 instead of Infinity or NaN.
        if (v2 == 0) return 0;
        // valueOf goes through the double's decimal string, so 0.1 stays 0.1; the quotient is
        // rounded HALF_UP at 10 places.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String showWith2Dot(double value) {
        // Locale.US always gives a dot as the decimal separator.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 字节数换算成 MB, 保留两位小数
     */
    public static String long2MB(long bytes) {
        // 1572864 bytes / 1048576 = 1.5, shown as "1.50".
        return showWith2Dot(div(bytes, 1024d * 1024));
    }

    /**
     * 字节数换算成 GB, 保留两位小数
     */
    public static String long2GB(long bytes) {
        return showWith2Dot(div(bytes, 1024d * 1024 * 1024));
    }
}
