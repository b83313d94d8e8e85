/*
 * Public-field user entry for the fan or attention lists DataPool caches.
 */
package com.caldenix.aaron.model;

public class FanOrAttention {
    public String uid;
    public String nicheng;
    public String sex;
    public String face;
    public int isattention;
    public int isauth;
}
