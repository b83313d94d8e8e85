/*
 * Marker interface with no members that bounds BaseP's view type.
 */
package com.caldenix.utils.mvp

open interface BaseV
