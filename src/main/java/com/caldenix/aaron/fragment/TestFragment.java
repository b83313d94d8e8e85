/*
 * Declares an empty class with no fields or methods.
 */
package com.caldenix.aaron.fragment;

public class TestFragment {
}
