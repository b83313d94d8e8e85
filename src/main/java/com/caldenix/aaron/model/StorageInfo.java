/*
 * Describes one storage path and its total, used and free space in bytes, taken from StatFs; the
 * mount state is a public field that callers fill in.
 */
package com.caldenix.aaron.model;

import android.os.Environment;
import android.os.StatFs;

/**
 * SD卡信息
 */
public class StorageInfo
{
	public String path;	   //路径
	public String state;   //状态
	public boolean isRemoveable;   //是否可移动
	public long totalSize;//总大小
	public long usedSize; //已使用
	public long freeSize; //剩余

	public StorageInfo(String path) {
		this.path = path;
		initData();
	}

	/**
	 * When sd is false, initData is skipped and the three size fields stay 0; only path is set.
	 */
	public StorageInfo(String path, boolean sd) {
		this.path = path;
		if (sd)
		initData();
	}

	/** 
	 * 获取拥有的空间数据 
	 */
	private void initData() {
		@SuppressWarnings("deprecation")
		StatFs sf = new StatFs(path);
		long blockSize = 0;
		long blockCount = 0;
		long availCount = 0;
		// Uses the long getters from API 18 on and the int getters before that; both land in long
		// locals, so the products below are computed in long.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			// 获取单个数据块的大小(API 18 以上)
			blockSize = sf.getBlockSizeLong();
			// 获取数据块的个数(API 18 以上)
			blockCount = sf.getBlockCountLong();
			// 获取可使用的数据块的个数(API 18 以上)
			availCount = sf.getAvailableBlocksLong();
		} else {
			// 获取单个数据块的大小(API 18 以下)
			blockSize = sf.getBlockSize();
			// 获取数据块的个数(API 18 以下)
			blockCount = sf.getBlockCount();
			// 获取可使用的数据块的个数(API 18 以下)
			availCount = sf.getAvailableBlocks();
		}
		// Example: a block size of 4096 with 1000 blocks, 250 of them available, gives total
		// 4096000, used 3072000 and free 1024000 bytes.
		totalSize = blockSize * blockCount;
		// 通过总大小减去可用数据大小获得已用空间的大小
		usedSize = blockSize * (blockCount - availCount);
		// 获取可用空间
		freeSize = blockSize * availCount;
	}

	public boolean isMounted() 
	{
		// Calling equals on the constant means a null state gives false instead of throwing.
		return Environment.MEDIA_MOUNTED.equals(state);
	}

}
