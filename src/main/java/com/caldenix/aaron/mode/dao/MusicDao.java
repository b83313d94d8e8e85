/*
 * Describes one music track as a row of music_db_v3 keyed by id, and carries it between Android
 * components either as a Parcel or through Java serialization. The parcel holds the track's own
 * fields and also the file state, error state, existence flag, file type and time kept by
 * FileBaseDao, read and written through that class's accessors. The parcel constructor and
 * writeToParcel must handle the same values in the same order.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "music_db_v3")
public class MusicDao extends FileBaseDao implements Serializable,Parcelable {
    private boolean errorPlay;//播放时放生错误
    @Column(name = "id",isId = true)
    private String id;//音乐id
    @Column(name = "vid")
    private String vid;//视频id
    @Column(name = "sid")
    private String sid;
    @Column(name = "name")
    private String name = "";//音乐名称
    @Column(name = "artist")
    private String artist = "";//作者名称
    @Column(name = "file")
    private String file = "";//文件名称
    @Column(name = "thumb")
    private String cover = "";//音乐封面
    /**
     * Defaults to "0" for a newly built instance; the parcel constructor replaces it with whatever
     * was written, which may be null.
     */
    @Column(name = "play_status")
    private String play_status = "0";//音乐播放模式状态
    @Column(name = "down_status")
    private String down_status = "0";//音乐下载模式状态

    public MusicDao(){}
    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setPlay_status(String play_status) {
        this.play_status = play_status;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getArtist() {
        return artist;
    }

    public String getFile() {
        return file;
    }

    public String getPlay_status() {
        return play_status;
    }

    public String getDown_status() {
        return down_status;
    }

    public boolean isErrorPlay() {
        return errorPlay;
    }

    public void setErrorPlay(boolean errorPlay) {
        this.errorPlay = errorPlay;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to, removed from or moved in
     * one method without the same change in the other shifts every later value onto the wrong
     * field.
     */
    protected MusicDao(Parcel in) {
        errorPlay = in.readByte() != 0;
        id = in.readString();
        vid = in.readString();
        sid = in.readString();
        name = in.readString();
        artist = in.readString();
        file = in.readString();
        cover = in.readString();
        play_status = in.readString();
        down_status = in.readString();
        // The FileBaseDao values come last and go through its setters, in the same order that
        // writeToParcel reads them through its getters.
        setFileState(in.readInt());
        setErrorState(in.readInt());
        setExists(in.readByte() != 0);
        setFileType(in.readInt());
        setTime(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a byte, 1 or 0; the constructor reads any nonzero byte back as
        // true.
        dest.writeByte((byte) (errorPlay ? 1 : 0));
        dest.writeString(id);
        dest.writeString(vid);
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(artist);
        dest.writeString(file);
        dest.writeString(cover);
        dest.writeString(play_status);
        dest.writeString(down_status);
        dest.writeInt(getFileState());
        dest.writeInt(getErrorState());
        dest.writeByte((byte) (isExists() ? 1 : 0));
        dest.writeInt(getFileType());
        dest.writeLong(getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a MusicDao from a
     * parcel, so the field's name and type must stay as they are.
     */
    public static final  Parcelable.Creator<MusicDao> CREATOR = new Parcelable.Creator<MusicDao>(){
        @Override
        public MusicDao createFromParcel(Parcel source) {
            return new MusicDao(source);
        }

        @Override
        public MusicDao[] newArray(int size) {
            return new MusicDao[size];
        }
    };
}
