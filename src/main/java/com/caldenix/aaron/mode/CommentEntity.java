/*
 * Data for one comment: ids, text, time, like count and status, and a float score. It is parcelled
 * as nine strings followed by the float, in declaration order. changeLikeState toggles like_status
 * between "0" and "1" and moves the raw count by one. getLike_count returns the count passed
 * through StringUtils.getOmitChar2 rather than the raw field.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldenix.aaron.utils.StringUtils;

public class CommentEntity implements Parcelable {
    private String id;
    private String uid;
    private String top_id;
    private String pid;
    private String puid;
    private String inserttime = "";
    private String details = "";
    private String like_count = "0";
    private String like_status = "0";
    public float score = 0;

    public CommentEntity() {
    }

    /**
     * The read order must match writeToParcel exactly: nine strings, then the score float.
     */
    protected CommentEntity(Parcel in) {
        id = in.readString();
        uid = in.readString();
        top_id = in.readString();
        pid = in.readString();
        puid = in.readString();
        inserttime = in.readString();
        details = in.readString();
        like_count = in.readString();
        like_status = in.readString();
        score = in.readFloat();
    }

    /**
     * Float concatenation always shows a decimal, so 4.5 gives "4.5" and 0 gives "0.0".
     */
    public String idolStarString() {
        return "" + score;
    }

    public static final Creator<CommentEntity> CREATOR = new Creator<CommentEntity>() {
        @Override
        public CommentEntity createFromParcel(Parcel in) {
            return new CommentEntity(in);
        }

        @Override
        public CommentEntity[] newArray(int size) {
            return new CommentEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(top_id);
        dest.writeString(pid);
        dest.writeString(puid);
        dest.writeString(inserttime);
        dest.writeString(details);
        dest.writeString(like_count);
        dest.writeString(like_status);
        dest.writeFloat(score);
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTop_id() {
        return top_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Returns the formatted value, while changeLike_count works on the raw field.
     */
    public String getLike_count() {
        return StringUtils.getOmitChar2(like_count);
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getLike_status() {
        return like_status;
    }

    /**
     * For example, status "1" with count "10" becomes status "0" with count "9". Any status other
     * than "1", including null, counts as not liked, so it flips to "1" and adds one.
     */
    public void changeLikeState() {
        if (isLike()) {
            like_status = "0";
            changeLike_count(false);
        } else {
            like_status = "1";
            changeLike_count(true);
        }
    }

    /**
     * A count that does not parse, null included, is left unchanged, while the status is still
     * flipped by the caller.
     */
    private void changeLike_count(boolean toAdd) {
        try {
            int v = Integer.valueOf(like_count);
            if (toAdd)
                v++;
            else
                v--;
            like_count = "" + v;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the same result as isLike.
     */
    public boolean getLikeState() {
        return "1".equals(like_status);
    }

    public boolean isLike() {
        return "1".equals(like_status);
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }
}
