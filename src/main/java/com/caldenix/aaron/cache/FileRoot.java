/*
 * Resolves every app directory and file path under a folder named by VIDEO_DIR. That folder sits
 * in external app storage when Tools.checkCanwrite accepts it and in internal storage otherwise,
 * with separate roots for persistent files (getRootDir) and cache (getCacheRoot). Most getters
 * build a subfolder of one root and pass it to mkDirsIfNecessary before returning. A few also
 * empty that folder on every call, and ids and URLs are run through StringUtils.encryptWithMD5 to
 * form file names. The class keeps no state, so each call recomputes its path from scratch.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;

/**
 * Both constructors are empty; an instance exists only to reach the non-static getters.
 */
public class FileRoot {
	private static final String EDIT_VIDEO = "edit_video";   //剪辑视频 保存路径
	private static final String THUMBNAIL_CACHE = "thumbnail_cache";   //视频缩略图
	private static final String LOG_FILE = "log";
	private static final String VIDEO_DIR = "TiaoBaApp";
	private static final String VideoList = "VideosList";
	private static final String TEMP_APK_FILE = "apk_temp";
	private static final String TEMP_VIDEO_FILE = "video_temp";
	private static final String TEMP_MUSIC_FILE = "music_temp";
	private static final String VideoImport = "VideoImport";
	private static final String VideoCamera = "VideoCamera";
	private static final String TrainList = "TrainList";
	private static final String CircleDetails = "CircleDetails";
	private static final String MusicList = "MusicList";
	private static final String COVER_PIC_PATH = "cover_pic";

	public static final String AllCache = "AllCache";
	private static final String DB = "DB";
	private static final String ImgAdCache = "ImgAdCache";
	//fresco缓存
	public static final String FrescoImageCache = "FrescoImageCache";

	private static final String DarftJPG = "DarftJPG";


	/**
	 * 关键文件路径 优先外部存储 不可写时用内部存储
	 * @param context
	 */
	public FileRoot(Context context) {

	}

	public FileRoot() {

	}

	/**
	 * The writability check runs on every call, so successive calls can return different roots if
	 * external storage becomes writable or unwritable in between.
	 */
	private static File getCacheRoot() {
		File file;
		String cacheFilPaths = PathUtils.getExternalAppCachePath();
		file = new File(cacheFilPaths, VIDEO_DIR);
		if (!Tools.checkCanwrite(file)) {
			String cacheFileInPath = PathUtils.getInternalAppCachePath();
			file = new File(cacheFileInPath, VIDEO_DIR);
		}
		// Runs after the fallback choice, so whichever root was picked gets created.
		mkDirsIfNecessary(file);
		return file;
	}

	private static File getCacheDir(){
		File cacheRoot = getCacheRoot();
		// AllCache is the only subfolder of the cache root; getVideoCacheDir builds on it.
		File fileCacheDir = new File(cacheRoot, AllCache);
		mkDirsIfNecessary(fileCacheDir);
		return fileCacheDir;
	}

