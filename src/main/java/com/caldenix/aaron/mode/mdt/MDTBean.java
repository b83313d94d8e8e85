/*
 * String-only data holder for one entry; ranking starts as "1" unless it is overwritten.
 */
package com.caldenix.aaron.mode.mdt;

public class MDTBean {
    public String elegant_show_id;
    public String title;
    public String cover;
    public String author;
    public String ranking= "1";
    public String ranking_change;
}
