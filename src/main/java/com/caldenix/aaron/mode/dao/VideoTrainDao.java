/*
 * Is both an xUtils row of train_video_db_v3 and a Parcelable, so one video record can be stored
 * in the database and also flattened into a Parcel. It inherits from FileBaseDao, but
 * writeToParcel writes only the three columns declared here.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One video of a training (sid is the training's id). file is the video's address, replaced by the
 * local path once it is downloaded.
 */
@Table(name = "train_video_db_v3")
public class VideoTrainDao extends FileBaseDao implements Parcelable {
    /**
     * id is the table's primary key, giving one row per video.
     */
    @Column(name = "id", isId = true)
    private String id;
    @Column(name = "sid")
    private String sid;
    @Column(name = "file")
    private String file;

    public VideoTrainDao() {
    }

    /**
     * Reads id, sid and file in the order writeToParcel writes them; keep both methods in step
     * when adding a column.
     */
    protected VideoTrainDao(Parcel in) {
        id = in.readString();
        sid = in.readString();
        file = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sid);
        dest.writeString(file);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoTrainDao> CREATOR = new Creator<VideoTrainDao>() {
        @Override
        public VideoTrainDao createFromParcel(Parcel in) {
            return new VideoTrainDao(in);
        }

        @Override
        public VideoTrainDao[] newArray(int size) {
            return new VideoTrainDao[size];
        }
    };
}
