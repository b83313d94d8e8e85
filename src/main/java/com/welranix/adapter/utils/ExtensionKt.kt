/*
 * String and number formatting helpers built on String.format, which uses the default locale.
 */
package com.welranix.adapter.utils

fun String.phoneEncryption(): String {
    // Only 11-character strings are masked, so 12345678901 becomes 123****8901; any other length
    // returns an empty string.
    return if (this.length == 11) {
        this.substring(0, 3) + "****" + this.substring(7, 11);
    } else "";
}

fun Int.format2(): String {
    return String.format("%02d", this);
}

fun Float.format1(): String {
    return String.format("%.1f", this);
}

fun Float.format2(): String {
    return String.format("%.2f", this);
}

fun Double.format1(): String {
    return String.format("%.1f", this);
}

fun Double.format2(): String {
    return String.format("%.2f", this);
}

fun Double.percent(): String {
    return String.format("%.1f", this) + " %";
}
