/*
 * Extends CourseBrief with detail fields and adds getters and setters for both its own fields and
 * the inherited id, title, thumb, dance and hits. Parcelable support writes the seven fields
 * declared here first, then the five inherited ones, and the CREATOR reads them back in that order
 * into a new Course.
 */
package com.caldenix.aaron.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Course parsed from server JSON (Gson) by the older screens.
 */
public class Course extends CourseBrief implements Parcelable {
    private String content;
    private String type;
    private String degree;
    private String down;
    private String islike;
    private String like_count;
    private String comment_count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * These accessors reach fields declared in CourseBrief, not in this class.
     */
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDance() {
        return dance;
    }

    public void setDance(String dance) {
        this.dance = dance;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is content, type, degree, down, islike, like_count, comment_count, id,
        // title, thumb, dance, hits; createFromParcel must mirror it exactly, or values land in
        // the wrong fields.
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(degree);
        dest.writeString(down);
        dest.writeString(islike);
        dest.writeString(like_count);
        dest.writeString(comment_count);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(dance);
        dest.writeString(hits);
    }

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            // Builds the object through the implicit no-argument constructor and assigns fields
            // directly. This works for the private fields because the Creator is nested in Course,
            // and the inherited fields must be visible to this class for the assignments to
            // compile.
            Course o = new Course();
            o.content = in.readString();
            o.type = in.readString();
            o.degree = in.readString();
            o.down = in.readString();
            o.islike = in.readString();
            o.like_count = in.readString();
            o.comment_count = in.readString();
            o.id = in.readString();
            o.title = in.readString();
            o.thumb = in.readString();
            o.dance = in.readString();
            o.hits = in.readString();
            return o;
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
