/*
 * Serializable container for four parts: one TopEntity and lists of StarEntity, HotEntity and
 * NewestEntity, each reached through plain accessors. Every nested class is static and
 * Serializable. Serializing the whole object also needs the list instances stored in star, hot and
 * newest to be serializable. HotEntity and NewestEntity declare the same fields and methods, yet
 * they are separate classes, so one cannot be passed where the other is expected.
 */
package com.caldenix.aaron.model.level;

import java.io.Serializable;
import java.util.List;

public class SuperStarHome implements Serializable
{

    /**
     * Each part starts null until its setter runs. The getters return the stored list itself, so
     * changes made through a returned list are seen by this object.
     */
    private TopEntity top;
    private List<StarEntity> star;
    private List<HotEntity> hot;
    private List<NewestEntity> newest;

    /**
     * Each setter replaces the reference outright, and passing null clears that part.
     */
    public void setTop(TopEntity top) {
        this.top = top;
    }

    public void setStar(List<StarEntity> star) {
        this.star = star;
    }

    public void setHot(List<HotEntity> hot) {
        this.hot = hot;
    }

    public void setNewest(List<NewestEntity> newest) {
        this.newest = newest;
    }

    public TopEntity getTop() {
        return top;
    }

    public List<StarEntity> getStar() {
        return star;
    }

    public List<HotEntity> getHot() {
        return hot;
    }

    public List<NewestEntity> getNewest() {
        return newest;
    }

    /**
     * TopEntity is Serializable, so a SuperStarHome with top set can be serialized.
     */
    public static class TopEntity implements Serializable
    {
        /**
         * TopEntity keeps all eight of its values as String, and every one starts null until its
         * setter runs.
         */
        private String id;
        private String thumb;
        private String dance;
        private String title;


        private String source;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        private String degree;
        private String down;
        /**
         * This star is a single String in TopEntity, separate from SuperStarHome's star list of
         * StarEntity.
         */
        private String star;

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDance() {
            return dance;
        }

        public String getTitle() {
            return title;
        }

        public String getDegree() {
            return degree;
        }

        public String getDown() {
            return down;
        }

        public String getStar() {
            return star;
        }
    }

    /**
     * StarEntity has the same four String fields as SuperStarList.HotEntity, but the two are
     * separate types, and only this one is Serializable.
     */
    public static class StarEntity implements Serializable
    {
        private String id;
        private String thumb;
        private String name;
        private String school_count;

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSchool_count(String school_count) {
            this.school_count = school_count;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        public String getSchool_count() {
            return school_count;
        }
    }

    /**
     * HotEntity holds eight String fields and one int; its getters return exactly what the
     * matching setter stored.
     */
    public static class HotEntity  implements Serializable
    {
        private String id;
        private String thumb;
        private String title;
        private String dance;
        private String down;



        /**
         * isauth is the only int field, so it reads 0 until set, while the String fields start
         * null.
         */
        private int isauth;

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        private String nicheng;
        private String face;



        private String source;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getDance() {
            return dance;
        }

        public String getDown() {
            return down;
        }

        public String getNicheng() {
            return nicheng;
        }

        public String getFace() {
            return face;
        }
    }

    /**
     * NewestEntity repeats HotEntity field for field; a field added to one class does not appear
     * in the other.
     */
    public static class NewestEntity  implements Serializable
    {
        private String id;
        private String thumb;
        private String title;
        private String dance;
        private String down;



        /**
         * As in HotEntity, isauth is 0 until set.
         */
        private int isauth;

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        private String nicheng;
        private String face;



        private String source;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDance(String dance) {
            this.dance = dance;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getDance() {
            return dance;
        }

        public String getDown() {
            return down;
        }

        public String getNicheng() {
            return nicheng;
        }

        public String getFace() {
            return face;
        }
    }
}
