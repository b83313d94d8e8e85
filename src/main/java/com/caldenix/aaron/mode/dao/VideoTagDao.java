/*
 * Marks a point inside a video as a row of video_tag_db_v3 keyed by id, with a title, a play_time
 * string and the owning video id vid. getSeekTime parses play_time into a long and falls back to
 * 0. isShowTime uses that value and the title to decide whether a tag has both a label and a
 * positive jump time. VideoDao parcels its tag list through this class's CREATOR.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "video_tag_db_v3")
public class VideoTagDao extends FileBaseDao implements Parcelable {

    @Column(name = "id",isId = true)
    private String id;
    @Column(name = "title")
    private String title = "";
    @Column(name = "play_time")
    private String play_time;
    @Column(name = "vid")
    private String vid;

    public VideoTagDao(){}

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected VideoTagDao(Parcel in) {
        id = in.readString();
        title = in.readString();
        play_time = in.readString();
        vid = in.readString();
    }

    public static final Creator<VideoTagDao> CREATOR = new Creator<VideoTagDao>() {
        @Override
        public VideoTagDao createFromParcel(Parcel in) {
            return new VideoTagDao(in);
        }

        @Override
        public VideoTagDao[] newArray(int size) {
            return new VideoTagDao[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(play_time);
        dest.writeString(vid);
    }

    /**
     * "125" gives 125. A null or empty play_time gives 0 without parsing. A value such as "1:05"
     * throws NumberFormatException, which is printed and turned into 0. "-3" parses to -3, which
     * isShowTime then rejects.
     */
    public long getSeekTime(){
        if(!TextUtils.isEmpty(play_time)){
            try {
                return Long.valueOf(play_time);
            }catch (NumberFormatException e){
                e.printStackTrace();
                return 0;
            }

        }
        return 0;
    }

    /**
     * 判断是否有跳转时间，并且有标题
     */
    public boolean isShowTime(){
        // An empty title, a play_time of "0" or a play_time that does not parse all give false.
        return !TextUtils.isEmpty(title) && getSeekTime() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VideoTagDao{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", play_time='" + play_time + '\'' +
                ", vid='" + vid + '\'' +
                '}';
    }
}
