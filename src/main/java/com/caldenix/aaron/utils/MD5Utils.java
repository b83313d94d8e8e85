/*
 * Gives two names for one MD5 helper; both return EncryptUtils.encryptWithMD5 of the input.
 */
package com.caldenix.aaron.utils;

/**
 * MD5 摘要 (缓存文件名等), 由 EncryptUtils 计算
 */
public class MD5Utils {

    public static String strToMD5(String str) {
        return EncryptUtils.encryptWithMD5(str);
    }

    public static String encodeMD5(String str) {
        return EncryptUtils.encryptWithMD5(str);
    }
}
