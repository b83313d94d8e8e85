/*
 * Serializable carrier of a UserInfo plus the isattention flag and the attention_count and
 * fans_count values, all set by the one constructor into public mutable fields.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

public class UserCourseCount implements Serializable
{

    private static final long serialVersionUID = -1166673855847597821L;

    public UserInfo info;
    public int isattention;
    public int attention_count;
    public int fans_count;

    public UserCourseCount(UserInfo info, int isattention, int attention_count, int fans_count) {
        this.info = info;
        this.isattention = isattention;
        this.attention_count = attention_count;
        this.fans_count = fans_count;
    }
}
