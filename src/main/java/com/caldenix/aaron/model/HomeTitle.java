/*
 * Describes one list tab read from the server. With only getters, its key, title and teacher are
 * set solely by deserialization, and a tab without a teacher returns null from getTeacher.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * A tab of the course and star lists (Gson): its key, title and, for a teacher's tab, the teacher.
 */
public class HomeTitle extends BaseModel implements Serializable {
    private String key;
    private String title;
    private Teacher teacher;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    /** The tracking event of a tap on a work in this title's list, e.g. "跳星球_广场_Jazz_作品点击". */
    public String getEvent() {
        // Built fresh on each call by concatenation; a null title puts the literal text null in
        // the middle of the event name.
        return "跳星球_广场_" + title + "_作品点击";
    }

    /**
     * The teacher shown at the head of a tab.
     */
    public static class Teacher implements Serializable {
        /**
         * Also getter-only and Serializable, so it is written along with its HomeTitle.
         */
        private String uid;
        private String face;
        private String nicheng;
        private String description;
        private int isauth;

        public String getUid() {
            return uid;
        }

        public String getFace() {
            return face;
        }

        public String getNicheng() {
            return nicheng;
        }

        public String getDescription() {
            return description;
        }

        public int getIsauth() {
            return isauth;
        }
    }
}
