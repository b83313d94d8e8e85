/*
 * Holds entries in two forms: a flat hot list, and a list of ListEntity groups that each carry a
 * prefix and their DataEntity rows. Unlike SuperStarHome, neither this class nor its nested
 * classes implement Serializable, so none of them can go through Java serialization.
 */
package com.caldenix.aaron.model.level;

import java.util.List;

public class SuperStarList
{

    /**
     * Both lists start null, and the getters hand back the stored list itself rather than a copy.
     */
    private List<HotEntity> hot;
    private List<ListEntity> list;

    public void setHot(List<HotEntity> hot) {
        this.hot = hot;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<HotEntity> getHot() {
        return hot;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * This HotEntity is a distinct type from SuperStarHome.HotEntity. Its four String fields match
     * SuperStarHome.StarEntity instead.
     */
    public static class HotEntity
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
     * Each group stores its own prefix and a list of rows. getData returns that list itself, so a
     * caller that modifies it changes the group.
     */
    public static class ListEntity
    {
        private String prefix;
        private List<DataEntity> data;

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public String getPrefix() {
            return prefix;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity
        {
            private String id;
            private String thumb;
            private String name;
            /**
             * Each row keeps its own prefix too; nothing here checks it against the prefix of the
             * group that holds it.
             */
            private String prefix;
            private String school_count;



            /**
             * small_thumb sits beside thumb with its own getter and setter; the two are stored
             * independently.
             */
            private String small_thumb;

            public String getSmall_thumb() {
                return small_thumb;
            }

            public void setSmall_thumb(String small_thumb) {
                this.small_thumb = small_thumb;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrefix(String prefix) {
                this.prefix = prefix;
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

            public String getPrefix() {
                return prefix;
            }

            public String getSchool_count() {
                return school_count;
            }
        }
    }
}
