/*
 * Plain id and title pair, both defaulting to empty strings.
 */
package com.caldenix.aaron.ui.main.task1.data

data class SchoolTag(val id: String ="", val title: String ="")
