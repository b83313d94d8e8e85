/*
 * Holds three read-only strings: a type, a title and an icon.
 */
package com.caldenix.aaron.ui.multiblock.data

class SchoolF4(val type: String, val title: String, val icon: String)
