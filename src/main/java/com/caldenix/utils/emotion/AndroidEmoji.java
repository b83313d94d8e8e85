/*
 * Builds the emoji list once, on first init, with one EmojiInfo for every code point from 0x1F600
 * to 0x1F64F inclusive (80 entries). Afterwards it hands out that one stored list.
 */
package com.caldenix.utils.emotion;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji EmojiUi offers: the emoticons block of Unicode (U+1F600 to U+1F64F), shown as text,
 * so no picture resource (resId 0).
 */
public class AndroidEmoji {

    private static List<EmojiInfo> emojiList;

    public static synchronized void initEmoji(Context context) {
        // Synchronized together with the null check, so repeated or concurrent calls build the
        // list only once.
        if (emojiList != null) {
            return;
        }
        List<EmojiInfo> list = new ArrayList<>();
        for (int code = 0x1F600; code <= 0x1F64F; code++) {
            list.add(new EmojiInfo(code, 0));
        }
        emojiList = list;
    }

    /**
     * Empty until initEmoji ran.
     */
    public static synchronized List<EmojiInfo> getEmojiList() {
        // Before init, each call gets a new empty list. After init, all callers share the stored
        // list.
        return emojiList == null ? new ArrayList<EmojiInfo>() : emojiList;
    }
}
