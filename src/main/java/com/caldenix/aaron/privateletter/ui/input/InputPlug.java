/*
 * Holds one entry of the plugin grid: an icon resource, a title and a type string.
 */
package com.caldenix.aaron.privateletter.ui.input;

public class InputPlug {

    public int imgRes;
    public String text;
    public String type;

    public InputPlug(int imgRes, String text, String type) {
        this.imgRes = imgRes;
        this.text = text;
        this.type = type;
    }
}
