/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.caldenix.aaron;

public class DataBindingTriggerClass {
}
