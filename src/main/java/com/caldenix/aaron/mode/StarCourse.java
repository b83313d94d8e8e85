/*
 * Holds one course's fields as text and turns two of them into values: degree into an int and
 * like_status into a boolean.
 */
package com.caldenix.aaron.mode;

/**
 * One course a star teaches; degree is the level 0..n, like_status "1" when liked.
 */
public class StarCourse {

    public String id = "";
    public String name = "";
    public String time = "";
    public String address = "";
    public String degree = "0";
    public String like_count = "0";
    public String like_status = "0";

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getLike_count() {
        return like_count;
    }

    /**
     * degree as a number, 0 when it is not one.
     */
    public int getDegreeLevel() {
        try {
            // Surrounding spaces are trimmed first, so " 3 " gives 3. A null or non-numeric
            // degree, such as "" or "a", gives 0 because any exception is caught.
            return Integer.parseInt(degree.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean isLike() {
        return "1".equals(like_status);
    }
}
