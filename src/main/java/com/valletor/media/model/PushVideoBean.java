/*
 * Describes one video being prepared for posting: caption and group, location, storage keys,
 * source and converted file paths, a recognition job, a trim range and media metadata. It is saved
 * through xUtils as a table row and passed between Android components as a Parcelable, so the
 * Parcel constructor and writeToParcel must handle fields in the same order. The static instance
 * gives one shared copy, which clear() and clearJob() reset in two separate parts.
 */
package com.valletor.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldenix.aaron.utils.StringUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "push_video_db6")
public class PushVideoBean implements Parcelable {
    public static final PushVideoBean instance = new PushVideoBean();

    @Column(name = "description")
    public String description = "";//描述

    @Column(name = "group")
    public String group;//标题内容

    @Column(name = "qiniu_video_key")
    public String qiniu_video_key;//七牛上传的视频key


    @Column(name = "qiniu_thumbnail_key")
    public String qiniu_thumbnail_key;//七牛上传的图片key
    @Column(name = "address")
    public String address = "";//地址描述
    @Column(name = "longitude")
    public double longitude;//所在地经纬度
    @Column(name = "latitude")
    public double latitude;
    //原文件
    @Column(isId = true, name = "originalPath")
    public String originalPath = "";
    //转化后的视频文件
    @Column(name = "covertVideoPath")
    public String covertVideoPath = "";

    //缩略图（第一张）
    @Column(name = "thumbnailPath")
    public String thumbnailPath = "";//封面

    //任务id(识别任务)
    @Column(name = "jobId")
    public String jobId = "";
    //课程id(识别任务)
    @Column(name = "courseID")
    public String courseID = "";
    //开始裁剪时间
    public long startCutTime = 0;
    public long endCutTime = 0;//编辑时间
    public long duration = 0;//视频总时长 单位毫秒
    public int width;
    public int height;
    public int rotation;
    public int bitrate;
    public long thumbnailTime;//封面的第几帧
    public boolean isCamera;
    public String thumbnailList;
    public String thumbnailBigPath;
    public String thumbnailSmallPath;
    public String district;//地区id

    protected PushVideoBean(Parcel in) {
        description = in.readString();
        group = in.readString();
        qiniu_video_key = in.readString();
        qiniu_thumbnail_key = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        originalPath = in.readString();
        covertVideoPath = in.readString();
        thumbnailPath = in.readString();
        jobId = in.readString();
        startCutTime = in.readLong();
        endCutTime = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readInt();
        bitrate = in.readInt();
        thumbnailTime = in.readLong();
        isCamera = in.readByte() != 0;
        thumbnailList = in.readString();
        thumbnailBigPath = in.readString();
        thumbnailSmallPath = in.readString();
        district = in.readString();
    }

    /**
     * Parcelable requires this CREATOR; createFromParcel rebuilds a bean through the Parcel
     * constructor and newArray makes typed arrays of the given size.
     */
    public static final Creator<PushVideoBean> CREATOR = new Creator<PushVideoBean>() {
        @Override
        public PushVideoBean createFromParcel(Parcel in) {
            return new PushVideoBean(in);
        }

        @Override
        public PushVideoBean[] newArray(int size) {
            return new PushVideoBean[size];
        }
    };

    public PushVideoBean() {

    }

    /**
     * Caps width at maxWidth: a 1920-wide video with maxWidth 720 gives 720, while a 480-wide one
     * returns 480 unchanged.
     */
    public int getMinWidth(int maxWidth) {
        if (width > maxWidth)
            return maxWidth;
        return width;
    }

    /**
     * Scales height by the ratio getMinWidth applies to width, keeping the aspect ratio; the
     * argument is compared with width. For 1920x1080 and maxWidth 720, rate is 0.375 and the
     * result is 405. The halving and doubling happen on a float, so only the int cast drops the
     * fraction: 1000x999 with maxWidth 500 gives 499.5, then 499.
     */
    public int getMinHigth(int maxWidth) {
        if (width > maxWidth) {
            float rate = (float) maxWidth / width;
            int h = (int) (rate * height / 2 * 2);
            return h;
        }

        return height;
    }

    public boolean isJob() {
        return !StringUtils.isEmpty(jobId);
    }

    public void clearJob() {
        jobId = "";
        courseID = "";
    }

    /**
     * Resets caption, keys, location, paths, trim range, metadata and thumbnails; jobId and
     * courseID are left to clearJob, and isCamera and thumbnailList are kept. description and
     * address return to "", but originalPath, covertVideoPath and thumbnailPath become null rather
     * than their declared "".
     */
    public void clear() {
        description = "";
        group = null;
        qiniu_video_key = null;
        qiniu_thumbnail_key = null;
        address = "";
        longitude = 0;
        latitude = 0;
        originalPath = null;
        covertVideoPath = null;
        startCutTime = 0;
        endCutTime = 0;
        duration = 0;
        width = 0;
        height = 0;
        rotation = 0;
        bitrate = 0;
        thumbnailPath = null;
        thumbnailTime = 0;
        thumbnailBigPath = null;
        thumbnailSmallPath = null;
        district = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(group);
        dest.writeString(qiniu_video_key);
        dest.writeString(qiniu_thumbnail_key);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(originalPath);
        dest.writeString(covertVideoPath);
        dest.writeString(thumbnailPath);
        dest.writeString(jobId);
        dest.writeLong(startCutTime);
        dest.writeLong(endCutTime);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(rotation);
        dest.writeInt(bitrate);
        dest.writeLong(thumbnailTime);
        dest.writeByte((byte) (isCamera ? 1 : 0));
        dest.writeString(thumbnailList);
        dest.writeString(thumbnailBigPath);
        dest.writeString(thumbnailSmallPath);
        dest.writeString(district);
    }
}
