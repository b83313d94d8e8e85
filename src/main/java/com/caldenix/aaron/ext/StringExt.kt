/*
 * Formats positive counts with Chinese units, truncating rather than rounding. Values of at least
 * 10000 get one decimal digit and 万, values of at least 100000000 get one decimal digit and 亿, and
 * zero or negative values give 0. isFreeState is true only for the exact string 0.
 */
package com.caldenix.aaron.ext

fun String.countLimit() : String{
    // Text that is not a number returns 0 instead of throwing.
    var countInt = this.toLongOrNull() ?: return "0"
    if (countInt <= 0) return "0"
    val sb = java.lang.StringBuffer(this)
    when {
        countInt >= 100000000 -> {
            // Keeps all but the last seven digits, so 123456789 becomes 12, then 1.2, and finally
            // 1.2亿.
            sb.delete(sb.length - 7, sb.length)
            sb.insert(sb.length-1, ".")
            sb.append("亿")
        }
        countInt >= 10000 -> {
            // For example, 123456 drops three digits to 123, gains a point before its last digit
            // to give 12.3, and ends as 12.3万; values below 10000 come back unchanged.
            sb.delete(sb.length - 3, sb.length)
            sb.insert(sb.length-1, ".")
            sb.append("万")
        }
    }
    return sb.toString()
}

/**
 * Runs the same digit-trimming steps as the String version on the decimal text of this Long.
 */
fun Long.countLimit() : String{
    val long = this
    var countInt = long
    if (countInt <= 0) return "0"
    val sb = java.lang.StringBuffer(long.toString())
    when {
        countInt >= 100000000 -> {
            sb.delete(sb.length - 7, sb.length)
            sb.insert(sb.length-1, ".")
            sb.append("亿")
        }
        countInt >= 10000 -> {
            sb.delete(sb.length - 3, sb.length)
            sb.insert(sb.length-1, ".")
            sb.append("万")
        }
    }
    return sb.toString()
}

fun String.isFreeState() = this == "0"
