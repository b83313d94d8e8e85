/*
 * Declares an empty class with no fields or methods.
 */
package com.caldenix.aaron.ui.main;

public class NeedRefresh {
}
