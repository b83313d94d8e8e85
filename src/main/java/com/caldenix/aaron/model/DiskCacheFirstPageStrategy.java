/*
 * Disk-cache strategy that accepts a url only if it contains "&page=1"; a null url throws
 * NullPointerException.
 */
package com.caldenix.aaron.model;

public class DiskCacheFirstPageStrategy implements DataPool.DiskCacheStrategy {

    @Override
    public boolean needCache(String url) {
        String firstPageUrl = String.format("%s%d", "&page=",
                Integer.valueOf(1));
        return url.contains(firstPageUrl);
    }
}
