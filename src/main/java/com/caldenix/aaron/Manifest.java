/*
 * Holds two permission name constants, each a string prefixed with this app's package name and
 * grouped in the nested permission class so callers read them as Manifest.permission.X.
 */
package com.caldenix.aaron;

/**
 * Inner class for access permission string
 */
final public class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.caldenix.aaron.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.caldenix.aaron.permission.MIPUSH_RECEIVE";
    }
}
