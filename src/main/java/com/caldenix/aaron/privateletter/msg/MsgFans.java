/*
 * A custom IM message for a new-fan notification, holding a sender id, a type, text content and an
 * ExtEntity with related ids, images and a nickname. Incoming bytes are decoded as UTF-8 JSON by
 * Gson into a temporary instance whose four fields are copied over. encode writes the same fields
 * back as Gson JSON, so field names act as the shared keys. Parcels carry the four fields through
 * ParcelUtils in one fixed order, and ExtEntity parcels its own six strings.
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

@MessageTag(value = "TB:FansMessage", flag = 3)
public class MsgFans extends MessageContent {

    private String suid;
    private String type;
    private String content;
    private ExtEntity ext;

    public MsgFans(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            // The raw JSON is logged each time a message is decoded.
            Log.i("tag:json", jsonStr);
            // A missing JSON key leaves the matching field null after the copy; only an encoding
            // failure is caught here.
            MsgFans msgFans = new Gson().fromJson(jsonStr, MsgFans.class);
            this.suid = msgFans.getSuid();
            this.type = msgFans.getType();
            this.content = msgFans.getContent();
            this.ext = msgFans.getExt();
        } catch (UnsupportedEncodingException e) {

        }
    }

    @Override
    public byte[] encode() {
        // Field names become the JSON keys, which is the same mapping the byte constructor relies
        // on when reading.
        String json = new Gson().toJson(this);

        try {
            return json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unsupported.
        return null;
    }

    /**
     * The no-argument constructor is used when building a message with setters, and by Gson for
     * the temporary instance in the byte constructor.
     */
    public MsgFans() {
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
        // toString prints ext as null whenever ext is absent.
        return "MsgLike{" +
                "suid='" + suid + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", ext=" + ext +
                '}';
    }

    /**
     * Holds the extra payload: the nested "ext" object in JSON, and an object that parcels its
     * strings in the order id, cover, type, face, uid, nicheng.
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
            // This order must mirror the protected Parcel constructor below, field for field.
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
         * Rebuilds an ExtEntity from a parcel when the outer message reads ext by class.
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
     * Recreates the message from a parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MsgFans> CREATOR = new Parcelable.Creator<MsgFans>() {
        @Override
        public MsgFans createFromParcel(Parcel source) {
            return new MsgFans(source);
        }

        @Override
        public MsgFans[] newArray(int size) {
            return new MsgFans[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as suid, type, content, ext. The Parcel constructor reads in this same sequence,
        // so both sides must change together.
        ParcelUtils.writeToParcel(dest, suid);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, ext);

    }

    protected MsgFans(Parcel in) {
        this.suid = ParcelUtils.readFromParcel(in);
        this.type = ParcelUtils.readFromParcel(in);
        this.content = ParcelUtils.readFromParcel(in);
        // ext is read with its class so that its nested fields come back as an ExtEntity.
        this.ext = ParcelUtils.readFromParcel(in, ExtEntity.class);
    }
}
