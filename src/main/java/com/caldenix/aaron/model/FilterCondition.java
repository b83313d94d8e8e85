/*
 * Keeps channel as an int but dance and difficulty as free strings. Nothing here checks or parses
 * them, so an unset condition reads as channel 0 and two nulls.
 */
package com.caldenix.aaron.model;

/**
 * The course filter the user last chose: channel, dance style and difficulty range.
 */
public class FilterCondition extends BaseModel {
    private int channel;
    private String dance;
    private String difficulty;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getDance() {
        return dance;
    }

    public void setDance(String dance) {
        this.dance = dance;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }
}
