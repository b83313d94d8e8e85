/*
 * Marker event with no data; only its type is meaningful.
 */
package com.caldenix.aaron.event;

/**
 * 刷新转载任务下载任务状态
 */
public class RefreshDownloadStateEvent {

    public RefreshDownloadStateEvent() {
        super();
    }
}
