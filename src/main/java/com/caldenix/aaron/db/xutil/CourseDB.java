/*
 * Database form of a course: CourseDB is a CourseInfo with its own auto id, and the two convert
 * methods move a course between the plain model and the stored row by copying the same set of
 * fields in either direction.
 */
package com.caldenix.aaron.db.xutil;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.caldenix.aaron.model.CourseInfo;

import java.io.Serializable;

/**
 * Row of a downloaded course in "tiaoba.db": the fields of CourseInfo (download states included) under its own row id.
 */
@Table(name = "course_db")
public class CourseDB extends CourseInfo implements Serializable {
    /**
     * Row key left to the database library; copy never reads or writes it, so a freshly converted
     * row starts at 0.
     */
    @Id
    private int _id;

    public CourseDB() {
    }

    public static CourseDB convert(CourseInfo info) {
        CourseDB db = new CourseDB();
        copy(info, db);
        return db;
    }

    public static CourseInfo convert(CourseDB db) {
        CourseInfo info = new CourseInfo();
        copy(db, info);
        return info;
    }

    /**
     * Copies only the fields listed, the two download states included; a field not named here is
     * carried over by neither convert.
     */
    private static void copy(CourseInfo from, CourseInfo to) {
        to.setId(from.getId());
        to.setUid(from.getUid());
        to.setTitle(from.getTitle());
        to.setContent(from.getContent());
        to.setThumb(from.getThumb());
        to.setType(from.getType());
        to.setChannel(from.getChannel());
        to.setFace(from.getFace());
        to.setNicheng(from.getNicheng());
        to.setAuth(from.getAuth());
        to.setIsauth(from.getIsauth());
        to.setIsattention(from.getIsattention());
        to.setIslike(from.getIslike());
        to.setLength(from.getLength());
        to.setSize(from.getSize());
        to.setComment_count(from.getComment_count());
        to.setLike_count(from.getLike_count());
        to.setRelevant_tag(from.getRelevant_tag());
        to.setStateDownload(from.getStateDownload());
        to.setStateDownload2(from.getStateDownload2());
    }
}
