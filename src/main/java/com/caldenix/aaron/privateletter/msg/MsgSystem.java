/*
 * Defines a custom chat message registered under the tag "TB:SystemMessage", the same string as
 * MsgType.MsgSystem, and flagged as counted and persisted. It has the same shape as MsgLike: four
 * fields plus a nested six-string ExtEntity. encode() and the byte[] constructor round-trip the
 * object as UTF-8 JSON through Gson. writeToParcel and the Parcel constructor round-trip it
 * through a Parcel, and each pair must agree on field order.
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
 * 自定义系统消息
 */
@MessageTag(value = "TB:SystemMessage", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MsgSystem extends MessageContent {

    private String suid;
    private String type;
    private String content;
    private ExtEntity ext;


    /**
     * Turns the bytes into a UTF-8 string, parses it with Gson into a temporary MsgSystem and
     * copies that object's four fields. A key absent from the JSON leaves its field null; for
     * example, {"type":"system"} yields null suid, content and ext.
     */
    public MsgSystem(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // Each decoded payload is logged in full under "tag:json".
            Log.i("tag:json", jsonStr);

            Gson gson = new Gson();
            MsgSystem msg = gson.fromJson(jsonStr, MsgSystem.class);
            this.suid = msg.getSuid();
            this.type = msg.getType();
            this.content = msg.getContent();
            this.ext = msg.getExt();
        } catch (UnsupportedEncodingException e1) {
        }

    }

    /**
     * The JSON keys come from the field names suid, type, content and ext, which the byte[]
     * constructor expects. A renamed field is silently dropped by peers that expect the old key.
     */
    @Override
    public byte[] encode() {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(this);
        // UTF-8 support is mandatory on Java platforms, so this method does not reach its null
        // return in practice.
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates an empty message; every field stays null until a setter runs.
     */
    public MsgSystem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order suid, type, content, ext must match the reads in the Parcel constructor exactly,
     * or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, suid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, ext);
    }

    protected MsgSystem(Parcel in) {
        this.suid = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        this.ext = ParcelUtils.readFromParcel(in, ExtEntity.class);
    }

    /**
     * The Parcelable contract requires this public static CREATOR. It builds instances through the
     * Parcel constructor and empty arrays of the requested size.
     */
    public static final Creator<MsgSystem> CREATOR = new Creator<MsgSystem>() {
        @Override
        public MsgSystem createFromParcel(Parcel source) {
            return new MsgSystem(source);
        }

        @Override
        public MsgSystem[] newArray(int size) {
            return new MsgSystem[size];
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
     * Null fields appear as null, and ext uses its own toString.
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
     * Nested JSON object and Parcelable holding six strings. Only a Parcel constructor is
     * declared.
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
         * The order id, cover, type, face, uid, nicheng is the order the Parcel constructor reads
         * back. Reordering only one side moves values, for example uid into face.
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
         * Reconstructs ExtEntity from a Parcel; newArray only allocates an array of nulls.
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
