/*
 * A work's full details, used in three ways. It is filled from the server answer, stored as a
 * table row through xUtils, and passed between screens as a Parcel. Only the @Column fields (id,
 * uid, title, description, cover, type, type_id, video, nicheng) are stored, while the Parcel also
 * carries the FileBaseDao state. Counters and flags are strings, which the change methods edit in
 * place by parsing and re-formatting. nicheng is kept in step with user_items, so a row read back
 * from the table, which has no user_items, still has an author name.
 */
package com.caldenix.aaron.mode.circle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldenix.aaron.mode.AdmireListBean;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.main.CourseMTVBean;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A work (elegant) as the details page gets it from elegant/details; the downloaded ones are kept
 * in the table, with their download state from FileBaseDao.
 * type: "video", "image" or "url"; like_status and collection_status: "1" yes, "0" no.
 */
@Table(name = "circle_db_v3")
public class CircleDetails extends FileBaseDao implements Parcelable {

    /**
     * id is the key column of the table, so each work has at most one row.
     */
    @Column(isId = true, name = "id")
    public String id = "";
    @Column(name = "uid")
    public String uid = "0";
    @Column(name = "title")
    public String title = "";
    @Column(name = "description")
    public String description = "";
    @Column(name = "cover")
    public String cover = "";
    @Column(name = "type")
    public String type = "";                                            // video image url
    @Column(name = "type_id")
    public String type_id = "";
    @Column(name = "video")
    public String video = "";                                           // 视频地址, 下载后为本地文件
    @Column(name = "nicheng")
    public String nicheng = "";
    public String url = "";                                             // 链接作品的地址
    public String keyword = "";
    public String like_count = "0";
    public String like_status = "0";
    public String collection_status = "0";
    public String comment_count = "0";
    public String hit_count = "0";
    public String inserttime = "";
    public String donate_count = "0";
    public UserEntity user_items;
    /**
     * The lists stay null when the answer omits them; getImageCount copes with that, and the
     * getters return them as they are.
     */
    public List<MediaBean> image;
    public List<AdmireListBean> donate_ranking;
    public List<CourseMTVBean> related_school;
    public List<CircleBean> related_elegant;

    public CircleDetails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getDonate_count() {
        return donate_count;
    }

    public List<AdmireListBean> getDonate_ranking() {
        return donate_ranking;
    }

    public List<MediaBean> getImage() {
        return image;
    }

    /**
     * Never null: without user_items (e.g. read back from the table) a blank user carries the
     * stored nickname.
     */
    public UserEntity getUser_items() {
        // The blank user is created anew on every call and never stored, so setting values on it
        // changes nothing in this object.
        if (user_items == null) {
            UserEntity user = new UserEntity();
            user.setNicheng(nicheng);
            return user;
        }
        return user_items;
    }

    public void setUser_items(UserEntity user_items) {
        this.user_items = user_items;
        // Copies the nickname so the stored nicheng column matches the author; a null user leaves
        // nicheng as it was.
        if (user_items != null) nicheng = user_items.getNicheng();
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    /**
     * Title shown in lists: the description, or the title when there is no description.
     */
    public String getContentTitle() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the title.
        return TextUtils.isEmpty(description) ? title : description;
    }

    /**
     * Number of pictures as text, "0" when there are none.
     */
    public String getImageCount() {
        return String.valueOf(image == null ? 0 : image.size());
    }

    /**
     * A comment_count that is not a number above 0 means no comments.
     */
    public boolean isHaveComment() {
        try {
            // "12" gives true, while "0", "" or null give false, since the parse exception is
            // caught.
            return Integer.parseInt(comment_count) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds one to comment_count and returns it; a non-numeric count stays as it is.
     */
    public String addComment_count() {
        try {
            // "5" becomes "6"; a non-numeric count keeps its old text and only the stack trace is
            // printed.
            comment_count = String.valueOf(Integer.parseInt(comment_count) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comment_count;
    }

    public boolean getLikeState() {
        return "1".equals(like_status);
    }

    /**
     * Flips the like and moves like_count with it.
     */
    public void changeLikeState() {
        // The status flips first, then the count moves. like_status "0" with like_count "7"
        // becomes "1" and "8", and unliking lowers the count by one. A non-numeric count leaves
        // the status flipped and the count unchanged.
        boolean like = !getLikeState();
        like_status = like ? "1" : "0";
        try {
            int count = Integer.parseInt(like_count);
            like_count = String.valueOf(like ? count + 1 : count - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getCollectionState() {
        return "1".equals(collection_status);
    }

    public void changeCollectionState() {
        // Only the status flips; this object keeps no collection counter.
        collection_status = getCollectionState() ? "0" : "1";
    }

    protected CircleDetails(Parcel in) {
        // Reads must match writeToParcel exactly: eighteen strings, the user, four typed lists,
        // then the FileBaseDao state as int, int, byte, int and long.
        id = in.readString();
        uid = in.readString();
        title = in.readString();
        description = in.readString();
        cover = in.readString();
        type = in.readString();
        type_id = in.readString();
        video = in.readString();
        nicheng = in.readString();
        url = in.readString();
        keyword = in.readString();
        like_count = in.readString();
        like_status = in.readString();
        collection_status = in.readString();
        comment_count = in.readString();
        hit_count = in.readString();
        inserttime = in.readString();
        donate_count = in.readString();
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
        // A list that was null when written with writeTypedList comes back null here, not empty.
        image = in.createTypedArrayList(MediaBean.CREATOR);
        donate_ranking = in.createTypedArrayList(AdmireListBean.CREATOR);
        related_school = in.createTypedArrayList(CourseMTVBean.CREATOR);
        related_elegant = in.createTypedArrayList(CircleBean.CREATOR);
        // The download state is set through the FileBaseDao setters in the order it was written,
        // so the copy on the other side has the same state.
        setFileState(in.readInt());
        setErrorState(in.readInt());
        setExists(in.readByte() != 0);
        setFileType(in.readInt());
        setTime(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(cover);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeString(video);
        dest.writeString(nicheng);
        dest.writeString(url);
        dest.writeString(keyword);
        dest.writeString(like_count);
        dest.writeString(like_status);
        dest.writeString(collection_status);
        dest.writeString(comment_count);
        dest.writeString(hit_count);
        dest.writeString(inserttime);
        dest.writeString(donate_count);
        dest.writeParcelable(user_items, flags);
        dest.writeTypedList(image);
        dest.writeTypedList(donate_ranking);
        dest.writeTypedList(related_school);
        dest.writeTypedList(related_elegant);
        dest.writeInt(getFileState());
        dest.writeInt(getErrorState());
        // The boolean travels as a byte of 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte((byte) (isExists() ? 1 : 0));
        dest.writeInt(getFileType());
        dest.writeLong(getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleDetails> CREATOR = new Creator<CircleDetails>() {
        @Override
        public CircleDetails createFromParcel(Parcel in) {
            return new CircleDetails(in);
        }

        @Override
        public CircleDetails[] newArray(int size) {
            return new CircleDetails[size];
        }
    };
}
