/*
 * Describes one request for TiaoBaService as a byte command code, plus an optional parameter
 * object, a map of named string parameters and raw bytes to send. Both constructors create an
 * empty mCmdParams, so callers may put into it at once. Only the two-argument constructor sets
 * mCmdParam.
 */
package com.caldenix.aaron.service;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceCommand implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Default code for a command whose code was never set. 0x61 is 97, which no other constant
     * here uses.
     */
    public static final byte CMD_NONE = 0x61;
    public static final byte CMD_LOGIN = 1;
    public static final byte CMD_VERSION = 2;
    public static final byte CMD_DOWNLOAD_DANCE_TYPE = 3;
    public static final byte CMD_DOWNLOAD_TEACH_LIST = 4;
    public static final byte CMD_DOWNLOAD_TEACH_DETAIL = 5;
    public static final byte CMD_DOWNLOAD_RELATIVE_TEACH_LIST = 6;
    public static final byte CMD_DOWNLOAD_COURSE_COMMENT_LIST = 7;
    public static final byte CMD_LIKE = 8;
    public static final byte CMD_COMMENT = 9;
    public static final byte CMD_DOWNLOAD_USER_FAVORITE_LIST = 10;
    public static final byte CMD_DOWNLOAD_USER_UPLOADED_LIST = 11;
    public static final byte CMD_DOWNLOAD_USER_SHOW_LIST = 12;
    public static final byte CMD_DOWNLOAD_DISCOVERY_LIST = 13;
    public static final byte CMD_DOWNLOAD_MESSAGE_LIST = 14;
    public static final byte CMD_DOWNLOAD_USER_TEACH_LIST = 15;
    public static final byte CMD_DOWNLOAD_FEEDBACK_LIST = 16;
    public static final byte CMD_SEND_FEEDBACK = 17;
    public static final byte CMD_GET_UNREAD_MSG_COUNT = 18;
    public static final byte CMD_GET_USER_COURSE_COUNT = 19;
    /**
     * 0x14 is 20, continuing the run between 19 and 21.
     */
    public static final byte CMD_GET_MY_COURSE_COUNT = 0x14;
    public static final byte CMD_SEARCH_COURSE = 21;
    public static final byte CMD_GET_OPUS = 22;

    public static final byte CMD_GET_AD = 23;
    public static final byte CMD_GET_AD_COMMENT_LIST = 24;
    public static final byte CMD_AD_COMMENT = 25;

    public static final byte CMD_GET_QINIU_TOKEN = 27;

    public static final byte CMD_GET_SPECIAL_DANCE = 29;

    public static final byte CMD_GET_SPECIAL_DETAIL = 30;

    //发现界面添加视频
    public static final byte CMD_GET_DISCOVERY_TYPE = 31;//获取视频类型
    /**
     * 0x20 is 32, between 31 and 33.
     */
    public static final byte CMD_GET_DISCOVERY_VIDEOS = 0x20;
    public static final byte CMD_GET_VIDEO_COMMENT = 33;
    public static final byte CMD_POST_VIDEO_COMMENT = 34;
    public static final byte CMD_GET_VIDEO_LIKE = 35;
    public static final byte CMD_GET_USER_LIKE_VIDEO = 36;
    public static final byte CMD_GET_USER_WORK_VIDEO = 37;
    public static final byte CMD_GET_VIDEO_DANCE_TYPE = 38;
    public static final byte CMD_REMOVE_UPLOAD_VIDEO = 39;
    public static final byte CMD_GET_RECOMMENT_INFO = 40;
    public static final byte CMD_ATTENTION_USER = 41;
    public static final byte CMD_CANCEL_ATTENTION_USER = 42;
    public static final byte CMD_GET_FANS = 43;
    public static final byte CMD_GET_ATTENTIONS = 44;
    public static final byte CMD_GET_ATTENTION_LIST = 45;

    public static final byte CMD_UPLOAD_VIDEO_INFO = 123;
    public static final byte CMD_UPLOAD_VIDEO_COVER = 124;
    public static final byte CMD_UPLOAD_VIDEO_FILE = 125;

    /**
     * 127 is the largest value a byte holds, so codes cannot go higher without wrapping to
     * negative numbers.
     */
    public static final byte CMD_UPLOAD_COURSE_COUNT = 127;


    /**
     * The only field equals and hashCode compare, so two commands with the same code but different
     * parameters are equal and share a hash code.
     */
    public byte mCmdCode = CMD_NONE;

    /**
     * Set only by the two-argument constructor. LoginService puts the TiaoBaUser here for
     * CMD_LOGIN.
     */
    public Object mCmdParam = null;

    public HashMap<String, String> mCmdParams = null;

    /**
     * Neither constructor sets it, so it stays null until a caller assigns it.
     */
    public byte[] sendData;

    public ServiceCommand(byte cmdCode) {
        mCmdCode = cmdCode;
        mCmdParams = new HashMap<>();
    }

    public ServiceCommand(byte cmdCode, Object data) {
        mCmdCode = cmdCode;
        mCmdParam = data;
        mCmdParams = new HashMap<>();
    }

    @Override
    public int hashCode() {
        // For CMD_LOGIN the result is 31 * 1 + 1 = 32.
        final int prime = 31;
        int result = 1;
        // Uses only the code, as equals does.
        result = prime * result + mCmdCode;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain ServiceCommand.
        if (getClass() != obj.getClass())
            return false;
        ServiceCommand other = (ServiceCommand) obj;
        if (mCmdCode != other.mCmdCode)
            return false;
        return true;
    }
}
