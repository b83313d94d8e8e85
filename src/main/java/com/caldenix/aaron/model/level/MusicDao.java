/*
 * xUtils table entity for music_db that also implements Serializable and Parcelable, so one object
 * can be stored, serialized or passed through a Parcel. Every column field has an initializer
 * except id. The Parcel write method and the Parcel constructor list all twelve fields in the same
 * order.
 */
package com.caldenix.aaron.model.level;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 音乐数据表对象
 */
@Table(name="music_db")
public class MusicDao implements Serializable,Parcelable {


    /**
     * Plain int constants; nothing in this class limits fileState or errorState to them, because
     * the setters store any int.
     */
    public static final int stateIdle =0;      //闲置
    public static final int stateReday =1;      //准备就绪
    public static final int stateOver =2;      // 播放结束
    public static final int stateError =10;      // 出现错误

    public static final int errorState0 = 0 ;     //此歌不存在 ,无资源,且不能下载
    public static final int errorState2 = 2 ;    //换一首歌
    public static final int errorState3 = 3 ;     //从新请求服务器


    @Column(name = "fileState")
    private int fileState = 0;          //文件不存在(去下载)
    @Column(name = "errorState")
    private int errorState = 0;           //播放 器的错误类型
    @Column(name = "fileType")
    private int fileType = 0;           //判断 此歌曲  是否为弹出的本地歌曲 如 弹出界面  1为弹出 0 为原歌曲

    /**
     * The column is named downState, while the field and its accessors use isExists and setExists.
     */
    @Column(name = "downState")
    private boolean isExists;
    private boolean errorPlay;

    /**
     * id is the primary key and the only String with no initializer, so it stays null until setId
     * runs.
     */
    @Column(name = "id", isId = true)  // 主键
    private String id;                  //歌曲ID
    @Column(name = "name")
    private String name = "";                //歌曲名称
    @Column(name = "artist")
    private String artist ="";             //歌曲演唱者
    @Column(name = "file")
    private String file = "";               //歌曲地址
    @Column(name = "thumb")
    private String thumb ="";            //图片地址
    @Column(name = "play_status")
    private String play_status ="0";
    @Column(name = "down_status")
    private String down_status ="0";     //能下载(可点击)


    /**
     * Writes fileState, errorState, isExists, fileType and errorPlay, then the seven strings. The
     * Parcel constructor reads in this same order, so swapping any two writes would shift every
     * later field. Booleans go out as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fileState);
        dest.writeInt(this.errorState);
        dest.writeByte(this.isExists ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fileType);
        dest.writeByte(this.errorPlay ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.artist);
        dest.writeString(this.file);
        dest.writeString(this.thumb);
        dest.writeString(this.play_status);
        dest.writeString(this.down_status);
    }

    /**
     * Builds an empty object to be filled through setters; its starting values come from the field
     * initializers.
     */
    public MusicDao() {
    }

    /**
     * Reads in the write order; a byte of 0 gives false and any other value gives true. A string
     * written as null comes back null.
     */
    protected MusicDao(Parcel in) {
        this.fileState = in.readInt();
        this.errorState = in.readInt();
        this.isExists = in.readByte() != 0;
        this.fileType = in.readInt();
        this.errorPlay = in.readByte() != 0;
        this.id = in.readString();
        this.name = in.readString();
        this.artist = in.readString();
        this.file = in.readString();
        this.thumb = in.readString();
        this.play_status = in.readString();
        this.down_status = in.readString();
    }

    /**
     * Parcelable readers rebuild objects through CREATOR, which hands off to the protected Parcel
     * constructor; newArray returns an array of nulls.
     */
    public static final Creator<MusicDao> CREATOR = new Creator<MusicDao>() {
        @Override
        public MusicDao createFromParcel(Parcel source) {
            return new MusicDao(source);
        }

        @Override
        public MusicDao[] newArray(int size) {
            return new MusicDao[size];
        }
    };

    /**
     * Returns 0 to mark that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getThumb() {
        return thumb;
    }

    public String getPlay_status() {
        return play_status;
    }

    public String getDown_status() {
        return down_status;
    }


    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    /**
     * Lists every field except isExists and errorPlay.
     */
    @Override
    public String toString() {
        return "MusicDao{" +
                "fileState=" + fileState +
                ", errorState=" + errorState +
                ", fileType=" + fileType +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", artist='" + artist + '\'' +
                ", file='" + file + '\'' +
                ", thumb='" + thumb + '\'' +
                ", play_status='" + play_status + '\'' +
                ", down_status='" + down_status + '\'' +
                '}';
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }


    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public boolean isErrorPlay() {
        return errorPlay;
    }

    public void setErrorPlay(boolean errorPlay) {
        this.errorPlay = errorPlay;
    }
}
