/*
 * Holds a follow or unfollow result as one integer flag.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * 关注/取消关注 返回结果
 */
public class Attention implements Serializable {
    public int isattention;
}
