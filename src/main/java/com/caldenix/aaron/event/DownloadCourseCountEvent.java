/*
 * Carries a download task count in a public field set at construction.
 */
package com.caldenix.aaron.event;

/**
 * 下载任务数量
 */
public class DownloadCourseCountEvent {

    public int downloadCount;
    
    public DownloadCourseCountEvent(int count) {
    	
    	downloadCount = count;
    }
    
}
