/*
 * Holds an InfoEntity plus the isattention flag and the attention_count, fans_count and
 * user_like_count values, read and written through setters and getters. It has the same counts as
 * UserCourseCount plus user_like_count, but it keeps them private and is not Serializable.
 */
package com.caldenix.aaron.model.level;

public class VisitingDao {

    /**
     * info is null until setInfo runs, so callers must check it before reading fields from it.
     */
    private InfoEntity info;
    /**
     * The four counters are int and read 0 until their setters run.
     */
    private int isattention;
    private int attention_count;
    private int fans_count;
    private int user_like_count;

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public void setIsattention(int isattention) {
        this.isattention = isattention;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setUser_like_count(int user_like_count) {
        this.user_like_count = user_like_count;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public int getIsattention() {
        return isattention;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getUser_like_count() {
        return user_like_count;
    }

    public static class InfoEntity {

        /**
         * InfoEntity holds String fields for city, face, nicheng, desc, sex, cover and province,
         * and one int isauth. Every field starts null or 0 except province.
         */
        private String city;



        /**
         * isauth reads 0 until setIsauth stores a value.
         */
        private int isauth;

        public int getIsauth() {
            return isauth;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }



        private String face;
        private String nicheng;
        private String desc;
        private String sex;
        private String cover;
        /**
         * province starts with a fixed non-null default, so getProvince returns that text until
         * setProvince replaces it, even while city is still null.
         */
        private String province = "火星";

        public void setFace(String face) {
            this.face = face;
        }

        public void setNicheng(String nicheng) {
            this.nicheng = nicheng;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFace() {
            return face;
        }

        public String getNicheng() {
            return nicheng;
        }

        public String getDesc() {
            return desc;
        }

        public String getSex() {
            return sex;
        }

        public String getCover() {
            return cover;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }



    }
}
