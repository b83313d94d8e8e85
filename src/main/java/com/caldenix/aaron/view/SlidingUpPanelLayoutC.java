/*
 * Declares an empty class that has no fields, methods or behavior.
 */
package com.caldenix.aaron.view;

public class SlidingUpPanelLayoutC {

}
