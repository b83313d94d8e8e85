/*
 * Course detail holding teacher info plus lists of videos, likers and music. Parcelable lets it be
 * passed between Android components in intents or bundles. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.caldenix.aaron.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldenix.aaron.model.level.MusicDao;

import java.util.List;

public class CourseDetail extends BaseModel implements Parcelable {
    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel in) {
            return new CourseDetail(in);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };
    /**
     * 老师信息
     */
    private CourseInfo teach;
    /**
     * 视频列表
     */
    private List<Video> video;
    /**
     * 音乐列表
     */
    private List<MusicDao> music;
    /**
     * 点赞列表
     */
    private List<Lover> like;

    public CourseDetail() {

    }

    /**
     * Reads in the exact order writeToParcel writes: teach, video, like, music. The fields are
     * declared with music before like, but the parcel order is what must match.
     */
    protected CourseDetail(Parcel in) {
        teach = in.readParcelable(CourseInfo.class.getClassLoader());
        video = in.createTypedArrayList(Video.CREATOR);
        like = in.createTypedArrayList(Lover.CREATOR);
        music = in.createTypedArrayList(MusicDao.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(teach, flags);
        dest.writeTypedList(video);
        dest.writeTypedList(like);
        dest.writeTypedList(music);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * 获取老师信息
     */
    public final CourseInfo getTeach() {
        return teach;
    }

    /**
     * 设置老师信息
     */
    public final void setTeach(CourseInfo teach) {
        this.teach = teach;
    }

    /**
     * 获取视频列表
     */
    public final List<Video> getVideo() {
        return video;
    }

    /**
     * 设置视频列表
     */
    public final void setVideo(List<Video> video) {
        this.video = video;
    }

    public List<Lover> getLike() {
        return like;
    }

    public void setLike(List<Lover> like) {
        this.like = like;
    }

    public List<MusicDao> getMusic() {
        return music;
    }

    public void setMusic(List<MusicDao> music) {
        this.music = music;
    }
}
