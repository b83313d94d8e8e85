// Stand-in for RongCloud IMLib's io.rong.message.InformationNotificationMessage (closed SDK, not served): a grey notice line in a conversation or chat room.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISCOUNTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    /**
     * Unlike the SDK's class, this stub has no byte[] constructor, so received message bytes
     * cannot be decoded into it.
     */
    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    protected InformationNotificationMessage(Parcel in) {
        message = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static InformationNotificationMessage obtain(String message) {
        return new InformationNotificationMessage(message);
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message);
            if (extra != null) json.put("extra", extra);
            if (getJSONUserInfo() != null) json.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<InformationNotificationMessage> CREATOR = new Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel source) {
            return new InformationNotificationMessage(source);
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };
}
