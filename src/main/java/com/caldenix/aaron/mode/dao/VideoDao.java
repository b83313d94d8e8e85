/*
 * Describes one video as a row of video_db_v3 keyed by id, with title, file, cover, tags and up to
 * three type fields, and moves it between Android components as a Parcel. isVip and isMirror turn
 * the vip and reverse_status strings into booleans by comparing them with "1". video_type_id and
 * type1 are linked: the setter writes both, and the getter falls back to type1 when video_type_id
 * is empty. The tag list has no column, and the FileBaseDao state is not included in the parcel.
 */
package com.caldenix.aaron.mode.dao;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "video_db_v3")
public class VideoDao extends FileBaseDao implements Parcelable {
    @Column(name = "id",isId = true)
    private String id;
    @Column(name = "sid")
    private String sid;
    @Column(name = "title")
    private String title;
    @Column(name = "file")
    private String file = "";
    /**
     * The empty default makes isMirror false until a value of "1" is set.
     */
    @Column(name = "reverse_status")
    private String reverse_status = "";
    /**
     * The "0" default makes isVip false for a new instance.
     */
    @Column(name = "vip")
    private String vip = "0";//会员视频
    @Column(name = "vice_title")
    private String vice_title;//标题下面备注
    @Column(name = "cover")
    private String cover;//封面
    @Column(name = "inserttime")
    private String inserttime;//写入时间
    @Column(name = "type1")
    private String type1;
    @Column(name = "type2")
    private String type2;
    @Column(name = "type3")
    private String type3;
    @Column(name = "video_type_id")
    private String video_type_id;//所属类别

    public boolean isVip(){
        // Only the exact string "1" counts; null, "0" or any other text gives false, and calling
        // equals on the literal means a null vip gives false rather than an exception.
        return "1".equals(vip);
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public List<VideoTagDao> getVideo_tag() {
        return video_tag;
    }

    public void setVideo_tag(List<VideoTagDao> video_tag) {
        this.video_tag = video_tag;
    }

    public String getReverse_status() {
        return reverse_status;
    }

    public void setReverse_status(String reverse_status) {
        this.reverse_status = reverse_status;
    }

    public boolean isMirror(){
        // Same rule as isVip: true only for exactly "1", false for null, empty or any other value.
        return "1".equals(reverse_status);
    }

    private List<VideoTagDao> video_tag;

    public VideoDao() {}

    /**
     * Reads in the same order writeToParcel writes: the tag list sits between reverse_status and
     * vice_title, and vip comes last. Both methods must change together.
     */
    protected VideoDao(Parcel in) {
        id = in.readString();
        sid = in.readString();
        title = in.readString();
        file = in.readString();
        reverse_status = in.readString();
        // A null tag list written with writeTypedList comes back as null, not as an empty list.
        video_tag = in.createTypedArrayList(VideoTagDao.CREATOR);
        vice_title = in.readString();
        cover = in.readString();
        inserttime = in.readString();
        type1 = in.readString();
        type2 = in.readString();
        type3 = in.readString();
        video_type_id = in.readString();
        vip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sid);
        dest.writeString(title);
        dest.writeString(file);
        dest.writeString(reverse_status);
        dest.writeTypedList(video_tag);
        dest.writeString(vice_title);
        dest.writeString(cover);
        dest.writeString(inserttime);
        dest.writeString(type1);
        dest.writeString(type2);
        dest.writeString(type3);
        dest.writeString(video_type_id);
        dest.writeString(vip);
    }

    /**
     * With video_type_id null and type1 "5" the result is "5". With video_type_id "2" the result
     * is "2" whatever type1 holds. When both are empty, video_type_id itself is returned, which
     * may be null or "".
     */
    public String getVideo_type_id() {
        if(TextUtils.isEmpty(video_type_id)) {
            if(!TextUtils.isEmpty(type1)){
                return type1;
            }
        }
        return video_type_id;
    }

    public void setVideo_type_id(String video_type_id) {
        this.video_type_id = video_type_id;
        // Copying into type1 keeps the getter's fallback consistent, but it overwrites any earlier
        // type1, and passing null clears both fields.
        type1 = video_type_id;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a VideoDao from a
     * parcel, including when a VideoDao is nested in another parcel.
     */
    public static final Parcelable.Creator<VideoDao> CREATOR = new Parcelable.Creator<VideoDao>() {
        @Override
        public VideoDao createFromParcel(Parcel source) {
            return new VideoDao(source);
        }

        @Override
        public VideoDao[] newArray(int size) {
            return new VideoDao[size];
        }
    };

    @Override
    public String toString() {
        // The tags are printed through the list's toString, which in turn uses
        // VideoTagDao.toString for each element.
        return "VideoDao{" +
                "id='" + id + '\'' +
                ", sid='" + sid + '\'' +
                ", title='" + title + '\'' +
                ", file='" + file + '\'' +
                ", reverse_status='" + reverse_status + '\'' +
                ", video_tag=" + video_tag +
                ", vice_title='" + vice_title + '\'' +
                ", cover='" + cover + '\'' +
                ", inserttime='" + inserttime + '\'' +
                ", type1='" + type1 + '\'' +
                ", type2='" + type2 + '\'' +
                ", type3='" + type3 + '\'' +
                ", vip='" + vip + '\'' +
                ", video_type_id='" + video_type_id + '\'' +
                '}';
    }
}
