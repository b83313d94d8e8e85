/*
 * Serializable message record with public fields; Gson reads JSON keys nicheng, pcontent and face
 * into nickname, association and portrait, and the rest by field name.
 */
package com.caldenix.aaron.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageInfo implements Serializable {

    private static final long serialVersionUID = 2762664672251367834L;

    public int id; //消息 ID
    public int cid; //课程 ID;
    public long time;
    @SerializedName("nicheng")
    public String nickname;//昵称
    @SerializedName("pcontent")
    public String association;
    @SerializedName("face")
    public String portrait; //发言者头像;
    public String type; // 消息类型
    public String content;
    public int status;// 是否已经删除 0是未删除；1 已删除；

}
