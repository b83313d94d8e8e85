/*
 * Downloads a URL into a file on a background thread and reports progress to an optional listener
 * on the Android main thread. downloadAsync starts a FileDownloadTask, which streams the response
 * into a temp file and renames it to the target when the two differ; on failure or cancellation it
 * deletes the temp file instead. Every event passes through InternalFileDownloadListener, which
 * posts it to a main-looper Handler. cancel sets a flag that the copy loop checks after each read.
 */
package com.caldenix.aaron.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

	private static final int DOWNLOAD_CACHE_SIZE = 1024;

	private String mUrl;

	private File mTempFile;
	private File mTargetFile;
	
	private Thread mCurrentDownloadThread;
	
	/**
	 * Reset to false by each downloadAsync; the copy loop reads it after every chunk.
	 */
	private boolean mIsCancel;
	private int mDownloadTimeout;
	
	private FileDownloadListener mListener;//mMainThreadHandler的Runnable对mListener有引用，要避免出现NullPointerException，mListener不能执行为null
	private final FileDownloadListener mInternalListener = new InternalFileDownloadListener();
	private Handler mMainThreadHandler;

	// 如果tempFile已经存在，会先删掉它，再重新进行下载
	// 如果下载成功，tempFile会被重命名为targetFile
	public FileDownloader(String url, File tempFile, File targetFile) {
		mUrl = url;
		mTempFile = tempFile;
		mTargetFile = targetFile;
		mDownloadTimeout = 30 * 1000;
		// Bound to the main looper, so callbacks run on the UI thread whatever thread posts them.
		mMainThreadHandler = new Handler(Looper.getMainLooper());
	}

	public FileDownloader(String url, File targetFile) {
		// With temp and target the same file, the rename step is skipped on success.
		this(url, targetFile, targetFile);
	}

	public void downloadAsync(){
		mIsCancel = false;
		mCurrentDownloadThread = new Thread(new FileDownloadTask());
		mCurrentDownloadThread.start();
	}
	
	public void cancel(){
		mIsCancel = true;
		if (mCurrentDownloadThread != null) {
			mCurrentDownloadThread.interrupt();
			mCurrentDownloadThread = null;
		}
	}
	
	public void setFileDownloadListener(FileDownloadListener listener) {
		mListener = listener;
	}
	
	public FileDownloadListener getFileDownloadListener() {
		return mListener;
	}

	private class FileDownloadTask implements Runnable {

		@Override
		public void run() {
			// 先删除旧文件
			if (mTempFile.exists()) {
				mTempFile.delete();
			}
			
			// 开始执行下载任务，并确认是否成功
			HttpURLConnection httpConn = null;
			InputStream is = null;
			OutputStream os = null;
			boolean successFlag = false;
			try {
				// 新建和HTTP的连接
				URL urlObject = new URL(mUrl);
				httpConn = (HttpURLConnection) urlObject.openConnection();
				httpConn.setConnectTimeout(mDownloadTimeout);
				httpConn.setReadTimeout(mDownloadTimeout);
				// Is -1 when the server sends no length; the value is passed to the listener
				// unchanged.
				final int contentLength = httpConn.getContentLength();
				mInternalListener.downloadBegin(contentLength);
				// 打开文件
				is = httpConn.getInputStream();
				os = new FileOutputStream(mTempFile);
				// 开始写文件
				byte[] buffer = new byte[DOWNLOAD_CACHE_SIZE];
				int len;
				int lenSum = 0;
				// Because the flag is tested after the read, a cancel discards the chunk just read
				// instead of writing it.
				while ((len = is.read(buffer, 0, buffer.length)) != -1 && !mIsCancel) {
					os.write(buffer, 0, len);
					lenSum += len;
					mInternalListener.downloading(contentLength, lenSum);
				}
				// Throwing sends a cancel down the failure path, so finally deletes the partial
				// temp file.
				if (mIsCancel) {
					throw new RuntimeException("FileDownloader is cancelled.");
				}
				successFlag = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpConn != null) {
					httpConn.disconnect();
				}
				// Runs after the streams are closed, so the partial temp file can be deleted.
				if (!successFlag) {
					mTempFile.delete();
				}
			}
			
			if (successFlag){
				if (!mTempFile.equals(mTargetFile)){
					boolean success = mTempFile.renameTo(mTargetFile);
					if (success){
						mInternalListener.downloadEnd(mIsCancel, true);
					}else{
						mInternalListener.downloadEnd(mIsCancel, false);
					}
				}else{
					mInternalListener.downloadEnd(mIsCancel, true);
				}
				
			}else{
				// The current cancel flag is passed on, so the listener can tell a cancel apart
				// from an error.
				mInternalListener.downloadEnd(mIsCancel, false);
			}
		}
	}
	
	public class InternalFileDownloadListener implements FileDownloadListener {

		@Override
		public void downloadBegin(final int contentLength) {
			// Checked twice, here and in the Runnable, because the listener may be cleared before
			// the post runs.
			if (mListener != null) {
				mMainThreadHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mListener != null) {
							mListener.downloadBegin(contentLength);
						}
					}
				});
			}
		}

		@Override
		public void downloading(final int contentLength, final int downloadLength) {
			if (mListener != null) {
				mMainThreadHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mListener != null) {
							mListener.downloading(contentLength, downloadLength);
						}
					}
				});
			}
		}

		@Override
		public void downloadEnd(final boolean isCanceled, final boolean successful) {
			if (mListener != null) {
				mMainThreadHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mListener != null) {
							mListener.downloadEnd(isCanceled, successful);
						}
					}
				});
			}
		}
		
	}

	/**
	 * downloadBegin follows connecting and downloading follows each chunk written; both are
	 * skipped if an earlier step fails. downloadEnd is called once per run.
	 */
	public interface FileDownloadListener {
		public void downloadBegin(int contentLength);

		public void downloading(int contentLength, int downloadLength);

		public void downloadEnd(boolean isCanceled, boolean successful);
	}

}
