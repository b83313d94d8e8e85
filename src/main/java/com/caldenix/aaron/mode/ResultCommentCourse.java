/*
 * A single-field holder; id stays empty until filled.
 */
package com.caldenix.aaron.mode;

/**
 * The answer to a sent comment: id is the new comment's id.
 */
public class ResultCommentCourse {

    public String id = "";
}
