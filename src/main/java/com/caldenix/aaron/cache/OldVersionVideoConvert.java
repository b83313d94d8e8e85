/*
 * Keeps a context, a FileRoot and a MyDBTools instance passed in through the constructor, plus a
 * log tag.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutil.MyDBTools;

public class OldVersionVideoConvert {
    private Context context;
    private FileRoot fileRoot;
    private MyDBTools myDBTools;

    private String tag = "OldVersionVideoConvert";

    public OldVersionVideoConvert(Context context, FileRoot fileRoot, MyDBTools myDBTools) {
        this.context = context;
        this.fileRoot = fileRoot;
        this.myDBTools = myDBTools;
    }

}
