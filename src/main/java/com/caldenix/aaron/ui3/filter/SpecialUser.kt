/*
 * Holds one user's cover, description, face, nicheng, sex and uid, all as plain strings.
 */
package com.caldenix.aaron.ui3.filter

data class SpecialUser(val cover: String,
                       val description: String,
                       val face: String,
                       val nicheng: String,
                       val sex: String,
                       val uid: String)
