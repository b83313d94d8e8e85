/*
 * Builds image-processing query suffixes, imageView2 for crop or scale and imageMogr2 for blur,
 * and appends them to image URLs. init sets a shared density from the screen width; getWH and
 * getSquare multiply sizes by it, while getWHN and the dp variants do not. getBlur and getFace add
 * a suffix only to whitelisted URLs, and getFace leaves URLs already carrying "?image" unchanged.
 */
package com.caldenix.aaron.config;

import android.text.TextUtils;

import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.utils.LogUtils;

//图片后缀
public class QiniuImageSuffix {

    /**
     * Substring markers; inWhiteList matches if any marker appears anywhere in the URL.
     */
    public static String[] whiteList = {"caldenix", "qiniucdn"};
    /**
     * Stays 1 until init runs.
     */
    public static float density = 1;

    /**
     * 参数：屏幕宽度
     */
    public static void init(int w) {
        // Width buckets, e.g. 1080 to 1199 gives 1.5, 1200 gives 5/3, and below 540 gives 2/3.
        if (w >= 2160) {
            density = 3.0f;
        } else if (w >= 1440) {
            density = 2;
        } else if (w >= 1200) {
            density = 5.0f / 3.0f;
        } else if (w >= 1080) {
            density = 1.5f;
        } else if (w >= 720) {
            density = 1;
        } else if (w >= 540) {
            density = 0.75f;
        } else {
            density = 2.0f / 3.0f;
        }
        LogUtils.i("screen:", "w:" + w + "       density:" + density);
    }

    public static String getWH(int w, int h) {
        // Scaled and truncated: at density 1.5, getListThumb gives w/450/h/255.
        return "?imageView2/1/w/" + (int) (w * density) + "/h/" + (int) (h * density);
    }

    public static String getWHN(int w, int h) {
        return "?imageView2/1/w/" + w + "/h/" + h;
    }

    public static String getWHForDp(int w, int h) {
        return getWHN(DisplayUtils.dpInt(w), DisplayUtils.dpInt(h));
    }

    public static String getWN(int w) {
        return "?imageView2/2/w/" + w;
    }

    /**
     * The height value equals the width, giving a square crop.
     */
    public static String getSquare(int w) {
        return "?imageView2/1/w/" + (int) (w * density) + "/h/" + (int) (w * density);
    }

    public static String getFaceSmall() {
        return getSquare(100);
    }

    public static String getIcon() {
        return getSquare(200);
    }

    public static String getListThumb() {
        return getWH(300, 170);
    }

    public static String getThumb() {
        return getWH(720, 405);
    }

    /**
     * @param radio 宽/高
     */
    public static String getThumb(int width, float radio) {
        // Height is width divided by the ratio, e.g. 720 and 2 give h/360, with no density
        // scaling.
        return getWHN(width, (int) (width / radio));
    }

    public static String getThumb(float radio) {
        // Height is derived before scaling: at density 1.5 and ratio 2, the size becomes
        // w/1080/h/540.
        return getWH(720, (int) (720 / radio));
    }


    /**
     * @param isVideo true 横图 宽660
     */
    public static String getThumb2_278(boolean isVideo) {
        return getWH(isVideo ? 660 : 360, isVideo ? 290 : 158);
    }

    /**
     * @param isVideo true 横图 宽720
     */
    public static String getThumb(boolean isVideo) {
        return getWH(isVideo ? 720 : 360, isVideo ? 316 : 203);
    }

    public static String getThumbSmall(boolean isVideo) {
        return getWH(isVideo ? 180 : 90, isVideo ? 100 : 50);
    }

    /**
     * @param radius 模糊半径
     * @param sigma  blur参数
     */
    public static String getBlur(int radius, int sigma) {
        return "?imageMogr2/blur/" + radius + "x" + sigma;
    }

    public static String getBlur(String url) {
        // Only whitelisted URLs get the fixed 30x30 blur; null gives "".
        if (url == null) {
            return "";
        }
        if (inWhiteList(url)) {
            return url + getBlur(30, 30);
        }
        return url;
    }

    public static boolean inWhiteList(String url) {
        for (String s : whiteList) {
            if (url.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param user true 300头像
     *             false 100头像
     */
    public static String getFace(boolean user, String url) {
        if (url == null) {
            return "";
        }
        // A URL that already has a processing suffix is returned as is, so none is added twice;
        // user true at density 2 appends w/600/h/600.
        if (url.contains("?image")) {
            return url;
        }
        if (inWhiteList(url)) {
            url = url + getSquare(user ? 300 : 100);
        }

        return url;
    }

    public static String getFace(String url, int dpIcon) {
        if (url == null) {
            return "";
        }
        if (url.contains("?image")) {
            return url;
        }
        if (inWhiteList(url)) {
            // Size comes from DisplayUtils.dpInt on the dp value rather than from density.
            int pixels = DisplayUtils.dpInt(dpIcon);
            url = url + getWHN(pixels, pixels);
        }

        return url;
    }

    public static boolean isBigThumb(String cover) {
        if (TextUtils.isEmpty(cover))
            return false;
        // True only for a URL with "?image" that contains 720 anywhere, such as the w/720 that
        // getThumb produces at density 1.
        if (cover.contains("?image")) {
            return cover.contains("720");
        }
        return false;
    }
}
