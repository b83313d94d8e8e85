/*
 * A comment together with its author, the parent author, its sub-comments and display state (type,
 * title, divider flag). Only comment, user_items and sub_comment are written to the Parcel. After
 * a round trip, type, title, puser_items and isShowLine come back as 0, "", null and false. The
 * user getters substitute an empty UserEntity for null, except the outer getPuser_items.
 */
package com.caldenix.aaron.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentBean implements Parcelable {
    private CommentEntity comment;
    private UserEntity user_items;
    private int type;
    private String title = "";
    private UserEntity puser_items;
    private boolean isShowLine;
    private List<SubCommentEntity> sub_comment;

    public CommentBean() {
    }

    /**
     * Must read in the order writeToParcel writes: comment, user_items, then the sub-comment list.
     */
    protected CommentBean(Parcel in) {
        comment = in.readParcelable(CommentEntity.class.getClassLoader());
        user_items = in.readParcelable(UserEntity.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        sub_comment = in.createTypedArrayList(SubCommentEntity.CREATOR);
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(user_items, flags);
        dest.writeTypedList(sub_comment);
    }

    public CommentEntity getComment() {
        return comment;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    public List<SubCommentEntity> getSub_comment() {
        return sub_comment;
    }

    public void setSub_comment(List<SubCommentEntity> sub_comment) {
        this.sub_comment = sub_comment;
    }

    /**
     * When no user is set, each call returns a new empty UserEntity, so changes made to it are not
     * kept in this bean.
     */
    public UserEntity getUser_items() {
        return user_items == null ? new UserEntity() : user_items;
    }

    public void setUser_items(UserEntity user_items) {
        this.user_items = user_items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the other user getters, this one can return null.
     */
    public UserEntity getPuser_items() {
        return puser_items;
    }

    public void setPuser_items(UserEntity puser_items) {
        this.puser_items = puser_items;
    }

    public boolean isShowLine()
    {
        return isShowLine;
    }

    public void setShowLine(boolean showLine)
    {
        isShowLine = showLine;
    }

    /**
     * A reply nested under a comment. Unlike the outer bean, it parcels all three of its fields.
     */
    public static class SubCommentEntity implements Parcelable {
        private CommentEntity comment;
        private UserEntity user_items;
        private UserEntity puser_items;

        /**
         * Reads comment, user_items and puser_items in the same order writeToParcel writes them.
         */
        protected SubCommentEntity(Parcel in) {
            comment = in.readParcelable(CommentEntity.class.getClassLoader());
            user_items = in.readParcelable(UserEntity.class.getClassLoader());
            puser_items = in.readParcelable(UserEntity.class.getClassLoader());
        }

        public static final Creator<SubCommentEntity> CREATOR = new Creator<SubCommentEntity>() {
            @Override
            public SubCommentEntity createFromParcel(Parcel in) {
                return new SubCommentEntity(in);
            }

            @Override
            public SubCommentEntity[] newArray(int size) {
                return new SubCommentEntity[size];
            }
        };

        public SubCommentEntity() {
        }

        public CommentEntity getComment() {
            return comment;
        }

        public void setComment(CommentEntity comment) {
            this.comment = comment;
        }

        public UserEntity getUser_items() {
            return user_items == null ? new UserEntity() : user_items;
        }

        public void setUser_items(UserEntity user_items) {
            this.user_items = user_items;
        }

        /**
         * A new empty placeholder is returned when unset, just as in getUser_items.
         */
        public UserEntity getPuser_items() {
            return puser_items == null ? new UserEntity() : puser_items;
        }

        public void setPuser_items(UserEntity puser_items) {
            this.puser_items = puser_items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.comment, flags);
            dest.writeParcelable(this.user_items, flags);
            dest.writeParcelable(this.puser_items, flags);
        }
    }
}
