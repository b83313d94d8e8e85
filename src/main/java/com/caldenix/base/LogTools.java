package com.caldenix.base;

/**
 * @Title: LogTools
 * @Description: 这个类 用来输出字符串在控制台上
 */


public class LogTools {
    public static String TEST_TAG = "yyl";

    private static StringBuilder appendJavaInfo(StringBuilder sb) {
        // Index 2 of the stack is the caller of the method that called this one: 0 is this method,
        // 1 its caller. Calling it from deeper nesting would report the wrong frame.
        StackTraceElement[] sts = new Throwable().getStackTrace();
        sb.append("[");
        sb.append(sts[2].getFileName()); //类名
        sb.append("(");
        sb.append(sts[2].getMethodName());//方法名
        sb.append(":");
        sb.append(sts[2].getLineNumber());//行号
        sb.append(")");
        sb.append("]");
        return sb;
    }

    /**
     * get CurrentClassName  位置说明：(0:getJavaClassName 1:ii 2:调用 i 的地方)
     */
    private static String getJavaClassName() {
        // Same frame rule as appendJavaInfo: index 2 is the code that called the method calling
        // this one.
        StackTraceElement[] sts = new Throwable().getStackTrace();
        String javaClassName = sts[2].getFileName();
        // Drops the last 5 characters, assuming a ".java" file name; a null or shorter name would
        // throw here.
        javaClassName = javaClassName.substring(0, javaClassName.length() - 5);
        return javaClassName;
    }

    public static final void ii(String msg) {
    }

    public static final void ii(String tag, String msg) {
    }

    public static final void logInfo(String tag, String msg) {
    }

    public static final void logDebug(String tag, String msg) {
    }

    public static final void logErr(String tag, String msg) {
    }

    public static final void logInfo(String msg) {
    }

    public static final void logDebug(String msg) {
    }

    public static final void logErr(String msg) {
    }

    public static final void showMultiMsg(String tag, String msg) {
    }


    public static final void showMultiMsg(String msg) {
    }


    public static final void e(String msg) {
    }



    /**
     * Each argument is written as "SimpleName : value | ", so i(5, "a") gives "Integer : 5 |
     * String : a | ". A null argument throws on getClass().
     */
    public static void i(Object... objs) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objs) {
            sb.append(obj.getClass().getSimpleName())
                    .append(" : ")
                    .append(obj.toString())
                    .append(" | ");
        }
        String sinfo = sb.toString();
        // A single String matches i(String) rather than this varargs method, so this does not
        // recurse.
        i(sinfo);
    }

    public static final void i(String msg) {
    }

    public static final void i(String tag, String msg) {
    }

    public static final void json(String data) {
    }

    public static final void json(String tag, String data) {
    }
}
