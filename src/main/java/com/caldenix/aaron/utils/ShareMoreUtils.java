/*
 * An empty class with no fields or methods.
 */
package com.caldenix.aaron.utils;

public class ShareMoreUtils {

}
