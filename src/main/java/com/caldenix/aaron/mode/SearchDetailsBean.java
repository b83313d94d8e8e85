/*
 * Holds the search result lists, one per kind, with plain getters that return each list as it is,
 * null included. The nested entities add display helpers. SchoolEntity decides paid or free from
 * its price text, and ElegantEntity gives a non-null author name and a shortened play count.
 */
package com.caldenix.aaron.mode;

import android.text.TextUtils;
import android.view.View;

import com.caldenix.aaron.utils.StringUtils;

import java.util.List;

/**
 * The grouped answer of search/index: the courses, specials, works, stars, users and topics that
 * match the search word. A group that has nothing is null or empty.
 */
public class SearchDetailsBean {

    public List<SchoolEntity> school;
    public List<SearchSpecialEntity> special;
    public List<ElegantEntity> elegant;
    public List<SuperStarBean> star;
    public List<User> user;
    public List<TagEntity> tag;

    public List<SchoolEntity> getSchool() {
        return school;
    }

    public List<SearchSpecialEntity> getSpecial() {
        return special;
    }

    public List<ElegantEntity> getElegant() {
        return elegant;
    }

    public List<SuperStarBean> getStar() {
        return star;
    }

    public List<User> getUser() {
        return user;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    /**
     * A course found (also search/school); a price above 0 is a paid (boutique) course.
     */
    public static class SchoolEntity {
        public String id = "";
        public String title = "";
        public String cover = "";
        public String hit_count = "0";
        public String price = "";
        public UserEntity user_items;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getHit_count() {
            return hit_count;
        }

        public UserEntity getUser_items() {
            return user_items;
        }

        public boolean isBoutique() {
            try {
                // TextUtils.isEmpty covers both null and empty, and the price is trimmed before
                // parsing. "9.9" is paid, " 0.00 " is free, and text that is not a number lands in
                // the catch and counts as free.
                return !TextUtils.isEmpty(price) && Float.parseFloat(price.trim()) > 0f;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /**
         * Visibility of the price mark: VISIBLE for a paid course, GONE otherwise.
         */
        public int getPriceState() {
            // Returns View visibility constants, so the result can be set directly on a view.
            return isBoutique() ? View.VISIBLE : View.GONE;
        }
    }

    /**
     * A work found (also search/elegant).
     */
    public static class ElegantEntity {
        public String id = "";
        public String cover = "";
        public String description = "";
        public String hit_count = "0";
        public UserEntity user_items;

        public String getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getHit_count() {
            return hit_count;
        }

        public UserEntity getUser_items() {
            return user_items;
        }

        public String getUserName() {
            // Gives an empty string when either the user or its nickname is missing, so a label
            // never receives null.
            return user_items == null || user_items.getNicheng() == null ? "" : user_items.getNicheng();
        }

        /**
         * The play count shortened for display.
         */
        public String hits() {
            // hit_count is passed on as unparsed text; the shortening rule lives in
            // StringUtils.getOmitChar2.
            return StringUtils.getOmitChar2(hit_count);
        }
    }

    /**
     * A topic found (also search/tag).
     */
    public static class TagEntity {
        public String id = "";
        public String name = "";

        public String getName() {
            return name;
        }
    }
}
