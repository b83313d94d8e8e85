/*
 * Stateless helpers for number formatting.
 */
package com.caldenix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字的计算和格式
 */
public class MathTools {

    /**
     * 金额显示两位小数, 如 "12" -> "12.00"; 不是数字时原样返回
     */
    public static String money(String value) {
        // Null or blank input gives "0.00", not the input.
        if (value == null || value.trim().isEmpty()) return "0.00";
        try {
            // Half-up rounding: "2.345" gives "2.35" and "-2.345" gives "-2.35". toPlainString
            // avoids exponent form, so "1E+3" gives "1000.00".
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
