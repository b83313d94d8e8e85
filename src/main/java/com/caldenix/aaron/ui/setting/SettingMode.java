/*
 * Holds one row of a settings list: an integer type from the Type_ constants below, a title,
 * optional content text, and flags for a right-side indicator and for a switch with its checked
 * state.
 */
package com.caldenix.aaron.ui.setting;

public class SettingMode {


    /**
     * Codes 1 to 14 are distinct, so a row's type identifies which setting it is; 0 is the field
     * default and matches none of them.
     */
    public static final int Type_Accout_bind    = 1;
    public static final int Type_Storeage       = 2;
    public static final int Type_Push           = 3;
    public static final int Type_WIFI_Play      = 4;
    public static final int Type_WIFI_Down      = 5;
    public static final int Type_Net_Down       = 6;
    public static final int Type_Loop_Play      = 7;
    public static final int Type_List_Play      = 8;
    public static final int Type_Blacklist      = 9;
    public static final int Type_ImagCache      = 10;
    public static final int Type_VideoCache     = 11;
    public static final int Type_Update         = 12;
    public static final int Type_url            = 13;
    public static final int Type_About          = 14;

    public int type = 0;
    public String title = "";
    public String content = "";
    public boolean  showRight = true;
    public boolean  showSwith = false;
    public boolean  swithSelect = false;

    /**
     * Leaves content empty, showRight true, and the switch hidden and off.
     */
    public SettingMode(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public SettingMode(int type, String title,String content,boolean showRight, boolean showSwith, boolean swithSelect) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.showRight = showRight;
        this.showSwith = showSwith;
        this.swithSelect = swithSelect;
    }

    /**
     * Content stays empty and the switch stays hidden and off; only the right indicator is chosen.
     */
    public SettingMode(int type, String title, boolean showRight) {
        this.type = type;
        this.title = title;
        this.showRight = showRight;
    }

}
