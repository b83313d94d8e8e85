/*
 * Pairs an integer code with the image resource id for one emoji.
 */
package com.caldenix.aaron.privateletter.emotion;

public class EmojiInfo {
    public int code;
    public int resId;

    public EmojiInfo(int code, int resId) {
        this.code = code;
        this.resId = resId;
    }
}
