/*
 * Callback reporting the state and byte progress of the current item, identified by file type and
 * two ids.
 */
package com.caldenix.aaron.download;

/**
 * 更新文件的状态
 */

public interface RefreshDownloadFileState {

    void refreshDownloadEvent(int fileType, String id, String currentID2);

    /**
     * 更新下载的状态
     */
    void refreshDownloadFileProgressEvent(int fileType, String id, String currentID2, int soFarBytes, int totalBytes, int currentIndex, int maxCount);
}
