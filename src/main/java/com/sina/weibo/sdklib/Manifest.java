/*
 * Holds one custom permission name as a string constant.
 */
package com.sina.weibo.sdklib;

public final class Manifest {
    public static final class permission {

	public static final String JPUSH_MESSAGE = "com.caldenix.aaron.permission.JPUSH_MESSAGE";
    }
}
