/*
 * Holds one video record of the older screens as Gson fills it. All values stay as the server sent
 * them, and nothing here converts or checks them. Being Serializable, a record can be put into an
 * Intent or Bundle whole.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * VideoInfo parsed from server JSON (Gson) by the older screens.
 */
public class VideoInfo extends BaseModel implements Serializable {
    /**
     * The file and thumbnail addresses are plain strings and are not checked. A missing JSON key
     * leaves the field null.
     */
    private String file;
    private String thumb;
    /**
     * Time and length are kept as text, not parsed here, so any unit or format is the server's.
     */
    private String time;
    private String length;
    private String source;
    private String tags;
    private String gameId;
    private String content;
    /**
     * The two keys are held as given; this class never derives one from the other or from file.
     */
    private String picKey;
    private String fileKey;
    /**
     * Latitude and longitude are strings, so a reader must parse them and handle null or
     * non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * The state code defaults to 0 when the JSON has no such key.
     */
    private int state;
    /**
     * The three flags are primitives, so they read false when the JSON leaves them out, never
     * null.
     */
    private boolean error;
    private boolean finish;
    private boolean upload;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicKey() {
        return picKey;
    }

    public void setPicKey(String picKey) {
        this.picKey = picKey;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

}
