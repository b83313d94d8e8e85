/*
 * Pages through the device media store's pictures or videos, newest first by date added, turning
 * each row into a MediaBean with its file path and, for videos, its length. Both list methods pick
 * a collection and its columns and pass them to one shared query, which jumps to the page's first
 * row and reads up to limit rows. A bean for a known path is built directly, with no query.
 */
package com.valletor.media.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valletor.media.model.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the pictures and videos of the device's media store, newest first, a page at a time.
 */
public class MediaUtils {

    /**
     * @param page  from 1
     * @param limit items of a page
     */
    public static List<MediaBean> getMediaWithImageList(Context context, int page, int limit) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, page, limit, false);
    }

    public static List<MediaBean> getMediaWithVideoList(Context context, int page, int limit) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, page, limit, true);
    }

    /**
     * The bean of a picture given by its path (e.g. one picked or just taken).
     */
    public static MediaBean getMediaBeanPath(Context context, String path) {
        MediaBean bean = new MediaBean();
        bean.setOriginalPath(path);
        return bean;
    }

    private static List<MediaBean> query(Context context, Uri uri, String[] projection, int page, int limit, boolean video) {
        List<MediaBean> list = new ArrayList<>();
        // Rows to skip before the page: page 3 with limit 20 starts at row 40, and page 0 or below
        // is read as page 1.
        int offset = Math.max(0, page - 1) * limit;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor, or an offset at or past the last row (a page beyond the end), gives
            // an empty list.
            if (cursor == null || !cursor.moveToPosition(offset)) {
                return list;
            }
            do {
                MediaBean bean = new MediaBean();
                // Column 0 is DATA in both projections; column 1 is DURATION and exists only in
                // the video one.
                bean.setOriginalPath(cursor.getString(0));
                if (video) {
                    bean.setDuration(cursor.getLong(1));
                }
                list.add(bean);
            } while (list.size() < limit && cursor.moveToNext());
        } catch (Exception e) {
            // On any failure the rows read so far are returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
