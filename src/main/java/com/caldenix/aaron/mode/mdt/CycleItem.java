/*
 * Plain data holder with three string fields: id, date and count.
 */
package com.caldenix.aaron.mode.mdt;

public class CycleItem  {
    public String id;
    public String date;
    public String count;
}
