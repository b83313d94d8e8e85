/*
 * Pairs an emoji's Unicode code point with a resource id and keeps the code point's text form
 * ready for display.
 */
package com.caldenix.utils.emotion;

public class EmojiInfo {

    public int code;

    public int resId;

    public String emojiText;

    public EmojiInfo(int code, int resId) {
        this.code = code;
        this.resId = resId;
        // Character.toChars yields two chars for code points above U+FFFF, so emojiText can be two
        // chars long.
        emojiText = new String(Character.toChars(code));
    }
}
