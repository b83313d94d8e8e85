/*
 * Carries the paths of selected images along with a target id.
 */
package com.caldenix.aaron.event;

import java.util.ArrayList;

public class SelectImageEvent {

    public ArrayList<String> images;
    private String mTargetId;

    public SelectImageEvent(ArrayList<String> images, String mTargetId) {
        this.images = images;
        this.mTargetId = mTargetId;

    }

    /**
     * Removes every "chat:" substring, so "chat:42" gives "42"; a null id throws
     * NullPointerException.
     */
    public String getTargetId() {
        return mTargetId.replace("chat:", "");
    }
}
