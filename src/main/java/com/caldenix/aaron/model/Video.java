/*
 * Holds one video entry: an int _id beside the String id, a tid, title, path, time and reversion,
 * two int states and a down flag. It carries the entry between Android components as a Parcelable.
 * The ten-argument constructor sets every field, and writeToParcel and CREATOR must keep the same
 * order and types.
 */
package com.caldenix.aaron.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video parsed from server JSON (Gson) by the older screens.
 */
public class Video extends BaseModel implements Parcelable {
    /**
     * _id is an int kept apart from the String id, with no link between the two fields.
     */
    private int _id;
    private String id;
    private String tid;
    private String title;
    private String path;
    private String time;
    private String reversion;
    private int state;
    private int stateDown;
    private boolean down;

    public Video() {
    }

    /**
     * The arguments come in an order unlike the fields (id, title, time, tid, reversion, path,
     * ...), so String parameters swapped at a call site compile without error.
     */
    public Video(String id, String title, String time, String tid, String reversion, String path, int state, int stateDown, boolean down, int _id) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.tid = tid;
        this.reversion = reversion;
        this.path = path;
        this.state = state;
        this.stateDown = stateDown;
        this.down = down;
        this._id = _id;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReversion() {
        return reversion;
    }

    public void setReversion(String reversion) {
        this.reversion = reversion;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStateDown() {
        return stateDown;
    }

    public void setStateDown(int stateDown) {
        this.stateDown = stateDown;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(id);
        dest.writeString(tid);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(time);
        dest.writeString(reversion);
        dest.writeInt(state);
        dest.writeInt(stateDown);
        // Written as one byte, 1 for true and 0 for false; createFromParcel turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (down ? 1 : 0));
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            Video o = new Video();
            // Reads in the write order: one int, six strings, two ints and a byte. Any mismatch
            // shifts every later value into the wrong field.
            o._id = in.readInt();
            o.id = in.readString();
            o.tid = in.readString();
            o.title = in.readString();
            o.path = in.readString();
            o.time = in.readString();
            o.reversion = in.readString();
            o.state = in.readInt();
            o.stateDown = in.readInt();
            o.down = in.readByte() != 0;
            return o;
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Sets the same down field as setDown, so the two setters are interchangeable.
     */
    public void setIsDown(boolean isDown) {
        this.down = isDown;
    }
}
