/*
 * Produces a lowercase hex MD5 digest of the input's UTF-8 bytes. When StringUtils.isNull accepts
 * the input, or hashing throws, the input string is returned unchanged.
 */
package com.caldenix.aaron.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密的工具类型
 */
public class EncryptUtils {

    /**
     * 通过MD5进行加密
     *
     * @param srcStr
     * @return
     */
    public static String encryptWithMD5(String srcStr) {
        String encryptStr = srcStr;
        if (!StringUtils.isNull(srcStr)) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] passwordBytes = messageDigest.digest(srcStr.getBytes(ConstantUtils.CHARSET_UTF_8));
                StringBuilder sb = new StringBuilder(2 * passwordBytes.length);
                for (byte passwordByte : passwordBytes) {
                    // Masking with 0xFF maps the signed byte to 0–255, so toHexString never sees a
                    // negative value.
                    sb.append(Integer.toHexString(0XFF & passwordByte));
                }
                encryptStr = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // 不做处理
            }
        }
        // After any caught exception this still holds the original srcStr.
        return encryptStr;
    }
}
