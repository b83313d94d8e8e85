/*
 * Describes one storage volume by path and computes its total, used and free bytes from StatFs.
 * state and isRemoveable are not set here and stay null and false until assigned; isMounted reads
 * state.
 */
package com.caldenix.aaron.mode;

import android.os.Build;
import android.os.StatFs;
import android.system.ErrnoException;

public class StorageInfo {
    public String path;
    public String state;
    public boolean isRemoveable = false;
    public long freeSize;
    public long totalSize;
    public long usedSize;

    public StorageInfo(String path) throws ErrnoException {
        this.path = path;
        initData();
    }

    public StorageInfo(String path, boolean init) {
        this.path = path;
        // With init false, or when initData throws, the sizes stay 0 because any exception is
        // discarded.
        if (init) {
            try {
                initData();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        StatFs statFs = new StatFs(path);
        long blockCount;
        long availableBlockCount;
        long blockSize;
        // The long-returning StatFs methods exist from API 18; older releases use the int
        // versions, widened to long before multiplying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockCount = statFs.getBlockCountLong();
            availableBlockCount = statFs.getAvailableBlocksLong();
            blockSize = statFs.getBlockSizeLong();
        } else {
            blockCount = statFs.getBlockCount();
            availableBlockCount = statFs.getAvailableBlocks();
            blockSize = statFs.getBlockSize();
        }
        // Example: 1000 blocks of 4096 bytes with 250 available give total 4,096,000, used
        // 3,072,000 and free 1,024,000; used plus free always equals total.
        this.totalSize = blockCount * blockSize;
        this.usedSize = (blockCount - availableBlockCount) * blockSize;
        this.freeSize = blockSize * availableBlockCount;
    }

    public boolean isMounted() {
        return "mounted".equals(state);
    }

    @Override
    public String toString() {
        return "StorageInfo{" +
                "path='" + path + '\'' +
                ", state='" + state + '\'' +
                ", isRemoveable=" + isRemoveable +
                ", freeSize=" + freeSize +
                ", totalSize=" + totalSize +
                ", usedSize=" + usedSize +
                '}';
    }
}
