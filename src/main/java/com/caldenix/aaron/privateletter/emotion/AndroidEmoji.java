/*
 * Builds, once, the list of emoji the chat panel offers: the 80 code points from U+1F600 to
 * U+1F64F. getEmojiList hands that list out, and ensure turns message text into a CharSequence for
 * display.
 */
package com.caldenix.aaron.privateletter.emotion;

import android.content.Context;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji the chat offers: the emoticons block of Unicode (U+1F600 to U+1F64F). They are inserted
 * and shown as text by the system font, so they carry no picture resource (resId 0).
 */
public class AndroidEmoji {

    private static List<EmojiInfo> emojiList;

    /**
     * Runs only once per process; later calls return at the null check. It is synchronized with
     * getEmojiList, so a reader never sees a half-built list.
     */
    public static synchronized void initEmoji(Context context) {
        if (emojiList != null) {
            return;
        }
        List<EmojiInfo> list = new ArrayList<>();
        // The range is inclusive at both ends: 0x1F64F - 0x1F600 + 1 = 80 entries.
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            list.add(new EmojiInfo(code, 0));
        }
        emojiList = list;
    }

    /**
     * Empty until initEmoji ran.
     */
    public static synchronized List<EmojiInfo> getEmojiList() {
        // After initialization it returns the shared list itself. Before that, it returns a new
        // empty list on each call.
        return emojiList == null ? new ArrayList<EmojiInfo>() : emojiList;
    }

    /**
     * The message text ready for a TextView; the emoji in it are drawn by the system font.
     */
    public static CharSequence ensure(Context context, String text) {
        // No spans are added; the text is only wrapped.
        return new SpannableString(text);
    }
}
