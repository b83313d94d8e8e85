/*
 * Process-wide store of data handed in by callers, mostly keyed by a url string, with optional
 * file backing. Each LruCache subclass is capped at 30 entries, so the least recently used key
 * drops out once a 31st arrives. Course lists, user lists and user course lists are also written
 * to a file when their DiskCacheStrategy accepts the url, and the matching FromDiskCache getters
 * check memory first, then that file, copying any hit back into memory. Non-null course counts are
 * written to file on every put, and plain lists such as messages and feedback are replaced in
 * place and handed out by reference.
 */
package com.caldenix.aaron.model;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.MD5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataPool extends BaseModel {
    private static final String TAG = "DataPool";

    /**
     * Decides from the url whether a list just put into memory should also be written to a file;
     * only putCourseListToCache, putUserListToCache and putUserCourseListToCache consult it.
     */
    public interface DiskCacheStrategy {
        boolean needCache(String url);
    }

    /**
     * File name for the single MyCourseCount copy and prefix for per-user UserCourseCount files,
     * e.g. uid 42 gives CourseCount42.
     */
    private static final String COURSE_COUNT = "CourseCount";

    /**
     * The three strategies start null; while one is null its put method keeps data in memory only
     * and never writes a file.
     */
    private DiskCacheStrategy mCourseListCacheStrategy;
    private DiskCacheStrategy mUserCourseCacheStrategy;
    private DiskCacheStrategy mUserListCacheStrategy;

    //上传课程提交到服务端支持的舞种
    private final List<String> mDanceTypeList = new ArrayList<String>(32);
    //随腕拍报课界面支持的舞种
    private final List<VideoDanceType> mVideoDanceTypeList = new ArrayList<VideoDanceType>(32);
    private final CourseListLruCache mCourseListCache = new CourseListLruCache();
    private final CourseDetailLruCache mCourseDetailCache = new CourseDetailLruCache();
    private final CourseCommentListLruCache mCourseCommentListLruCache = new CourseCommentListLruCache();
    private final CourseBriefListLruCache mCourseBriefListLruCache = new CourseBriefListLruCache();
    private final UserInfoLruCache mUserInfoLruCache = new UserInfoLruCache();
    /**
     * Final and only cleared and refilled, so a list returned earlier by getMessageListFromCache
     * shows later puts.
     */
    private final List<MessageInfo> mMessageList = new ArrayList<MessageInfo>(32);
    /**
     * Reassigned nowhere in this class; putFeedbackListToCache refills it in place, as with
     * mMessageList.
     */
    private List<Feedback> mFeedbackList = new ArrayList<Feedback>(32);

    /**
     * Stays 0 until putUnreadMsgCountToCache receives a non-null count.
     */
    private int mUnreadMsgCount;

    private UserCourseCountLruCache mUserCourseCountLruCache = new UserCourseCountLruCache();//用户课程数缓存
    /**
     * Loaded lazily from the CourseCount file by getMyCourseCountFromCache while it is null.
     */
    private MyCourseCount mMyCourseCount;

    /**
     * Held in memory only and never written to file, so it is null again in a new process.
     */
    private NewVersion mVersionResult;

    private final RecommentListLruCache mRecommentListLruCache = new RecommentListLruCache();
    private SpecialInfoListLruCache specialInfoListLruCache = new SpecialInfoListLruCache();
    private SpecialDetailListLruCache specialDetailListLruCache = new SpecialDetailListLruCache();
    private DiscoveryTypeListLruCache discoveryTypeListLruCache = new DiscoveryTypeListLruCache();//发现二级列表,细胞
    private FansOrAttentionsLruCache fansOrAttentionsLruCache = new FansOrAttentionsLruCache();//粉丝或关注列表
    /**
     * Plain HashMap without a size limit; each type key holds the latest Advertisement put for it.
     */
    private HashMap<String, Advertisement> advertisement = new HashMap<String, Advertisement>();//广告

    // ----------------------------------------------------------------------------------------
    // 加载精彩视频评论数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class CourseCommentListLruCache extends LruCache<String, List<CourseComment>> {

        /**
         * Max size 30 with sizeOf 1 per entry means 30 url keys, however long each list is.
         */
        public CourseCommentListLruCache() {
            super(30);
        }

        /**
         * Counting every entry as 1 makes the limit an entry count; the same holds for the
         * subclasses that keep LruCache's default sizeOf.
         */
        @Override
        protected int sizeOf(String url, List<CourseComment> useless) {
            return 1;
        }
    }
    // ----------------------------------------------------------------------------------------
    // 加载用户课程数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class CourseBriefListLruCache extends LruCache<String, List<CourseBrief>> {

        public CourseBriefListLruCache() {
            super(30);
        }
    }
    // ----------------------------------------------------------------------------------------
    // 发现二级列表,细胞对应课程数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class DiscoveryTypeListLruCache extends LruCache<String, List<DiscoveryType>> {

        public DiscoveryTypeListLruCache() {
            super(30);
        }
    }

    /**
     * Holds RecommentInfo lists per url, capped like the other caches at 30 entries.
     */
    private static class RecommentListLruCache extends LruCache<String, List<RecommentInfo>> {

        public RecommentListLruCache() {
            super(30);
        }
    }


    // ----------------------------------------------------------------------------------------
    // 加载专题课程列表数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class SpecialInfoListLruCache extends LruCache<String, List<SpecialDanceInfo>> {

        public SpecialInfoListLruCache() {
            super(30);
        }
    }

    /**
     * Holds one SpecialDetail per url rather than a list.
     */
    private static class SpecialDetailListLruCache extends LruCache<String, SpecialDetail> {

        public SpecialDetailListLruCache() {
            super(30);
        }
    }

    // ----------------------------------------------------------------------------------------
    // 加载课程播放详情数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class CourseDetailLruCache extends LruCache<String, CourseDetail> {

        public CourseDetailLruCache() {
            super(30);
        }

        @Override
        protected int sizeOf(String url, CourseDetail useless) {
            return 1;
        }
    }

    // ----------------------------------------------------------------------------------------
    // 加载用户信息数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class UserInfoLruCache extends LruCache<String, List<UserInfo>> {

        public UserInfoLruCache() {
            super(30);
        }
    }

    // ----------------------------------------------------------------------------------------
    // 加载课程列表数据的内存缓存
    // ----------------------------------------------------------------------------------------

    private static class CourseListLruCache extends LruCache<String, List<Course>> {

        public CourseListLruCache() {
            super(30);
        }

        @Override
        protected int sizeOf(String url, List<Course> useless) {
            return 1;
        }
    }

    /**
     * Private so the eagerly built mInstance is the only instance.
     */
    private DataPool() {
    }

    // ========================================================================================
    // 全局单例
    // ========================================================================================

    private static DataPool mInstance = new DataPool();

    /**
     * mInstance is built during class initialization, so every caller gets the same object and all
     * caches are shared.
     */
    public static DataPool getInstance() {
        return mInstance;
    }

    /**
     * Unguarded: a null key or list reaches LruCache.put, which throws NullPointerException,
     * unlike the null-checked puts further down.
     */
    public void putFansOrAttentionsToCache(String fansOrAttentionsUrl, List<FanOrAttention> fansOrAttentions) {
        fansOrAttentionsLruCache.put(fansOrAttentionsUrl, fansOrAttentions);
    }

    public List<FanOrAttention> getFansOrAttentionsFromCache(String fansOrAttentionsUrl) {
        return fansOrAttentionsLruCache.get(fansOrAttentionsUrl);
    }

    /**
     * @param type         {1=首页广告 2=精彩视频列表广告}
     * @param advertisment
     */
    public void putAdvertisement(String type, Advertisement advertisment) {
        // A later put with the same type replaces the earlier advertisement; HashMap accepts a
        // null type and a null value.
        this.advertisement.put(type, advertisment);
    }


    public Advertisement getAdvertisementByType(String type) {
        return advertisement.get(type);
    }

    // ========================================================================================
    // 课程标签数据缓存
    // ========================================================================================

    /**
     * 获取APP支持的舞种
     *
     * @param danceTypes
     */
    public void initDanceTypeList(List<String> danceTypes) {
        // Clearing and refilling keeps the same list object, so callers holding getDanceTypeList's
        // result see the new entries; a null argument makes addAll throw after the clear, leaving
        // the list empty.
        mDanceTypeList.clear();
        mDanceTypeList.addAll(danceTypes);
    }

    /**
     * Returns the live list, so changes by the caller alter the pooled data.
     */
    public List<String> getDanceTypeList() {
        return mDanceTypeList;
    }

    /**
     * 初始化随腕拍课程支持的舞种
     *
     * @param videoDanceTypes
     */
    public void initVideoDanceTypeList(List<VideoDanceType> videoDanceTypes) {
        // Same in-place replacement as initDanceTypeList.
        mVideoDanceTypeList.clear();
        mVideoDanceTypeList.addAll(videoDanceTypes);
    }

    public List<VideoDanceType> getVideoDanceTypeList() {
        return mVideoDanceTypeList;
    }

    // ========================================================================================
    // 课程详情
    // ========================================================================================

    public void putCourseDetailToCache(String url, CourseDetail courseDetail) {
        // Unguarded like the fans cache: LruCache.put throws on a null url or detail.
        mCourseDetailCache.put(url, courseDetail);
    }

    public CourseDetail getCourseDetailFromCache(String url) {
        return mCourseDetailCache.get(url);
    }

    /**
     * After removal the next getCourseDetailFromCache for this url returns null until a new put.
     */
    public void clearCourseDetailFromCache(String url) {
        mCourseDetailCache.remove(url);
    }

    // ========================================================================================
    // 课程列表数据缓存
    // ========================================================================================

    public void putCourseListToCache(String url, List<Course> data) {
        // A null list is ignored, so it never evicts an existing entry; the url itself is not
        // checked.
        if (data != null) {
            mCourseListCache.put(url, data);
            // Memory is updated first; a file is written only when a strategy is set and accepts
            // the url, e.g. DiskCacheFirstPageStrategy accepts a url containing "&page=1".
            if (mCourseListCacheStrategy != null && mCourseListCacheStrategy.needCache(url)) {
                // The file name comes from MD5Utils.strToMD5(url), which
                // getCourseListFromDiskCache also uses to find it; the write result is ignored, so
                // a failed write leaves only the memory copy.
                writeCacheToFile(TiaoBaApplication.mAppContext, MD5Utils.strToMD5(url), data);
            }
        }
    }

    public void setCourseListCacheStrategy(DiskCacheStrategy strategy) {
        mCourseListCacheStrategy = strategy;
    }

    /**
     * Memory only; does not fall back to the file, unlike getCourseListFromDiskCache.
     */
    public List<Course> getCourseListFromCache(String url) {
        return mCourseListCache.get(url);
    }

    public List<Course> getCourseListFromDiskCache(String url) {
        List<Course> cache = mCourseListCache.get(url);
        if (cache == null) {
            try {
                // The cast checks only that the object is a List, not its element type; a non-List
                // object throws ClassCastException, which is printed and leaves cache null.
                cache = (List<Course>) readCacheFromFile(TiaoBaApplication.mAppContext, MD5Utils.strToMD5(url));
                // A file hit is copied into memory so the next call skips the disk.
                if (cache != null) {
                    mCourseListCache.put(url, cache);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    /**
     * Overwrites any earlier result; null is stored as given.
     */
    public void putVersionResult(NewVersion result) {
        mVersionResult = result;
    }

    public NewVersion getVersionResult() {
        return mVersionResult;
    }

    // ========================================================================================
    // 课程评论数据缓存
    // ========================================================================================

    public void putCourseCommentListToCache(String url, List<CourseComment> data) {
        // No null checks: a null url or list makes LruCache.put throw NullPointerException.
        mCourseCommentListLruCache.put(url, data);
    }

    public List<CourseComment> getCourseCommentListFromCache(String url) {
        // LruCache.get throws on a null key, so a null url returns a new empty list; a non-null
        // url with no entry still returns null.
        if (url == null) {
            return new ArrayList<>();
        }
        return mCourseCommentListLruCache.get(url);
    }

    /**
     * After removal getCourseCommentListFromCache returns null for this url until the next put.
     */
    public void clearCourseCommentCache(String url) {
        mCourseCommentListLruCache.remove(url);
    }

    // ========================================================================================
    // 用户信息数据缓存
    // ========================================================================================

    public void setUserListDiskCacheStrategy(DiskCacheStrategy strategy) {
        mUserListCacheStrategy = strategy;
    }

    /**
     * Same path as putCourseListToCache, but gated by mUserListCacheStrategy.
     */
    public void putUserListToCache(String url, List<UserInfo> data) {
        if (data != null) {
            mUserInfoLruCache.put(url, data);
            if (mUserListCacheStrategy != null && mUserListCacheStrategy.needCache(url)) {
                writeCacheToFile(TiaoBaApplication.mAppContext, MD5Utils.strToMD5(url), data);
            }
        }
    }

    public List<UserInfo> getUserListFromCache(String url) {
        return mUserInfoLruCache.get(url);
    }

    /**
     * Memory first, then the file named by MD5Utils.strToMD5(url); a hit is copied back into
     * memory, and a non-List object yields null after the ClassCastException is printed.
     */
    public List<UserInfo> getUserListFromDiskCache(String url) {
        List<UserInfo> cache = mUserInfoLruCache.get(url);
        if (cache == null) {
            try {
                cache = (List<UserInfo>) readCacheFromFile(TiaoBaApplication.mAppContext,
                        MD5Utils.strToMD5(url));
                if (cache != null) {
                    mUserInfoLruCache.put(url, cache);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    // ========================================================================================
    // 消息数据缓存
    // ========================================================================================

    public void putMessageListToCache(List<MessageInfo> data) {
        // A null list is ignored, keeping the previous messages; otherwise the contents are
        // replaced in place.
        if (data != null) {
            mMessageList.clear();
            mMessageList.addAll(data);
        }
    }

    public List<MessageInfo> getMessageListFromCache() {
        // Delegates with false; the flag has no effect either way.
        return getMessageListFromCache(false);
    }

    /**
     * @param loadLocalDb 是否从本地数据库查询, 未使用
     * @return
     */
    public List<MessageInfo> getMessageListFromCache(boolean loadLocalDb) {
        // Returns the same list object on every call.
        return mMessageList;
    }

    // ========================================================================================
    // 反馈数据缓存
    // ========================================================================================

    public void putFeedbackListToCache(List<Feedback> data) {
        // Null is ignored and contents are replaced in place, as with messages.
        if (data != null) {
            mFeedbackList.clear();
            mFeedbackList.addAll(data);
        }
    }

    public List<Feedback> getFeedbackListFromCache() {
        return mFeedbackList;
    }

    // ========================================================================================
    // 发现数据缓存
    // ========================================================================================

    public void putDiscoveryTypeToCache(String url, List<DiscoveryType> data) {
        // Both url and list are checked, so null input is silently dropped instead of reaching
        // LruCache.put.
        if (url != null && data != null) {
            discoveryTypeListLruCache.put(url, data);
        }
    }

    public List<DiscoveryType> getDiscoveryTypeFromCache(String url) {
        return discoveryTypeListLruCache.get(url);
    }

    // ========================================================================================
    // 推荐关注数据缓存
    // ========================================================================================

    public void putRecommentInfosToCache(String url, List<RecommentInfo> data) {
        if (url != null && data != null) {
            mRecommentListLruCache.put(url, data);
        }
    }

    public List<RecommentInfo> getRecommentInfosFromCache(String url) {
        return mRecommentListLruCache.get(url);
    }

    // ========================================================================================
    // 专题列表数据缓存
    // ========================================================================================

    public void putSpecialInfosToCache(String url, List<SpecialDanceInfo> data) {
        if (url != null && data != null) {
            specialInfoListLruCache.put(url, data);
        }
    }

    public List<SpecialDanceInfo> getSpecialInfosFromCache(String url) {
        return specialInfoListLruCache.get(url);
    }

    public void putSpecialDetailToCache(String url, SpecialDetail data) {
        if (url != null && data != null) {
            specialDetailListLruCache.put(url, data);
        }
    }

    public SpecialDetail getSpecialDetailFromCache(String url) {
        return specialDetailListLruCache.get(url);
    }


    // ========================================================================================
    // 用户课程列表数据缓存
    // ========================================================================================

    public void putUserCourseListToCache(String url, List<CourseBrief> data) {
        // Same memory-then-optional-file path as putCourseListToCache, gated by
        // mUserCourseCacheStrategy, with the url also null-checked.
        if (url != null && data != null) {
            mCourseBriefListLruCache.put(url, data);
            if (mUserCourseCacheStrategy != null && mUserCourseCacheStrategy.needCache(url)) {
                writeCacheToFile(TiaoBaApplication.mAppContext, MD5Utils.strToMD5(url), data);
            }
        }
    }

    public void setUserCourseCacheStrategy(DiskCacheStrategy strategy) {
        mUserCourseCacheStrategy = strategy;
    }

    public List<CourseBrief> getUserCourseListFromCache(String url) {
        return mCourseBriefListLruCache.get(url);
    }

    /**
     * Memory first, then the MD5Utils.strToMD5(url) file; a hit is put back into memory.
     */
    public List<CourseBrief> getUserCourseListFromDiskCache(String url) {
        List<CourseBrief> cache = mCourseBriefListLruCache.get(url);
        if (cache == null) {
            try {
                cache = (List<CourseBrief>) readCacheFromFile(TiaoBaApplication.mAppContext, MD5Utils.strToMD5(url));
                if (cache != null) {
                    mCourseBriefListLruCache.put(url, cache);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    // ========================================================================================
    // 未读消息数缓存
    // ========================================================================================

    public void putUnreadMsgCountToCache(Integer count) {
        // A null count is ignored, keeping the previous value; unboxing happens only after the
        // check.
        if (count != null) {
            Log.d(TAG, "Receive unread msg count " + count);
            mUnreadMsgCount = count;
        }
    }

    public int getUnreadMsgCountFromCache() {
        return mUnreadMsgCount;
    }

    // ========================================================================================
    // 用户课程数缓存
    // ========================================================================================

    public void putUserCourseCountToCache(String uid, UserCourseCount userCourseCount) {
        // Unlike the url caches, no strategy gates the file write: every non-null count is saved
        // to COURSE_COUNT + uid, e.g. CourseCount42.
        if (uid != null && userCourseCount != null) {
            mUserCourseCountLruCache.put(uid, userCourseCount);
            writeCacheToFile(TiaoBaApplication.mAppContext, COURSE_COUNT + uid, userCourseCount);
        }
    }

    public UserCourseCount getUserCourseCountFromCache(String uid) {
        // uid must be non-null: this LruCache.get runs outside the try and throws
        // NullPointerException on a null key.
        UserCourseCount cache = mUserCourseCountLruCache.get(uid);
        if (cache == null) {
            // Any exception while reading or casting the file is printed and the method returns
            // null.
            try {
                cache = (UserCourseCount) readCacheFromFile(TiaoBaApplication.mAppContext, COURSE_COUNT + uid);
                if (cache != null) {
                    mUserCourseCountLruCache.put(uid, cache);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cache;
    }

    // ========================================================================================
    // 我的课程数缓存
    // ========================================================================================

    public void putMyCourseCountToCache(MyCourseCount myCourseCount) {
        // Assigning null clears only the memory copy; the file stays, so the next
        // getMyCourseCountFromCache reloads the last saved count.
        mMyCourseCount = myCourseCount;
        if (myCourseCount != null) {
            writeCacheToFile(TiaoBaApplication.mAppContext, COURSE_COUNT, myCourseCount);
        }
    }

    public MyCourseCount getMyCourseCountFromCache() {
        if (mMyCourseCount == null) {
            try {
                // While the file is absent this read repeats on each call, since a null result
                // leaves mMyCourseCount null.
                mMyCourseCount = (MyCourseCount) readCacheFromFile(TiaoBaApplication.mAppContext, COURSE_COUNT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMyCourseCount;
    }

    // ========================================================================================
    // 数据写入磁盘
    // ========================================================================================

    public static boolean writeCacheToFile(Context context, String fileName, Object object) {
        if (context != null && fileName != null && object != null) {
            // getExternalCacheDir returns null when external storage isn't available, so the
            // internal cache dir is the fallback; readCacheFromFile picks the directory the same
            // way, and a change in availability between write and read sends them to different
            // directories.
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir != null) {
                File cacheFile = new File(cacheDir, fileName);
                return FileUtils.writeSerializableToFile(object, cacheFile);
            }
        }
        return false;
    }

    public static Object readCacheFromFile(Context context, String fileName) {
        if (context != null && fileName != null) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            if (cacheDir != null) {
                File cacheFile = new File(cacheDir, fileName);
                // A missing, non-regular or zero-length file gives null without calling FileUtils.
                if (cacheFile.isFile() && cacheFile.length() > 0) {
                    return FileUtils.readSerializableFromFile(cacheFile);
                }
            }
        }
        return null;
    }

    /**
     * Keyed by uid rather than url.
     */
    private static class UserCourseCountLruCache extends LruCache<String, UserCourseCount> {

        public UserCourseCountLruCache() {
            super(30);
        }
    }

    private static class FansOrAttentionsLruCache extends LruCache<String, List<FanOrAttention>> {

        public FansOrAttentionsLruCache() {
            super(30);
        }
    }


}
