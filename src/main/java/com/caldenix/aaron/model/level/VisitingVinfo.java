/*
 * Holds the teacher part of a home page as Gson builds it: a dance style, a summary and a list of
 * offline courses. The outer fields have only getters, so they are filled by reflection and
 * read-only for the rest of the app.
 */
package com.caldenix.aaron.model.level;

import java.io.Serializable;
import java.util.List;

/**
 * Teacher part of a user's home page (Gson): dance style, summary and the offline courses taught.
 */
public class VisitingVinfo implements Serializable {

    private String dance;
    private String summary;
    /**
     * Null, not empty, when the JSON has no teach key. Callers must check before iterating.
     */
    private List<TeachEntity> teach;

    public String getDance() {
        return dance;
    }

    public String getSummary() {
        return summary;
    }

    public List<TeachEntity> getTeach() {
        return teach;
    }

    /**
     * One offline course of the teacher.
     */
    public static class TeachEntity implements Serializable {

        /**
         * The course id defaults to 0 when absent.
         */
        private int id;
        private String name;
        /**
         * Time, address and degree stay as server text; nothing here parses or validates them.
         */
        private String time;
        private String address;
        private String degree;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }
    }
}
