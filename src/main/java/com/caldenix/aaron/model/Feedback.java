/*
 * Serializable feedback entry, with Gson mapping time, face and reply onto timestamp, portrait and
 * isReply, ordered by timestamp.
 */
package com.caldenix.aaron.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable, Comparable<Feedback> {

    public String suid;
    public String content;
    @SerializedName("time")
    public long timestamp;
    @SerializedName("face")
    public String portrait;
    @SerializedName("reply")
    public int isReply; // 0 未回复, 1 已回复

    public Feedback(String content, String portrait) {
        this.content = content;
        this.portrait = portrait;
        // Whole seconds: e.g. 12345 ms becomes 12.
        timestamp = System.currentTimeMillis() / 1000;
        isReply = 0;
    }

    @Override
    public int compareTo(@NonNull Feedback another) {
        // Ascending by timestamp; two entries from the same second compare as 0.
        return timestamp > another.timestamp ? 1 : timestamp == another.timestamp ? 0 : -1;
    }
}
