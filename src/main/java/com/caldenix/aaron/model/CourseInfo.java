/*
 * Holds one course record as the server sends it and carries it between Android components as a
 * Parcelable. Values arrive through the setters or by field deserialization, travel through
 * writeToParcel and CREATOR.createFromParcel, and can be narrowed with toCourse into the smaller
 * Course type. The read side must take the twenty values in exactly the order they were written.
 * No method checks or changes a value, so any field the server leaves out stays null or 0.
 */
package com.caldenix.aaron.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CourseInfo parsed from server JSON (Gson) by the older screens.
 */
public class CourseInfo extends BaseModel implements Parcelable {
    private String id;
    private String uid;
    private String title;
    private String content;
    private String thumb;
    private String type;
    private String channel;
    private String face;
    private String nicheng;
    private String auth;
    /**
     * isauth is an int while the similar auth above is a String; the parcel code writes the two
     * with different calls, so a type change here must change both parcel methods.
     */
    private int isauth;
    private String isattention;
    private String islike;
    private String length;
    private String size;
    /**
     * The counts are kept as text, so a caller who needs to add to one must parse it first, and a
     * missing count stays null rather than 0.
     */
    private String comment_count;
    private String like_count;
    private String relevant_tag;
    /**
     * Neither download state is passed on by toCourse; they survive only the parcel round trip.
     */
    private int stateDownload;
    private int stateDownload2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNicheng() {
        return nicheng;
    }

    public void setNicheng(String nicheng) {
        this.nicheng = nicheng;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public String getIsattention() {
        return isattention;
    }

    public void setIsattention(String isattention) {
        this.isattention = isattention;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getRelevant_tag() {
        return relevant_tag;
    }

    public void setRelevant_tag(String relevant_tag) {
        this.relevant_tag = relevant_tag;
    }

    public int getStateDownload() {
        return stateDownload;
    }

    public void setStateDownload(int stateDownload) {
        this.stateDownload = stateDownload;
    }

    public int getStateDownload2() {
        return stateDownload2;
    }

    public void setStateDownload2(int stateDownload2) {
        this.stateDownload2 = stateDownload2;
    }

    /**
     * The course as the course lists hold it (the fields both have), e.g. for opening its detail
     * screen.
     */
    public Course toCourse() {
        // Only id, title, content, thumb, type, islike, like_count and comment_count are passed
        // on. uid, the author fields, channel, length, size, relevant_tag and both download states
        // are left out, so they are lost on a trip through Course.
        Course course = new Course();
        course.setId(id);
        course.setTitle(title);
        course.setContent(content);
        course.setThumb(thumb);
        course.setType(type);
        course.setIslike(islike);
        course.setLike_count(like_count);
        course.setComment_count(comment_count);
        return course;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every value written is a String or an int, none a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this order is the format, and createFromParcel must
        // read the same types in the same sequence. A new field goes in at the same position in
        // both methods. Otherwise later reads shift: dropping the uid write would make the reader
        // put title into uid.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(thumb);
        dest.writeString(type);
        dest.writeString(channel);
        dest.writeString(face);
        dest.writeString(nicheng);
        dest.writeString(auth);
        // An int between strings, so writeInt and readInt must stay paired at this slot.
        dest.writeInt(isauth);
        dest.writeString(isattention);
        dest.writeString(islike);
        dest.writeString(length);
        dest.writeString(size);
        dest.writeString(comment_count);
        dest.writeString(like_count);
        dest.writeString(relevant_tag);
        dest.writeInt(stateDownload);
        dest.writeInt(stateDownload2);
    }

    /**
     * Android looks up this static field to rebuild instances from a parcel, so its name must stay
     * CREATOR.
     */
    public static final Parcelable.Creator<CourseInfo> CREATOR = new Parcelable.Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel in) {
            // Fills the fields directly, not through the setters, in the write order.
            CourseInfo o = new CourseInfo();
            o.id = in.readString();
            o.uid = in.readString();
            o.title = in.readString();
            o.content = in.readString();
            o.thumb = in.readString();
            o.type = in.readString();
            o.channel = in.readString();
            o.face = in.readString();
            o.nicheng = in.readString();
            o.auth = in.readString();
            o.isauth = in.readInt();
            o.isattention = in.readString();
            o.islike = in.readString();
            o.length = in.readString();
            o.size = in.readString();
            o.comment_count = in.readString();
            o.like_count = in.readString();
            o.relevant_tag = in.readString();
            o.stateDownload = in.readInt();
            o.stateDownload2 = in.readInt();
            return o;
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };
}
