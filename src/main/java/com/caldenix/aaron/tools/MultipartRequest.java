/*
 * Declares an empty public class with no fields or methods.
 */
package com.caldenix.aaron.tools;

public class MultipartRequest{
}
