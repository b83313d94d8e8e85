/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.caldenix.aaron.event;

/**
 * 上传列表更新
 */
public class UploadingRefreshListEvent {

    public UploadingRefreshListEvent() {
    }
}
