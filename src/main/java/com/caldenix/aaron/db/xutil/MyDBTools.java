/*
 * Wraps a single xUtils DbUtils on the tiaoba.db file (version 2) and stores course, course video,
 * cached course detail, search and upload video rows through it. Save methods first look the row
 * up by a business key (id, id plus tid, courseId or file) and then insert, update or skip. Every
 * database call is wrapped in try/catch: failures are printed or swallowed, never thrown, and show
 * up as a null return or an unchanged table. getInstace hands out one shared instance built from
 * the first Context it sees.
 */
package com.caldenix.aaron.db.xutil;

import android.content.Context;

import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDBTools {
    private String tag = "DB";

    private static final String DB_Name = "tiaoba.db";
    /**
     * The upgrade listener below is empty, so raising this number does not alter tables already in
     * the file.
     */
    private static final int DB_Version = 2;

    DbUtils dbUtils;
    /**
     * Shared instance set by getInstace; the public constructor can still create other instances
     * on the same file.
     */
    private static MyDBTools myDBTools;

    public MyDBTools(Context context) {
        dbUtils = DbUtils.create(context, DB_Name, DB_Version, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
            }
        });
        dbUtils.configDebug(false);
    }

    /**
     * Double-checked creation: only the first call's context is used, and later contexts are
     * ignored once the instance exists.
     */
    public static MyDBTools getInstace(Context context){
        if (myDBTools==null){
            synchronized (MyDBTools.class){
                if (myDBTools==null)
                    myDBTools = new MyDBTools(context);
            }
        }
        return myDBTools;
    }

    /**
     * Any failure is dropped without even a stack trace, unlike delete below.
     */
    public void save(Object object){
        try {
            dbUtils.save(object);
        } catch (Exception e) {
        }
    }

    public void delete(Object object){
        try {
            dbUtils.delete(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存课程
     */
    public void saveCourseDB(CourseDB courseDB){
        try {
            // Looks for an existing row with the same id; when one is found the new object is only
            // logged, never written, so changes to a stored course go through updataCourseDB.
            CourseDB courseDao = dbUtils.findFirst(Selector.from(CourseDB.class).where("id", "=", courseDB.getId()));
            if (courseDao == null) {
                dbUtils.save(courseDB);
            } else {
                LogUtils.i("----已存在----saveCourseDB getId="+courseDB.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功课表
     */
    public void saveCourseVideoDB(CourseVideoDB video){
        try {
            // A video counts as existing only when both id and tid match, so the same video id can
            // be stored once per tid.
            CourseVideoDB courseVideoDB = dbUtils.findFirst(Selector.from(CourseVideoDB.class)
                    .where("id", "=", video.getId()).and("tid", "=", video.getTid()));
            if (courseVideoDB == null) {
                dbUtils.save(video);
            } else {
                LogUtils.i("----已存在----saveCourseVideoDB getId="+video.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updataVideo(CourseVideoDB video){
        try {
            CourseVideoDB corseVideoDao = dbUtils.findFirst(Selector.from(CourseVideoDB.class)
                    .where("id", "=", video.getId()).and("tid", "=", video.getTid()));
            // Only an existing row is overwritten, using the same id and tid match; a missing row
            // is logged and left absent rather than inserted.
            if (corseVideoDao != null) {
                dbUtils.update(video, WhereBuilder.b("id", "=", video.getId()).and("tid", "=", video.getTid()));
            } else {
                LogUtils.i("--updataVideo--不存在----video getId="+video.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updataCourseDBDownloadState(CourseDB courseDB){
        try {
            // The object's own id plays no part: the where clause picks every row with
            // stateDownload 1 and only the two named columns are written, so if three courses are
            // at 1, all three become 0 and 0.
            courseDB.setStateDownload(0);
            courseDB.setStateDownload2(0);
            dbUtils.update(courseDB, WhereBuilder.b("stateDownload", "=", 1),"stateDownload","stateDownload2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updataCourseDB(CourseDB courseDB){
        try {
            CourseDB corseBD = dbUtils.findFirst(Selector.from(CourseDB.class)
                    .where("id", "=", courseDB.getId()));
            if (corseBD != null) {
                dbUtils.update(courseDB, WhereBuilder.b("id", "=", courseDB.getId()));
            } else {
                LogUtils.i("--updataVideo--不存在----video getId="+courseDB.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<CourseVideoDB> findAllCourseVideoDB(String tid) {
        List<CourseVideoDB> videoDaoList = null;
        try {
            // Returns null if the query throws; the callers below test for null before use.
            videoDaoList = dbUtils.findAll(Selector.from(CourseVideoDB.class).where("tid", "=", tid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoDaoList;
    }
    /**
     * 判断video文件是否存在 不存在则更改状态
     */
    public void checkUpDBFile(String tid){
        /** 功课视频信息 */
        List<CourseVideoDB> videoDaoList = findAllCourseVideoDB(tid);
        if (videoDaoList!=null&&videoDaoList.size()>0){
            for (CourseVideoDB courseVideoDB:videoDaoList){
                String videoPath = courseVideoDB.getPath();
                if (!StringUtils.isNull(videoPath)){
                    // Addresses starting with "http" are remote and skipped; any other value is
                    // taken as a local path, and a missing file marks the row as an error.
                    if (!videoPath.startsWith("http")){
                        /*
                        * 判断文件是否存在
                        * */
                        File file = new File(videoPath);
                        if(!file.exists()){
                            //文件不存在
                            setErrorFile(courseVideoDB);
                        }
                    }
                }else{
                    // A path that StringUtils.isNull accepts cannot point to a file, so it is
                    // marked as an error too.
                    setErrorFile(courseVideoDB);
                }
            }

        }
    }

    /**
     * Sets state to STATE_OVER (2) and stateDown to STATE2_ERROR (15), then writes through
     * updataVideo, which matches on id and tid and only touches existing rows.
     */
    private void setErrorFile(CourseVideoDB musicDao){
        musicDao.setState(CourseVideoDB.STATE_OVER);
        musicDao.setStateDown(CourseVideoDB.STATE2_ERROR);
        updataVideo(musicDao);


    }

    public List<CourseDB> findAllCourseDB() {
        List<CourseDB> courseDaoList = null;
        try {
            courseDaoList = dbUtils.findAll(CourseDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courseDaoList;
    }

    /**
     * Null means the lookup failed, and an empty list means there are no rows for this tid; each
     * row goes through CourseVideoDB.convert, so only the ten fields it copies reach each Video.
     */
    public List<Video> findAllVideo(String tid) {
        try {
            List<CourseVideoDB> dbList = findAllCourseVideoDB(tid);
            if (dbList!=null){
                List<Video> courseInfoList = new ArrayList<Video>();
                for (CourseVideoDB courseDao : dbList) {
                    courseInfoList.add(CourseVideoDB.convert(courseDao));
                }
                return courseInfoList;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Same pattern as findAllVideo: null on failure, otherwise one CourseDB.convert result per
     * row.
     */
    public List<CourseInfo> findAllCourseInfo() {
        try {
            List<CourseDB> dbList = findAllCourseDB();
            if (dbList!=null) {
                List<CourseInfo> courseInfoList = new ArrayList<CourseInfo>();
                for (CourseDB courseDao : dbList) {
                    courseInfoList.add(CourseDB.convert(courseDao));
                }
                return courseInfoList;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    public void saveCourseOrUpdate(CourseItem data){
        try {
            CourseItem item = dbUtils.findFirst(Selector.from(CourseItem.class).expr("courseId","=",data.getCourseId()));
            if(item == null){
                dbUtils.save(data);
            }else{
               // An existing item only has its data column rewritten, and only when the text
               // differs; if the stored data is null, equals throws, the exception is swallowed
               // and the row stays as it was.
               if (!item.getData().equals(data.getData())){
                   item.setData(data.getData());
                   dbUtils.update(item,"data");
               }
            }
        }catch (Exception e){

        }
    }


    /**
     * 获取缓存的xiangqing
     */
    public CourseDetail getDownCourseItem(String courseId){
        try {
            CourseItem item = dbUtils.findFirst(Selector.from(CourseItem.class).expr("courseId","=",courseId));
            if(item != null){
                // The stored data is JSON parsed with Gson into a CourseDetail; a missing item or
                // a parse failure both give null.
                return new Gson().fromJson(item.getData(),CourseDetail.class);
            }
        }catch (Exception e){
        }
        return null;
    }

    /*
    * 更新下载状态
    * */
    public void updataCourseIsDown(String courseId){
        try {
            CourseItem item = dbUtils.findFirst(Selector.from(CourseItem.class).expr("courseId","=",courseId));
            if(item != null){
                // Marks the cached item as downloaded with isDown true and state 1, then writes
                // the whole item back; nothing happens if no item has this courseId.
                item.setIsDown(true);
                item.setState(1);
                dbUtils.update(item);
            }
        }catch (Exception e){
        }
    }

    public <T> List<T> getList(Class<T> object){
        List<T> list = null;
        try {
            list = dbUtils.findAll(object);
        } catch (Exception e) {
        }
        // Never returns null: a failed or empty query gives a new empty list.
        if(list == null){
            list = new ArrayList<T>();
        }
        return list;
    }

    public void deleteAll(Class<?> entityType){
        try {
            dbUtils.deleteAll(entityType);
        } catch (Exception e) {
        }
    }

    public void deleteSearch(String item){
        try {
            // Removes every SearchItem row whose item column equals the given text, not just one.
            dbUtils.delete(SearchItem.class, WhereBuilder.b("item", "=", item));
        } catch (Exception e) {
        }
    }

    public void saveOrUpVideoinfo(VideoInfo videoInfo){
        try {
            // Rows are keyed by file: an existing match is overwritten with the given object,
            // otherwise the object is inserted.
            VideoInfo videoInfoTemp = dbUtils.findFirst(Selector.from(VideoInfo.class).expr("file","=",videoInfo.getFile()));
            if (videoInfoTemp==null){
                LogUtils.i(tag,"saveOrUpVideoinfo   save");
                dbUtils.save(videoInfo);
            }
            else{
                dbUtils.update(videoInfo,WhereBuilder.b("file","=",videoInfo.getFile()));
                LogUtils.i(tag,"saveOrUpVideoinfo   update");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteVideoinfo(VideoInfo videoInfo){
        try {
            dbUtils.delete(VideoInfo.class, WhereBuilder.b("file", "=", videoInfo.getFile()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the query throws, unlike getList, which returns an empty list.
     */
    public List<VideoInfo>  findVideoInfoList() {
        List<VideoInfo> videoInfoList = null;
        try {
            videoInfoList = dbUtils.findAll(VideoInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfoList;
    }
}
