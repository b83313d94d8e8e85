/*
 * Defines a custom chat message registered under the tag "TB:SystemMessage", the same string as
 * MsgType.MsgLike, and flagged as counted and persisted. It carries four fields, with six more
 * strings nested in ExtEntity. Two paths carry the same data. encode() writes UTF-8 JSON through
 * Gson, and the byte[] constructor reads that JSON into a temporary instance and copies its fields
 * over. writeToParcel and the Parcel constructor move the object between processes. Each path has
 * its own field order or naming, and both of its ends must stay in step.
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

/**
 * 自定义点赞消息
 */
@MessageTag(value = "TB:LikeMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MsgLike extends MessageContent {

    private String suid;
    private String type;
    private String content;
    private ExtEntity ext;


    /**
     * Reverses encode(): the bytes become a UTF-8 string, Gson fills a throwaway MsgLike, and its
     * four fields are copied into this one. JSON keys are matched to field names, so a missing key
     * leaves that field null. For example, a payload holding only "content" gives null suid, type
     * and ext.
     */
    public MsgLike(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            // Logs the whole decoded JSON at info level under the tag "tag:json", once for each
            // decoded message.
            Log.i("tag:json", jsonStr);

            Gson gson = new Gson();
            MsgLike msgLike = gson.fromJson(jsonStr, MsgLike.class);
            this.suid = msgLike.getSuid();
            this.type = msgLike.getType();
            this.content = msgLike.getContent();
            this.ext = msgLike.getExt();
        } catch (UnsupportedEncodingException e1) {
        }

    }

    /**
     * Gson uses the Java field names as JSON keys. Renaming a field such as suid therefore changes
     * the wire format, and a peer decoding the old key would read null.
     */
    @Override
    public byte[] encode() {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(this);
        // Every Java platform must support UTF-8, so the catch block and the null return after it
        // are not reached in practice.
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Leaves all four fields null until the setters assign them.
     */
    public MsgLike() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes suid, type, content, ext in that fixed order, and the Parcel constructor reads them
     * back in the same order. Changing one side alone puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, suid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, ext);
    }

    protected MsgLike(Parcel in) {
        this.suid = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.ext = ParcelUtils.readFromParcel(in, ExtEntity.class);
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<MsgLike> CREATOR = new Creator<MsgLike>() {
        @Override
        public MsgLike createFromParcel(Parcel source) {
            return new MsgLike(source);
        }

        @Override
        public MsgLike[] newArray(int size) {
            return new MsgLike[size];
        }
    };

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


    /**
     * Null fields print as the text null, and ext is rendered through ExtEntity.toString.
     */
    @Override
    public String toString() {
        return "MsgLike{" +
                "suid='" + suid + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", ext=" + ext +
                '}';
    }

    /**
     * Six-string payload that encode() writes as a nested JSON object and writeToParcel writes as
     * a Parcelable.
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

        /**
         * Writes the strings in the order id, cover, type, face, uid, nicheng, which is the order
         * the Parcel constructor reads them. Swapping the first two writes alone would load the
         * cover value into id.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
         * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls.
         */
        public static final Creator<ExtEntity> CREATOR = new Creator<ExtEntity>() {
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


}
