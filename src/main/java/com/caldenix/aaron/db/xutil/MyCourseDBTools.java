package com.caldenix.aaron.db.xutil;

/**
 * Has no members.
 */
public class MyCourseDBTools {
}
