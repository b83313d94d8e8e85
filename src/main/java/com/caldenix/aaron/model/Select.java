/*
 * Mutable selection flag, false until a caller sets it.
 */
package com.caldenix.aaron.model;

public class Select {
    public boolean isSelect=false;
}
