/*
 * Keeps one shared database helper over an xUtils DbManager: it opens a fixed database file and
 * brings older schemas up to version 7 by adding columns, and offers typed queries and writes for
 * history, downloads, playback, training, ads, coupons and user records. All methods use the
 * single dbManager built in the private constructor, so callers reach it through getInstace. Most
 * methods catch the library exception, print the stack trace and return a neutral value (null, 0,
 * 0L or false), so a null list can mean a failed query, and some paged queries also return null
 * past the last page. Time windows for pruning and history queries come from timeMonth and
 * timeMonth2, compared against System.currentTimeMillis().
 */
package com.caldenix.aaron.db;

import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.SPUtils;
import com.caldenix.aaron.config.ConfigDao;
import com.caldenix.aaron.mode.AdsBean;
import com.caldenix.aaron.mode.UserEntityDao;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CacheDao;
import com.caldenix.aaron.mode.dao.CouponUID;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.HistoryDao;
import com.caldenix.aaron.mode.dao.LeanVideoDao;
import com.caldenix.aaron.mode.dao.SearchDao;
import com.caldenix.aaron.mode.dao.SeekDao;
import com.caldenix.aaron.mode.dao.TimeDao;
import com.caldenix.aaron.mode.dao.TrainDetailDao;
import com.caldenix.aaron.mode.dao.TrainPlayCount;
import com.caldenix.aaron.mode.dao.TrainTimeDao;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.mode.dao.VideoTagDao;
import com.caldenix.aaron.mode.dao.VideoTrainDao;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.xutils.DbManager;
import org.xutils.common.util.IOUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBTolls {
   /**
    * Lazily created singleton, assigned once inside getInstace.
    */
   private static DBTolls myDBTools = null;
   private static final int DB_Version = 7;
   private static final String DB_Name = "tiaoba_v3.db";
   private static final int Version_3_0_0 = 1;
   private static final int Version_4_0_0 = 2;
   private static final int Version_4_0_3 = 3;
   private static final int Version_5_0_4 = 4;
   private static final int Version_5_1_1 = 5;
   private static final int Version_7_0_0 = 6;
   private static final int Version_7_0_3 = 7;
   private final DbManager dbManager;
   private final String tag = "DBTolls";
   /**
    * 604800000 ms, which is seven days; used as the recent-history window and as the interval
    * between LeanVideoDao trims.
    */
   private long timeMonth = 604800000L;
   /**
    * 1296000000 ms, which is fifteen days; rows older than this are deleted from HistoryDao by
    * clearHistory and from UserEntityDao by deleteOldUser.
    */
   private long timeMonth2 = 1296000000L;

   private DBTolls() {
      // The literals repeat DB_Name and DB_Version; the version number passed here is what
      // triggers onUpgrade when an older file is opened.
      DbManager.DaoConfig daoConfig = (new DbManager.DaoConfig()).setDbName("tiaoba_v3.db").setDbVersion(7);
      daoConfig.setDbUpgradeListener(new DbManager.DbUpgradeListener() {
         public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
            // The version checks have no else branches, so an old database runs every later block
            // in order: version 1 gets all blocks, and version 4 runs only the <5, <6 and <7
            // blocks.
            if(oldVersion < 2) {
               try {
                  // Each addColumn has its own try, so one failing column is only logged and the
                  // remaining columns are still added.
                  db.addColumn(CircleDetails.class, "type_id");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(CourseDetail.class, "type_id");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(HistoryDao.class, "picCount");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

            if(oldVersion < 3) {
               try {
                  db.addColumn(VideoDao.class, "reverse_status");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

            if(oldVersion < 4) {
               try {
                  db.addColumn(VideoDao.class, "vice_title");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "cover");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "inserttime");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "type1");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "type2");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "type3");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

            if(oldVersion < 5) {
               try {
                  db.addColumn(CourseDetail.class, "pay_type");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

            if(oldVersion < 6) {
               try {
                  db.addColumn(CourseDetail.class, "vip");
               } catch (DbException e) {
                  e.printStackTrace();
               }

               try {
                  db.addColumn(VideoDao.class, "vip");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

            if(oldVersion < 7) {
               try {
                  db.addColumn(VideoDao.class, "video_type_id");
               } catch (DbException e) {
                  e.printStackTrace();
               }
            }

         }
      });
      DbManager db = null;
      try {
         // If opening fails the exception is only printed and dbManager stays null for the life of
         // the singleton.
         db = x.getDb(daoConfig);
      } catch (DbException e) {
         e.printStackTrace();
      }
      this.dbManager = db;
   }

   /**
    * Double-checked locking: the outer test skips the lock once the instance exists, and the inner
    * test stops two threads that both passed the outer test from building two instances.
    */
   public static DBTolls getInstace() {
      if(myDBTools == null) {
         synchronized(DBTolls.class) {
            if(myDBTools == null) {
               myDBTools = new DBTolls();
            }
         }
      }

      return myDBTools;
   }

   /**
    * Exposes the shared manager for queries this class does not wrap; it is null if the database
    * could not be opened.
    */
   public DbManager getDbManager() {
      return this.dbManager;
   }

   public void saveOrUpdate(Object entity) {
      try {
         this.dbManager.saveOrUpdate(entity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void save(Object entity) {
      try {
         this.dbManager.save(entity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Behaves the same as deleteById below; errors are printed and ignored.
    */
   public void delecteById(Class<?> clazz, Object idValue) {
      try {
         this.dbManager.deleteById(clazz, idValue);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void delecte(Object entity) {
      try {
         this.dbManager.delete(entity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Deletes every row of the given entity's table, not a single row.
    */
   public void delecte(Class<?> clazz) {
      try {
         this.dbManager.delete(clazz);
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   /**
    * Deletes the given history rows in one call; errors are only printed.
    */
   public void delecteHistoryDao(List<HistoryDao> entity) {
      try {
         this.dbManager.delete(entity);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void saveLoginInfo() {
   }

   public void deleteById(Class<?> clazz, Object idValue) {
      try {
         this.dbManager.deleteById(clazz, idValue);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public ConfigDao getConfigDao(String name) {
      try {
         // Returns the first ConfigDao whose type column equals name, or null when none matches or
         // the query fails.
         return this.dbManager.selector(ConfigDao.class).where("type", "=", name).findFirst();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<CircleDetails> getCircleDetailsFiles(boolean isAsc) {
      try {
         // isAsc picks the direction on the time column; true sorts oldest first.
         return this.dbManager.selector(CircleDetails.class).orderBy("time", isAsc).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public long getCourseDetailCount() {
      try {
         return this.dbManager.selector(CourseDetail.class).count();
      } catch (Exception e) {
         e.printStackTrace();
         return 0L;
      }
   }

   public long getCircleDetailsCount() {
      try {
         return this.dbManager.selector(CircleDetails.class).count();
      } catch (Exception e) {
         e.printStackTrace();
         return 0L;
      }
   }

   public List<CourseDetail> getCourseListFiles() {
      try {
         return this.dbManager.selector(CourseDetail.class).orderBy("time", false).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public CourseDetail getCourseDetail(String cid) {
      try {
         return this.dbManager.findById(CourseDetail.class, cid);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public CircleDetails getCircleDetail(String cid) {
      try {
         return this.dbManager.findById(CircleDetails.class, cid);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Synchronized on the singleton, so concurrent calls to this method run one at a time.
    */
   public synchronized List<VideoDao> getVideoDao(String sid) {
      try {
         return this.dbManager.selector(VideoDao.class).where("sid", "=", sid).orderBy("time", false).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<VideoDao> getPlayListVideoDao(String sid) {
      try {
         // Loads every VideoDao of the series with newest time first, then makes one extra
         // VideoTagDao query per video.
         List videos = this.dbManager.selector(VideoDao.class).where("sid", "=", sid).orderBy("time", false).findAll();
         if(videos != null && videos.size() > 0) {
            Iterator iterator = videos.iterator();

            while(iterator.hasNext()) {
               VideoDao videoDao = (VideoDao)iterator.next();
               // Tags are matched on vid equal to the video's id and sorted by id descending; a
               // null result leaves the video's existing tag list untouched.
               List videoTagDaos = this.dbManager.selector(VideoTagDao.class).where("vid", "=", videoDao.getId()).orderBy("id", false).findAll();
               if(videoTagDaos != null) {
                  videoDao.setVideo_tag(videoTagDaos);
               }
            }
         }

         return videos;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Existence check by primary key; a query error counts as not present.
    */
   public boolean checkCourseDetail(String vid) {
      try {
         CourseDetail detail = this.dbManager.findById(CourseDetail.class, vid);
         boolean exists = detail != null;
         return exists;
      } catch (DbException e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean checkCircleDetails(String vid) {
      try {
         CircleDetails details = this.dbManager.findById(CircleDetails.class, vid);
         boolean exists = details != null;
         return exists;
      } catch (DbException e) {
         e.printStackTrace();
         return false;
      }
   }

   public List<SearchDao> getSearchDaoList(int limit, int page) {
      try {
         long count = this.dbManager.selector(SearchDao.class).count();
         // page is zero-based, so the offset is page times limit; with 25 rows and limit 10, page
         // 2 gives offset 20 and five rows, and page 3 gives offset 30.
         int pages = page * limit;
         LogUtils.i("DBTolls", "getHistoryList  leng=" + count + "   page" + page + "   limit=" + limit + "   offset=" + pages);
         // When the offset reaches the row count the method returns null instead of an empty list,
         // which tells callers there are no more pages.
         return (long)pages >= count?null:this.dbManager.selector(SearchDao.class).orderBy("time", true).limit(limit).offset(pages).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public long getHistorySize() {
      try {
         return this.dbManager.selector(HistoryDao.class).count();
      } catch (Exception e) {
         e.printStackTrace();
         return 0L;
      }
   }

   public List<HistoryDao> getHistoryList(boolean isCourse, int page) {
      // Courses page through typeCourse rows 200 at a time; any other call takes the typeAll
      // branch of getHistory, which filters by age instead of by type.
      return isCourse?this.getHistory(HistoryDao.typeCourse, 200, page):this.getHistory(HistoryDao.typeAll, 200, page);
   }

   private List<HistoryDao> getHistory(int type, int limit, int page) {
      try {
         // Only the per-type branch counts matching rows first, so only it returns null past the
         // last page; the age branch returns whatever the paged query yields.
         if(type != HistoryDao.typeAll) {
            // The count uses the same type filter as the page query so the end-of-data test
            // matches the rows actually paged.
            long count = this.dbManager.selector(HistoryDao.class).where("type", "=", Integer.valueOf(type)).count();
            int offset = page * limit;
            LogUtils.i("DBTolls", "getHistoryList  leng=" + count + "   page" + page + "   type=" + type + "   offset=" + offset);
            return (long)offset >= count?null:this.dbManager.selector(HistoryDao.class).where("type", "=", Integer.valueOf(type)).orderBy("time", true).limit(limit).offset(offset).findAll();
         } else {
            // type 3: entries older than timeMonth, regardless of type
            long offset1 = System.currentTimeMillis() - this.timeMonth;
            // Rows are sorted by time ascending and paged with the same zero-based offset rule,
            // page times limit.
            return this.dbManager.selector(HistoryDao.class).where("time", "<", Long.valueOf(offset1)).orderBy("time", true).limit(limit).offset(page * limit).findAll();
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<HistoryDao> getHistoryMonth() {
      try {
         long cutoff = System.currentTimeMillis() - this.timeMonth;
         // Rows newer than the seven-day cutoff, oldest first; unlike most methods a failure here
         // returns null without printing anything.
         return this.dbManager.selector(HistoryDao.class).where("time", ">", Long.valueOf(cutoff)).orderBy("time", true).findAll();
      } catch (Exception e) {
         return null;
      }
   }

   public HistoryDao getHistoryFrist() {
      try {
         // Ascending time order makes this the oldest history row.
         return this.dbManager.selector(HistoryDao.class).orderBy("time", true).findFirst();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public int getHistoryIndex(String id) {
      try {
         // The lookup key is the id with the prefix "1_" added; a missing row or an error gives
         // index 0.
         HistoryDao history = this.dbManager.selector(HistoryDao.class).where("historyId", "=", "1_" + id).findFirst();
         if(history != null) {
            return history.getHistoryIndex();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return 0;
   }

   public int getHistroyMonthCount() {
      try {
         long cutoff = System.currentTimeMillis() - this.timeMonth;
         // Counts the same rows getHistoryMonth returns, narrowed from long to int.
         return (int)this.dbManager.selector(HistoryDao.class).where("time", ">", Long.valueOf(cutoff)).count();
      } catch (DbException e) {
         e.printStackTrace();
         return 0;
      }
   }

   public void clearHistory() {
      try {
         long cutoff = System.currentTimeMillis() - this.timeMonth2;
         // Step one deletes history rows older than fifteen days.
         this.dbManager.delete(HistoryDao.class, WhereBuilder.b("time", "<", Long.valueOf(cutoff)));
         // Step two clears the whole SeekDao table once it holds more than 500 rows, so saved seek
         // positions are dropped all together rather than trimmed.
         if(this.dbManager.selector(SeekDao.class).count() > 500L) {
            this.dbManager.delete(SeekDao.class);
         }

         // When the cacheDBTime key is absent the default is the current time, so the difference
         // below is about zero and the trim branch is skipped.
         long time = SPUtils.getInstance().getLong("cacheDBTime", System.currentTimeMillis());
         if(System.currentTimeMillis() - time > this.timeMonth) {
            // The timestamp is stored before the trim runs, so a trim that fails still waits
            // another full interval before it is tried again.
            SPUtils.getInstance().put("cacheDBTime", System.currentTimeMillis());
            long size = this.dbManager.selector(LeanVideoDao.class).count();
            if(size > 2L) {
               // Deletes half the rows, rounded down, from the start of the table with no
               // ordering; with 7 rows the limit is 3 and 4 rows remain, and with 2 or fewer rows
               // nothing is trimmed.
               List daoList = this.dbManager.selector(LeanVideoDao.class).offset(0).limit((int)(size / 2L)).findAll();
               if(daoList != null) {
                  this.dbManager.delete(daoList);
               }
            }
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   /**
    * Read-once lookup: the stored time is returned and its row deleted, so a second call for the
    * same id returns 0.
    */
   public long getSeekDaoTime(String id) {
      try {
         SeekDao seek = this.dbManager.findById(SeekDao.class, id);
         if(seek != null) {
            long time = seek.getTime();
            this.dbManager.delete(seek);
            return time;
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

      return 0L;
   }

   public void clearCache() {
      try {
         this.dbManager.delete(CacheDao.class);
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns a new random UUID on every call; nothing is stored.
    */
   public String getUuid() {
      return UUID.randomUUID().toString();
   }

   public void deleteHistory() {
      try {
         this.dbManager.delete(HistoryDao.class);
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   public List<HistoryDao> getHistoryList(int type, int page) {
      // Same paging as getHistoryList(boolean) but 15 rows per page and any type value; passing
      // typeAll selects the age-based branch.
      return this.getHistory(type, 15, page);
   }

   public List<HistoryDao> getHistoryHeard() {
      try {
         // At most three course history rows, oldest time first.
         return this.dbManager.selector(HistoryDao.class).where("type", "=", Integer.valueOf(HistoryDao.typeCourse)).orderBy("time", true).limit(3).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public long getHistoryCount() {
      try {
         return this.dbManager.selector(HistoryDao.class).count();
      } catch (Exception e) {
         e.printStackTrace();
         return 0L;
      }
   }

   public CacheDao getHttpCache(String url) {
      try {
         // The cache row is keyed by the request url in the key column; null means no cached entry
         // or a failed query.
         return this.dbManager.selector(CacheDao.class).where("key", "=", url).findFirst();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<CircleDetails> getDownloadCircleList() {
      try {
         // Rows whose fileState is anything other than STATE_OVER, i.e. downloads not yet
         // finished, newest first.
         return this.dbManager.selector(CircleDetails.class).where("fileState", "!=", Integer.valueOf(FileBaseDao.STATE_OVER)).orderBy("time", false).findAll();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<CourseDetail> getDownloadCourseDetailList() {
      try {
         return this.dbManager.selector(CourseDetail.class).where("fileState", "!=", Integer.valueOf(FileBaseDao.STATE_OVER)).orderBy("time", false).findAll();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public boolean getDownloadCourseDetailState(String id) {
      try {
         // Counts rows with this id that are also in STATE_OVER.
         long count = this.dbManager.selector(CourseDetail.class).where("id", "=", id).and("fileState", "=", Integer.valueOf(FileBaseDao.STATE_OVER)).count();
         // True only when exactly one such row exists; zero rows or a query error give false.
         boolean downloaded = count == 1L;
         return downloaded;
      } catch (DbException e) {
         e.printStackTrace();
         return false;
      }
   }

   public List<VideoDao> getDownloadVideoList(String id) {
      try {
         // Unfinished video downloads for one series, matched on sid, newest first.
         return this.dbManager.selector(VideoDao.class).where("sid", "=", id).and("fileState", "!=", Integer.valueOf(FileBaseDao.STATE_OVER)).orderBy("time", false).findAll();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public void savePlayTime(boolean isCourse, long time) {
   }

   public void postPlayTime(Context c, boolean isCourse) {
      // The conditional operator binds before the concatenation ends, so a course gives just
      // "class" while a circle gives "circle" followed by the current time string.
      String timeId = isCourse?"class":"circle" + StringUtils.getCurrentTime2();

      try {
         // Only the first TimeDao row is looked at.
         TimeDao timeDao = this.dbManager.findFirst(TimeDao.class);
         // A stored row whose timeId differs from the current one is reported to Track with its id
         // and value and then deleted; a matching row is kept.
         if(timeDao != null && !timeId.equals(timeDao.getTimeId())) {
            if(isCourse) {
               Track.onEventCoursePlayTime(c, timeDao.getTimeId(), timeDao.getTimeValue());
            } else {
               Track.onEventCirclePlayTime(c, timeDao.getTimeId(), timeDao.getTimeValue());
            }

            this.dbManager.delete(timeDao);
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   public boolean checkTrainDetail(String vid) {
      try {
         TrainDetailDao detail = this.dbManager.findById(TrainDetailDao.class, vid);
         boolean exists = detail != null;
         return exists;
      } catch (DbException e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * Training videos of one series, matched on sid, newest first.
    */
   public List<VideoTrainDao> getTrainVideoDao(String sid) {
      try {
         return this.dbManager.selector(VideoTrainDao.class).where("sid", "=", sid).orderBy("time", false).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public TrainDetailDao getTrainDetail(String id) {
      try {
         return this.dbManager.findById(TrainDetailDao.class, id);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<TrainDetailDao> getTrainDetailList() {
      try {
         return this.dbManager.selector(TrainDetailDao.class).orderBy("time", false).findAll();
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Training entries whose download has not reached STATE_OVER, newest first.
    */
   public List<TrainDetailDao> getDownloadTrainDetailList() {
      try {
         return this.dbManager.selector(TrainDetailDao.class).where("fileState", "!=", Integer.valueOf(FileBaseDao.STATE_OVER)).orderBy("time", false).findAll();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public List<VideoTrainDao> getDownloadTrainVideoList(String id) {
      try {
         return this.dbManager.selector(VideoTrainDao.class).where("sid", "=", id).and("fileState", "!=", Integer.valueOf(FileBaseDao.STATE_OVER)).orderBy("time", false).findAll();
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Returns the accumulated training time from the single TrainTimeDao row; with isReset the
    * value is read first and then stored as 0, so the caller gets the total it cleared.
    */
   public long getTrainTime(boolean isReset) {
      try {
         TrainTimeDao trainTime = this.dbManager.findFirst(TrainTimeDao.class);
         if(trainTime != null) {
            long timeValue = trainTime.getTimeValue();
            if(isReset) {
               trainTime.setTimeValue(0L);
               this.dbManager.update(trainTime);
            }

            return timeValue;
         }

         LogUtils.i("DBTolls", "getTrainTime  0=" + 0 + "  ");
      } catch (DbException e) {
         e.printStackTrace();
      }

      return 0L;
   }

   public void saveTrainTime(long time) {
      try {
         TrainTimeDao trainTime = this.dbManager.findFirst(TrainTimeDao.class);
         if(trainTime != null) {
            // Adds the new time to the stored total; for example a stored 300 plus 120 gives 420,
            // and a later getTrainTime(true) returns 420 and leaves 0.
            trainTime.setTimeValue(time + trainTime.getTimeValue());
            this.dbManager.update(trainTime);
         } else {
            // With no row yet, a new TrainTimeDao is created from this first amount.
            this.dbManager.saveOrUpdate(new TrainTimeDao(time));
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   /**
    * Play count for one training id, or 0 when no row exists or the query fails.
    */
   public int getTrainPlayCount(String id) {
      try {
         TrainPlayCount playCount = this.dbManager.findById(TrainPlayCount.class, id);
         if(playCount != null) {
            return playCount.getPlayCount();
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

      return 0;
   }

   public void saveTrainPlayCount(String id) {
      try {
         TrainPlayCount playCount = this.dbManager.findById(TrainPlayCount.class, id);
         if(playCount != null) {
            // An existing counter is read, increased by one and written back; with no row a new
            // TrainPlayCount is created from the id.
            playCount.setPlayCount(playCount.getPlayCount() + 1);
            this.dbManager.update(playCount);
         } else {
            this.dbManager.saveOrUpdate(new TrainPlayCount(id));
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   /**
    * Primary-key lookup that returns null both when the user is missing and when the query fails.
    */
   public UserEntityDao getUserEntity(String userId) {
      try {
         UserEntityDao user = this.dbManager.findById(UserEntityDao.class, userId);
         if(user != null) {
            return user;
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

      return null;
   }

   public long getCacheUserCount() {
      long count = 0L;
      Cursor cursor = null;

      try {
         // Raw SQL count over the m_user_info_cache table; the single result column is read from
         // the first row.
         cursor = this.dbManager.execQuery("select count(*)from m_user_info_cache");
         cursor.moveToFirst();
         long userCount = cursor.getLong(0);
         return userCount;
      } catch (DbException e) {
         e.printStackTrace();
      } finally {
         // The cursor is closed whether the count succeeds or throws, and a DbException gives a
         // count of 0.
         IOUtil.closeQuietly(cursor);
      }

      return count;
   }

   public void deleteOldUser() {
      try {
         long cutoff = System.currentTimeMillis() - this.timeMonth2;
         // Deletes user rows whose time is more than fifteen days old.
         this.dbManager.delete(UserEntityDao.class, WhereBuilder.b("time", "<", Long.valueOf(cutoff)));
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   public boolean hasOutAdBean(String uniqueId) {
      // A null or empty id returns false without querying.
      if(uniqueId != null && uniqueId.length() != 0) {
         try {
            AdsBean ad = this.dbManager.findById(AdsBean.class, uniqueId);
            boolean exists = ad != null;
            return exists;
         } catch (DbException e) {
            e.printStackTrace();
         }
      }

      return false;
   }

   public void saveAdsBean(AdsBean bean) {
      try {
         // Only beans that report isOutAd are stored; each save stamps time_db with the current
         // time and replaces a row with the same key.
         if(bean.isOutAd()) {
            bean.setTime_db(System.currentTimeMillis());
            this.dbManager.saveOrUpdate(bean);
         }
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   public void clearOldAds() {
      try {
         long now = System.currentTimeMillis();
         // The deprecated Date setters use the default time zone, so the cutoff is local midnight
         // of today.
         Date date = new Date(now);
         date.setHours(0);
         date.setMinutes(0);
         date.setSeconds(0);
         // Milliseconds are not reset, so the cutoff keeps the current millisecond fraction after
         // midnight.
         long old = date.getTime();
         LogUtils.i("clearOld:", "old:" + old);
         // Deletes ads whose time column is before that cutoff.
         this.dbManager.delete(AdsBean.class, WhereBuilder.b("time", "<", Long.valueOf(old)));
      } catch (DbException e) {
         e.printStackTrace();
      }

   }

   public List<AdsBean> getAdsBeans() {
      try {
         return this.dbManager.findAll(AdsBean.class);
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   public void saveCouponId(String couponId) {
      // A null or empty coupon id is ignored; otherwise saveOrUpdate keeps one row per id.
      if(couponId != null && couponId.length() != 0) {
         try {
            this.dbManager.saveOrUpdate(new CouponUID(couponId));
         } catch (DbException e) {
            e.printStackTrace();
         }

      }
   }

   public boolean hasCouponId(String couponId) {
      // Existence check by primary key; null, empty or a query error give false.
      if(couponId != null && couponId.length() != 0) {
         try {
            CouponUID coupon = this.dbManager.findById(CouponUID.class, couponId);
            boolean exists = coupon != null;
            return exists;
         } catch (DbException e) {
            e.printStackTrace();
         }
      }

      return false;
   }

   public List<LeanVideoDao> getLeanList() {
      try {
         return this.dbManager.findAll(LeanVideoDao.class);
      } catch (DbException e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Records progress for a course: a fresh LeanVideoDao keyed by the course id replaces any
    * stored row through saveOrUpdate.
    */
   public void leanCourse(CourseDetail course, int size) {
      if(course != null) {
         try {
            // The video count comes from the course's item list at call time.
            int videoCount = course.getVideo_items().size();
            LeanVideoDao dao1 = this.dbManager.findById(LeanVideoDao.class, course.getId());
            LeanVideoDao dao = new LeanVideoDao();
            dao.setCourseID(course.getId());
            dao.setVideoSize(videoCount);
            // keep only the furthest index reached
            if(dao1 != null) {
               // For example a stored index of 5 with size 3 keeps 5, while size 8 stores 8.
               if(size > dao1.getLastIndex()) {
                  dao.setLastIndex(size);
               } else {
                  dao.setLastIndex(dao1.getLastIndex());
               }
            } else {
               dao.setLastIndex(size);
            }

            this.dbManager.saveOrUpdate(dao);
         } catch (DbException e) {
            e.printStackTrace();
         }

      }
   }
}