	private static File getRootDir() {
		File file;
		String fileRootPath = PathUtils.getExternalAppFilesPath();
		file = new File(fileRootPath, VIDEO_DIR);
		// Same external-then-internal fallback as getCacheRoot, but over the app files paths.
		if (!Tools.checkCanwrite(file)) {
			String fileRootInPath = PathUtils.getInternalAppFilesPath();
			file = new File(fileRootInPath, VIDEO_DIR);
		}
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * 用在不方便保存到DCIM下
	 */
	public static File getImageCache2() {
		File file = new File(getRootDir(), "imagesJPG");
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * 本地activity
	 * @return
	 */
	public File getTempVideoFile() {
		File temp = new File(getRootDir(), TEMP_VIDEO_FILE);
		mkDirsIfNecessary(temp);
		// cleanDir empties the folder on every call, so any file handed out by an earlier call is
		// deleted; callers must be done with it first.
		FileUtils.cleanDir(temp);
		return temp;
	}

	/**
	 * 本地activity
	 * @return
	 */
	public File getTempMusicFile() {
		File temp = new File(getRootDir(), TEMP_MUSIC_FILE);
		mkDirsIfNecessary(temp);
		FileUtils.cleanDir(temp);
		return temp;
	}

	/**
	 * 视频缓存目录，不在此处创建
	 * @return
	 */
	public static File getVideoCacheDir() {
		// Unlike most getters, no mkDirsIfNecessary here: only the AllCache parent is created,
		// VideoCache itself is left to whoever writes into it.
		File videoCacheFile = new File(getCacheDir(), "VideoCache");
		return videoCacheFile;
	}

	public File getImageTempPhoto() {
		// Name is the current time in milliseconds plus .jpg, so two calls within the same
		// millisecond yield the same file.
		return new File(getImageCache2(), System.currentTimeMillis() + ".jpg");
	}

	public File getDCIMPathTemp() {
		// Prefers the public Pictures (or DCIM) TiaoTiao folder when writable, otherwise the
		// private imagesJPG folder.
		if (checkDCIM()) {
			return new File(getDCIM(), System.currentTimeMillis() + ".jpg");
		}
		return getImageTempPhoto();
	}


	/**
	 * 创建自己专用存储路径 外部(无权限) 内部 默认
	 * @return
	 */
	public static File getDCIMCamera(){
		// Tries public Movies first, creating it if absent, and switches to public DCIM only if
		// Movies still does not exist afterwards.
		File getDIRDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
		if (!getDIRDCIM.exists()) {
			getDIRDCIM.mkdirs();
		}
		if (!getDIRDCIM.exists()) {
			getDIRDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		}
		getDIRDCIM = new File(getDIRDCIM, "TiaoTiao");
		// The mkdirs result is ignored; the writability check below decides whether this folder is
		// used.
		getDIRDCIM.mkdirs();
		File result;
		if (Tools.checkCanwrite(getDIRDCIM)) {    // 写检测  无读权限是false
			result = getDIRDCIM;
		} else {
			// When the public folder is not writable, videos from getDCIMCameraTempFile land in
			// the private imagesJPG folder.
			result = getImageCache2();
		}
		return result;
	}

	public File getDCIMCameraTempFile(){
		return new File(getDCIMCamera(), System.currentTimeMillis() + ".mp4");
	}

	private boolean checkDCIM() {
		File dcim = getDCIM();
		return Tools.checkCanwrite(dcim);
	}

	private File getDCIM() {
		File getDIRDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!getDIRDCIM.exists()) {
			getDIRDCIM.mkdirs();
		}
		if (!getDIRDCIM.exists()) {
			getDIRDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			if (!getDIRDCIM.exists()) {
				getDIRDCIM.mkdirs();
			}
		}
		// Unlike getDCIMCamera, the TiaoTiao child is only named here, never created.
		return new File(getDIRDCIM, "TiaoTiao");
	}

	public File getEditVideo(String key) {
		return new File(getEditVideoDir(), key);
	}

	/**
	 * 缩略图缓存
	 *
	 * @param key
	 * @return 目录+文件
	 */
	public File getThumbnailCache(String key) {
		File file = new File(getRootDir(), THUMBNAIL_CACHE);
		mkDirsIfNecessary(file);
		return new File(file, key);
	}

	/**
	 * @return 目录
	 */
	public File getThumbnailCache() {
		// Unlike the keyed overload, this does not create the directory.
		return  new File(getRootDir(), THUMBNAIL_CACHE);
	}

	public File getEditVideoDir() {
		File file = new File(getRootDir(), EDIT_VIDEO);
		mkDirsIfNecessary(file);
		return file;
	}

	public File getLogFile() {
		File file = new File(getRootDir(), LOG_FILE);
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * 课程缓存 tb
	 * * @return
	 */
	public static File getVideoDir() {
		File file = new File(getRootDir(), VideoList);
		mkDirsIfNecessary(file);
		return file;
	}

	public File getVideoImport() {
		File file = new File(getRootDir(), VideoImport);
		mkDirsIfNecessary(file);
		return file;
	}

	//----------------- course

	public File getCourseCacheDir(String courseId) {
		// The hashed id gives one fixed folder per course; getCourseCacheDir2 yields the same path
		// without creating it.
		File file = new File(getVideoDir(), StringUtils.encryptWithMD5(courseId));
		mkDirsIfNecessary(file);
		return file;
	}

	public File getTrainCacheDir(String trainId) {
		File file = new File(getTrainVideoCache(), StringUtils.encryptWithMD5(trainId));
		mkDirsIfNecessary(file);
		return file;
	}

	public File getTrainVideoCache(){
		File file = new File(getRootDir(), TrainList);
		mkDirsIfNecessary(file);
		return file;
	}

	public File getTrainVideoFile(String trainId, String videoId) {
		File trainCacheDir = getTrainCacheDir(trainId);
		// Video files are the hashed video id plus .dat inside the hashed train folder;
		// getVideoFile uses the same scheme for courses.
		return new File(trainCacheDir, StringUtils.encryptWithMD5(videoId) + ".dat");
	}

	public File getCourseCacheDir2(String courseId) {
		// Same path as getCourseCacheDir but skips creation, so it can test for an existing cache
		// without making an empty folder.
		return new File(getVideoDir(), StringUtils.encryptWithMD5(courseId));
	}

	public File getVideoFile(String courseId, String videoId) {
		return new File(getCourseCacheDir(courseId), StringUtils.encryptWithMD5(videoId) + ".dat");
	}

	//圈子文章
	public File getCircleDetailsFile(String Url) {
		return new File(getCircleDetailsCache(), StringUtils.encryptWithMD5(Url) + ".dat");
	}

	public File getCircleDetailsCache(){
		File file = new File(getRootDir(), CircleDetails);
		mkDirsIfNecessary(file);
		return file;
	}

	public File getMusicFile(String trainId) {
		// Unlike the .dat files, music files get the bare hashed id with no extension.
		return new File(getMusicCache(), StringUtils.encryptWithMD5(trainId));
	}

	public File getMusicCache(){
		File file = new File(getRootDir(), MusicList);
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * 创建目录 同名文件存在时先删除
	 * @param dir
	 */
	public static void mkDirsIfNecessary(File dir) {
		// Starts true so that an already existing directory counts as success without calling
		// mkdirs.
		boolean mkB = true;
		if (dir.exists()) {
			if (dir.isFile()) {
				// A plain file with the directory's name is deleted first, since mkdirs cannot
				// create a directory over it.
				dir.delete();
				mkB = dir.mkdirs();
			}
		} else {
			mkB = dir.mkdirs();
		}
		// Failure is only logged, never thrown, so callers may get back a File that does not
		// exist.
		if (!mkB) {
			LogUtils.i("权限错误 mkdirs=false");
		}
	}


	/**
	 * 录制的视频 (ShootActivity)
	 */
	public File getVideoCamera() {
		File file = new File(getRootDir(), VideoCamera);
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * 缓存根目录: 播放器据此判断本地文件
	 */
	public File getRootCacheDir() {
		return getCacheRoot();
	}

	//---------------- appFile
	/**
	 * app下载的apk文件 放在程序根目录下
	 * @return
	 */
	public File getAppFileDir() {
		File file = new File(getRootDir(), "AppDownload");
		mkDirsIfNecessary(file);
		return file;
	}

	/**
	 * App 下载临时文件 随文件名时间戳
	 * @return
	 */
	public File getAppFileTemp() {
		String cacheDir = PathUtils.getDownloadCachePath();
		// The temp subfolder of the download cache is not created here, and each call gives a new
		// name of the form millis + "temp.apk".
		return new File(cacheDir + File.separator + "temp", System.currentTimeMillis() + "temp.apk" );
	}

	/**
	 * App 封面图片下载
	 * @return
	 */
	public File getCoverPicPath() {
		File dir = new File(getRootDir(), COVER_PIC_PATH);
		mkDirsIfNecessary(dir);
		// Emptied on every call, like the temp video and music folders, so only the latest cover
		// download survives.
		FileUtils.cleanDir(dir);
		return dir;
	}
}
