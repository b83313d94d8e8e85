/*
 * A custom IM message for a comment notification, holding a sender id, a type, text content and an
 * ExtEntity with related ids, images and a nickname. Its wire form is UTF-8 JSON written and read
 * with Gson, so field names serve as the JSON keys. The byte constructor deserialises into a
 * temporary instance and copies its four fields. Parcels carry the four fields through ParcelUtils
 * in a fixed order that the Parcel constructor reads back, and ExtEntity parcels its own six
 * strings.
 */
package com.caldenix.aaron.privateletter.msg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(value = "TB:CommentMessage", flag = 3)
public class MsgComment extends MessageContent {

    private String suid;
    private String type;
    private String content;
    private ExtEntity ext;

    /**
     * Gson builds a separate instance from the JSON, and its fields are then copied into this one;
     * any key missing from the JSON leaves the matching field null.
     */
    public MsgComment(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            // The raw JSON is logged on every decode.
            Log.i("tag:json", jsonStr);
            MsgComment msgComment = new Gson().fromJson(jsonStr, MsgComment.class);
            this.suid = msgComment.getSuid();
            this.type = msgComment.getType();
            this.content = msgComment.getContent();
            this.ext = msgComment.getExt();
        } catch (UnsupportedEncodingException e) {

        }
    }

    @Override
    public byte[] encode() {
        // Gson serialises the fields by name, which matches what the byte constructor reads back.
        String json = new Gson().toJson(this);

        try {
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is unsupported.
        return null;
    }

    /**
     * The no-argument constructor lets an outgoing message be built with setters, and Gson uses it
     * when creating the temporary instance in the byte constructor.
     */
    public MsgComment() {
    }


    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ExtEntity getExt() {
        return ext;
    }

    public void setExt(ExtEntity ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // toString appends ext through string concatenation, so a null ext prints as null.
        return "MsgLike{" +
                "suid='" + suid + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", ext=" + ext +
                '}';
    }

    /**
     * Holds the extra payload of the message: the nested "ext" object in JSON, and an object that
     * parcels its strings in the order id, cover, type, face, uid, nicheng.
     */
    public static class ExtEntity implements Parcelable {

        private String id;
        private String cover;
        private String type;
        private String face;
        private String uid;
        private String nicheng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNicheng() {
            return nicheng;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        @Override
        public String toString() {
            return "ExtEntity{" +
                    "id='" + id + '\'' +
                    ", cover='" + cover + '\'' +
                    ", type='" + type + '\'' +
                    ", face='" + face + '\'' +
                    ", uid='" + uid + '\'' +
                    ", nicheng='" + nicheng + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the protected Parcel constructor below, or values land in the
            // wrong fields.
            dest.writeString(this.id);
            dest.writeString(this.cover);
            dest.writeString(this.type);
            dest.writeString(this.face);
            dest.writeString(this.uid);
            dest.writeString(this.nicheng);
        }

        protected ExtEntity(Parcel in) {
            this.id = in.readString();
            this.cover = in.readString();
            this.type = in.readString();
            this.face = in.readString();
            this.uid = in.readString();
            this.nicheng = in.readString();
        }

        /**
         * Rebuilds an ExtEntity from a parcel; it is reached when the outer message reads ext with
         * this class.
         */
        public static final Parcelable.Creator<ExtEntity> CREATOR = new Parcelable.Creator<ExtEntity>() {
            @Override
            public ExtEntity createFromParcel(Parcel source) {
                return new ExtEntity(source);
            }

            @Override
            public ExtEntity[] newArray(int size) {
                return new ExtEntity[size];
            }
        };
    }


    /**
     * Recreates the message from a parcel by delegating to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MsgComment> CREATOR = new Parcelable.Creator<MsgComment>() {
        @Override
        public MsgComment createFromParcel(Parcel source) {
            return new MsgComment(source);
        }

        @Override
        public MsgComment[] newArray(int size) {
            return new MsgComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order suid, type, content, ext. The Parcel constructor reads in the same
        // order, so reordering either side corrupts the fields.
        ParcelUtils.writeToParcel(dest, suid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, ext);

    }

    protected MsgComment(Parcel in) {
        this.suid = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        // ext is read with its class so that the nested object is rebuilt as an ExtEntity.
        this.ext = ParcelUtils.readFromParcel(in, ExtEntity.class);
    }
}
