/*
 * Plain holder for media information: file version, error code, frame rate, bitrate, duration,
 * start time, stream counts, audio sampling and channels, pixel and container formats, codecs,
 * profiles, frame size and file. It does no parsing; its public fields are filled from outside,
 * and toString is its only method.
 */
package com.valletor.media.model;

/**
 * duration here is in seconds while PushVideoBean.duration is in milliseconds, so copying across
 * needs a factor of 1000: 54.5 s becomes 54500 ms.
 */
public class VideoJSONBean {


    /**
     * 文件版本号
     */
    public int ver;

    /**
     * 错误码
     */
    public int errcode;


    /**
     * 帧率
     */
    public double fps;


    /**
     * 码率
     */
    public int bitrate;

    /**
     * 采样格式
     */
    public String samplefmt;

    /**
     * 时长 单位为s
     */
    public double duration;

    public double starttime;

    /**
     * 视频流数量
     */
    public int vstreamcnt;

    /**
     * 音频流数量
     */
    public int astreamcnt;

    /**
     * 流数量
     */
    public int streamcnt;

    /**
     * 采样率
     */
    public int samplerate;

    /**
     * 编码声道
     */
    public int channels;
    /**
     * 像素格式
     */

    public String pixfmt;
    /**
     * 格式
     */
    public String format;

    /**
     * 视频编码
     */
    public String vcodec;
    /**
     * 音频编码
     */
    public String acodec;


    public int width;
    public int height;
    public String vprofile;
    public String vcodectag;
    public String aprofile;
    public String acodectag;
    public String file;

    /**
     * Prints all 23 fields as name=value, quoting string values so a null string shows as 'null';
     * the label that appears in logs is VideoBase.
     */
    @Override
    public String toString() {
        return "VideoBase{" +
                "ver=" + ver +
                ", errcode=" + errcode +
                ", fps=" + fps +
                ", bitrate=" + bitrate +
                ", samplefmt='" + samplefmt + '\'' +
                ", duration=" + duration +
                ", starttime=" + starttime +
                ", vstreamcnt=" + vstreamcnt +
                ", astreamcnt=" + astreamcnt +
                ", streamcnt=" + streamcnt +
                ", samplerate=" + samplerate +
                ", channels=" + channels +
                ", pixfmt='" + pixfmt + '\'' +
                ", format='" + format + '\'' +
                ", vcodec='" + vcodec + '\'' +
                ", acodec='" + acodec + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", vprofile='" + vprofile + '\'' +
                ", vcodectag='" + vcodectag + '\'' +
                ", aprofile='" + aprofile + '\'' +
                ", acodectag='" + acodectag + '\'' +
                ", file='" + file + '\'' +
                '}';
    }
}
