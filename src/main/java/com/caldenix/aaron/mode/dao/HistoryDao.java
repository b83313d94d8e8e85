/*
 * Records one viewed item in the history_db table, identified by historyId. It stores the item's
 * type, a timestamp, a progress index and display fields. The class is Serializable, so it can
 * also be passed whole in Java serialization. viewType has no @Column, so it is never stored in
 * the table; callers set it directly or through the one-argument constructor.
 */
package com.caldenix.aaron.mode.dao;

import android.text.TextUtils;

import com.caldenix.aaron.config.QiniuImageSuffix;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "history_db")
public class HistoryDao implements Serializable {

    /**
     * Values for the type field. typeAll labels records that cover every type.
     */
    public static final int typeCourse = 1;                         // 偶氏学堂
    public static final int typeStar = 2;                           // 偶氏时代
    public static final int typeAll = 3;                            // 纪录全部

    /**
     * Primary key of the history_db table, which is separate from the content id stored in the id
     * column.
     */
    @Column(isId = true, name = "historyId")
    private String historyId;
    @Column(name = "type")
    private int type;                                               // 纪录类型 参数见上.
    @Column(name = "time")
    private long time;                                              // 时间戳
    @Column(name = "historyIndex")
    private int historyIndex = 0;                                   // 课程进度

    @Column(name = "id")
    private String id;
    @Column(name = "title")
    private String title = "";
    @Column(name = "cover")
    private String cover = "";
    @Column(name = "nicheng")
    private String nicheng = "";
    @Column(name = "picCount")
    private String picCount = "";
    /**
     * Not a column, so a record loaded from the table always has the default 0 here.
     */
    private int viewType = 0;

    public HistoryDao() {
    }

    public HistoryDao(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Cuts cover at its first "?", writes that back into cover, and appends the list-thumb suffix.
     * For "b.png?v=2" the result is "b.png" plus the suffix. An empty cover still gets the suffix
     * appended.
     */
    public String getCover() {
        if (!TextUtils.isEmpty(cover)) {
            cover = cover.split("\\?")[0];
            return cover + QiniuImageSuffix.getListThumb();
        }
        return cover + QiniuImageSuffix.getListThumb();
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public int getType() {
        return type;
    }

    /**
     * 是否 偶氏时代
     */
    public int getSchoolsType() {
        // Maps typeStar to 8 and every other type to 0.
        return type == typeStar ? 8 : 0;
    }


    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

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

    public int getHistoryIndex() {
        return historyIndex;
    }

    public void setHistoryIndex(int historyIndex) {
        this.historyIndex = historyIndex;
    }

    @Override
    public String toString() {
        // picCount and viewType are not included in this text.
        return "HistoryDao{" +
                "historyId='" + historyId + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", historyIndex=" + historyIndex +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", nicheng='" + nicheng + '\'' +
                '}';
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
