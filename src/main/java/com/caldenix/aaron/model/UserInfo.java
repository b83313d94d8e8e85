/*
 * Serializable user profile filled from server JSON, where SerializedName maps renamed keys onto
 * portrait, nickname, gender and danceType. equals and hashCode cover the same seven fields, so
 * instances behave consistently as set members or map keys. getSelf builds a profile for the
 * logged-in user from the application's login user.
 */
package com.caldenix.aaron.model;

import com.google.gson.annotations.SerializedName;
import com.caldenix.aaron.TiaoBaApplication;

import java.io.Serializable;

public class UserInfo extends BaseModel implements Serializable
{
    private static final long serialVersionUID = -4207791011087182229L;
    //@see SerializedName value 值 为服务器 JSON 字段名!
    public String uid;
    @SerializedName("face")
    public String portrait;
    @SerializedName(value="nicheng")
    public String nickname;
    @SerializedName(value="sex")
    public String gender;
    @SerializedName(value="dance")
    public String danceType;
    public String desc;
    public int auth;
    public int hot;
    public String trend;

    /**
     * Sets only uid, nickname and portrait; every other field keeps its Java default of null or 0.
     */
    public UserInfo(String uid,String nickname, String portrait) 
    {
        this.uid = uid;
        this.nickname = nickname;
        this.portrait = portrait;
    }


    /**
     * Compares auth, hot and the five string fields null-safely; desc and trend are not compared,
     * so two users that differ only there count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserInfo) {
            UserInfo other_ = (UserInfo) other;
            return this.auth == other_.auth && this.hot == other_.hot
                    && (this.danceType != null ? this.danceType.equals(other_.danceType) : other_.danceType == null)
                    && (this.gender != null ? this.gender.equals(other_.gender) : other_.gender == null)
                    && (this.nickname != null ? this.nickname.equals(other_.nickname) : other_.nickname == null)
                    && (this.portrait != null ? this.portrait.equals(other_.portrait) : other_.portrait == null)
                    && (this.uid != null ? this.uid.equals(other_.uid) : other_.uid == null);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same seven fields as equals, so equal objects get equal hashes. Example: with all
     * strings null, hot 1 and auth 0, the result is 31*(31*0+1)+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = (portrait != null ? portrait.hashCode() : 0);
        result = 31 * result + (uid != null ? uid.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        result = 31 * result + (danceType != null ? danceType.hashCode() : 0);
        result = 31 * result + hot;
        result = 31 * result + auth;
        return result;
    }

    /**
     * Copies uid, name and face from the application's login user into a new UserInfo; every other
     * field stays unset.
     */
    public static UserInfo getSelf(){
        TiaoBaUser user = TiaoBaApplication.getLoginUser();
        UserInfo userInfo = new UserInfo(user.getUid(), user.getName(), user.getFace());
        return userInfo;
    }
    
}
