/*
 * A custom IM message carrying a type code, text content, a count, an online count and sender
 * info. It is serialised as UTF-8 JSON on the wire and field by field in parcels. Type "1" marks a
 * like and type "2" a list refresh. For refresh messages the content is a JSON array of users,
 * parsed into userEntities either eagerly by setContent or lazily by getUserEntities. The byte
 * constructor and encode use the same JSON keys.
 */
package com.caldenix.aaron.privateletter.msg;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.caldenix.aaron.mode.UserEntity;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:GiftMsg", flag = 16)
public class GiftMessage extends MessageContent {
    public final static String TYPE_Prise = "1";// 点赞
    public final static String TYPE_Refresh = "2";//刷新列表

    private String type;

    private String content;

    /**
     * The counts stay strings as received; getPriseCount converts the count to a number only on
     * demand.
     */
    private String count;
    private String online_count;

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return this.count;
    }

    /**
     * A null or non-numeric count such as "abc" yields 0, while "12" yields 12.
     */
    public int getPriseCount() {
        try {
            return Integer.parseInt(count);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setContent(String content) {
        this.content = content;
        // The user list is parsed only if the type is already the refresh code, so the type must
        // be set before the content. Text starting with "[" is treated as a user array, and a
        // parse failure leaves userEntities as it was.
        if (!TextUtils.isEmpty(content) && isRefresh() && content.trim().startsWith("[")) {
            try {
                userEntities = JSON.parseArray(content, UserEntity.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public String getContent() {

        return this.content;
    }

    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    /**
     * Content is assigned directly here, bypassing setContent, so the user list is parsed later,
     * in getUserEntities.
     */
    public GiftMessage(String type, String content, String count) {
        this.type = type;
        this.content = content;
        this.count = count;
    }

    public GiftMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);


            // The type is read before the content so that setContent can see the refresh type when
            // it decides whether to parse users.
            if (jsonObj.has("type"))
                setType(jsonObj.optString("type"));


            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));


            // The sender is read from the nested "user" object through the base class helper.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));

            if (jsonObj.has("count"))
                count = jsonObj.optString("count");


            if (jsonObj.has("online_count"))
                online_count = jsonObj.optString("online_count");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Type and online count are written only when non-empty, while content and count are
            // always put.
            if (!TextUtils.isEmpty(getType()))
                jsonObj.put("type", type);

            jsonObj.put("content", content);

            jsonObj.put("count", count);

            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

            if (!TextUtils.isEmpty(getOnline_count()))
                jsonObj.put("online_count", online_count);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Returns null only if UTF-8 encoding is unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor: content, type,
        // count, online count, then user info.
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(count);
        dest.writeString(online_count);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    protected GiftMessage(Parcel in) {
        // Fields are assigned directly, so no user list parse happens when rebuilding from a
        // parcel.
        content = in.readString();
        type = in.readString();
        count = in.readString();
        online_count = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPrise() {
        return TYPE_Prise.equals(type);
    }

    public boolean isRefresh() {
        return TYPE_Refresh.equals(type);
    }

    public String getOnline_count() {
        return online_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }


    /**
     * Caches the parsed users of a refresh message; it stays null until a parse succeeds.
     */
    private List<UserEntity> userEntities;

    public List<UserEntity> getUserEntities() {
        // Once parsed, the cached list is returned even if the content or type changes afterwards.
        if (userEntities != null) return userEntities;
        if (!TextUtils.isEmpty(content) && isRefresh() && content.trim().startsWith("["))
            userEntities = JSON.parseArray(content, UserEntity.class);
        return userEntities;
    }
}
