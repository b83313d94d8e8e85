/*
 * Shorthand extension that passes this Int to the shared dip utility and returns its result.
 */
package com.caldenix.aaron.ext

import com.caldenix.utils.dip as utilsDip

inline fun Int.dip(): Int { return utilsDip(this) }
