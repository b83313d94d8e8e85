package com.caldenix.aaron.mode;

/**
 * One message of the message lists (message/get_result): ext names the user and the course or work it is about.
 */
public class MsgResult {

    public String id = "";
    public String content = "";
    public String inserttime = "";
    public Ext ext;

    /**
     * The user who caused the message, and the course ("school") or work ("elegant") it is about:
     * id and type; uid is the author of that course or work.
     */
    public static class Ext {
        public String id = "";
        public String type = "";
        public String uid = "";
        public String nicheng = "";
        public String face = "";
        public String cover = "";
    }
}
