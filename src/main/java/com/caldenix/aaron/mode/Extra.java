/*
 * Plain holder of a type string and an id string.
 */
package com.caldenix.aaron.mode;

public class Extra {
    public String type;
    public String id;
}
