/*
 * Holds a single file string, empty by default.
 */
package com.caldenix.aaron.kotlindata.data

data class Task2Image(val file: String = "")
