/*
 * Describes one training plan as a row of train_db_v3 keyed by id: cover, title, difficulty,
 * length and hit count, all held as strings. It also carries a list of VideoTrainDao items that
 * has no column and so lives only in memory and in the parcel. The parcel constructor and
 * writeToParcel mirror each other field by field, and neither includes the FileBaseDao state.
 * getTrainActionCount reports the list size as text.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "train_db_v3")
public class TrainDetailDao extends FileBaseDao implements Parcelable {
    @Column(name = "id",isId = true)
    private String id;
    @Column(name = "cover")
    private String cover;
    @Column(name = "title")
    private String title;
    /**
     * New instances start with the label "初级". The parcel constructor overwrites it with the
     * written value, which may be null.
     */
    @Column(name = "degree")
    private String degree = "初级";
    @Column(name = "length")
    private String length;
    @Column(name = "hit_count")
    private String hit_count;

    private List<VideoTrainDao> video_items;

    public TrainDetailDao() {
    }

    /**
     * Reads in the same order writeToParcel writes; the list must stay last in both methods.
     */
    protected TrainDetailDao(Parcel in) {
        id = in.readString();
        cover = in.readString();
        title = in.readString();
        degree = in.readString();
        length = in.readString();
        hit_count = in.readString();
        // A null list written with writeTypedList comes back as null, not as an empty list.
        video_items = in.createTypedArrayList(VideoTrainDao.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getHit_count() {
        return hit_count;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public List<VideoTrainDao> getVideo_items() {
        return video_items;
    }

    public void setVideo_items(List<VideoTrainDao> video_items) {
        this.video_items = video_items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeString(degree);
        dest.writeString(length);
        dest.writeString(hit_count);
        dest.writeTypedList(video_items);
    }

    public static final Parcelable.Creator<TrainDetailDao> CREATOR = new Parcelable.Creator<TrainDetailDao>() {
        @Override
        public TrainDetailDao createFromParcel(Parcel source) {
            return new TrainDetailDao(source);
        }

        @Override
        public TrainDetailDao[] newArray(int size) {
            return new TrainDetailDao[size];
        }
    };

    public String getTrainActionCount(){
        // A list of 3 items gives "3", an empty list gives "0" through size(), and a null list
        // gives "0" directly.
        return video_items != null ? video_items.size() + "" : "0";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
