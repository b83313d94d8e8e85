/*
 * Base class for persisted entities that share file-processing columns: a processing state, an
 * error stage, an exists flag, a file type and a time. xUtils stores these as columns of each
 * subclass's table, for example course_db_v3 for CourseDetail.
 */
package com.caldenix.aaron.mode.dao;

import org.xutils.db.annotation.Column;

public abstract class FileBaseDao {

    /**
     * The state values are not consecutive (0, 11, 2, 10), so compare them by constant, never by
     * order or range.
     */
    public static final int STATE_IDLE = 0;                                 // 闲置状态
    public static final int STATE_CHANGE = 11;                              // 转换状态
    public static final int STATE_OVER = 2;                                 // 完成状态
    public static final int STATE_ERROR = 10;                               // 错误状态

    public static final int errorState0 = 0;                                // 默认状态,无错误           用户不可见
    public static final int errorState1 = 1;                                // 从本地到服务器错误          用户可见
    public static final int errorState2 = 2;                                // 从服务器到七牛云出错       用户可见
    public static final int errorState3 = 3;                                // 从七牛云到本地出错         用户可见


    @Column(name = "fileState")
    private int fileState = STATE_IDLE;                             // 文件状态
    @Column(name = "errorState")
    private int errorState = errorState0;                             // 错误状态

    @Column(name = "isExists")
    private boolean isExists;                                           // 文件是否存在
    @Column(name = "fileType")
    private int fileType = 0;                                           // 文件类型
    @Column(name = "time")
    private long time;                                                  // 时间

    public int getFileState() {
        return fileState;
    }

    public void setFileState(int fileState) {
        this.fileState = fileState;
    }

    public int getErrorState() {
        return errorState;
    }

    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
