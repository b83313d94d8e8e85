/*
 * Lazily created singleton over an xUtils DbManager for the tiaoba3.db database, serving music
 * download records, watch history and HTTP cache rows. Every caller shares the one DbManager
 * opened in the private constructor. Most methods catch exceptions, print the stack trace and
 * return null, zero or nothing, so callers see a failure only as missing data. checkUpDBMusicFile
 * reads the completed music rows through getStateOverMusicFiles and writes back, through
 * saveOrUpdate, each row whose file is gone.
 */
package com.caldenix.aaron.db.xutils3;

import com.caldenix.aaron.model.level.CacheDao;
import com.caldenix.aaron.mode.dao.HistoryDao;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class MyDB3Tolls {


    private DbManager dbManager;
    String tag = "MyDB3Tolls";
    /**
     * Holds the one shared instance, created on the first getInstace call.
     */
    private static MyDB3Tolls myDBTools = null;
    private static final String DB_Name = "tiaoba3.db";
    private static final int DB_Version = 1;

    public static MyDB3Tolls getInstace() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both passed the first check from each building an instance.
        if (myDBTools == null) {
            synchronized (MyDB3Tolls.class) {
                if (myDBTools == null) {
                    myDBTools = new MyDB3Tolls();
                }
            }
        }
        return myDBTools;
    }

    private MyDB3Tolls() {
        // The upgrade listener is empty, so raising DB_Version would run no migration code.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig().setDbName(DB_Name)
                .setDbVersion(DB_Version).setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        // If getDb throws, the exception is only printed and dbManager stays null for the life of
        // the singleton.
        try {
            dbManager = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdate(Object object) {
        try {
            // saveOrUpdate inserts or overwrites by primary key, while save below only inserts.
            dbManager.saveOrUpdate(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void save(Object object) {
        try {
            dbManager.save(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏音乐
     */
    public void saveMusic(MusicDao musicDao) {
        try {
            // Looks up the id first and inserts only when no row exists. An existing row is left
            // as it is, not updated, and only logged.
            MusicDao dao = dbManager.findById(MusicDao.class, musicDao.getId());
            if (dao == null) {
                save(musicDao);
            } else {
                LogUtils.i(tag, "已存在id=" + dao.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delecte(Object object) {
        try {
            dbManager.delete(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delecteHistoryDao(List<HistoryDao> object) {
        try {
            dbManager.delete(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteById(Class<?> entityType, Object idValue) {
        try {
            dbManager.deleteById(entityType, idValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ***************MusicDao 音乐文件下载表 ****************************
     */
    public List<MusicDao> getMusicFiles() {
        // Returns null when the query throws.
        List<MusicDao> musicDaos = null;
        try {
            musicDaos = dbManager.findAll(MusicDao.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicDaos;
    }

    /* 检查音乐文件是否丢失 */
    public void checkUpDBMusicFile() {
        // For example, a row with fileState 2 whose path names a deleted file, or whose path is
        // empty, is rewritten by setErrorMusicFile. Rows whose file still exists are left
        // untouched.
        File file;
        //查询所有状态为 完成的 音乐文件（fileState=2）
        List<MusicDao> listAll = getStateOverMusicFiles();
        if (listAll != null && listAll.size() > 0) {
            //遍历音乐文件
            for (MusicDao musicDao : listAll) {
                String strPath = musicDao.getFile();
                //检查文件是否存在
                if (!StringUtils.isNull(strPath)) {
                    file = new File(strPath);
                    if (!file.exists()) {
                        setErrorMusicFile(musicDao);
                    }
                } else {
                    setErrorMusicFile(musicDao);
                }
            }
        }

    }

    /**
     * Sets fileState 10 and errorState 3 and saves the row. Since fileState is no longer 2, the
     * row drops out of later getStateOverMusicFiles results and is not checked again.
     */
    private void setErrorMusicFile(MusicDao musicDao) {
        musicDao.setFileState(10);
        musicDao.setErrorState(3);
        saveOrUpdate(musicDao);
    }

    /* 查询所有状态为 完成的 音乐文件*/
    public List<MusicDao> getStateOverMusicFiles() {
        // Stays null if the selector throws.
        List<MusicDao> musicOver = null;
        try {
            //查询所有状态为 完成的 音乐文件（fileState=2）
            musicOver = dbManager.selector(MusicDao.class).where("fileState", "=", 2).findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicOver;
    }

    /**
     * ************** 观看历史表HistoryDao **************************
     */
    public List<HistoryDao> getHistoryList(int limit, int page) {
        // Page numbers start at zero, and the offset is page times limit. For example, with limit
        // 20, page 2 and 45 rows, the offset is 40, which is below 45, so the newest-first query
        // returns the last 5 rows. Page 3 gives offset 60, which is not below 45, so the method
        // returns null rather than an empty list.
        List<HistoryDao> mlistHistoryDao = null;
        try {
            long leng = dbManager.selector(HistoryDao.class).count();
            LogUtils.i(tag, "getHistoryList " +
                    " leng=" + leng + "   page" + page + "   limit=" + limit + "   offset=" + (page * limit));
            if (page * limit < leng) {
                mlistHistoryDao = dbManager.selector(HistoryDao.class)
                        .orderBy("time", true)
                        .limit(limit)
                        .offset(page * limit)
                        .findAll();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mlistHistoryDao;
    }

    /**
     * Overwritten at the start of every clearHistory call before it is read.
     */
    long timeMonth = -1702967296L;

    //清除 time 早于 timeMonth 的历史数据
    public void clearHistory() {
        try {
            // The 30L makes the product a long: 30*24*60*60*1000 is 2,592,000,000, which is above
            // the int maximum of 2,147,483,647. History rows older than 30 days are removed.
            timeMonth = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
            dbManager.delete(HistoryDao.class, WhereBuilder.b("time", "<", timeMonth));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取出所有历史数据
     */
    public List<HistoryDao> getHistoryList() {
        // Returns every history row with no ordering or limit, or null on failure.
        List<HistoryDao> mlistHistoryDao = null;
        try {
            mlistHistoryDao = dbManager.findAll(HistoryDao.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mlistHistoryDao;
    }

    public long getHistoryCount() {
        long leng = 0L;
        try {
            // Counts all history rows; the result stays 0 if the count throws.
            leng = dbManager.selector(HistoryDao.class).count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return leng;
    }


    public CacheDao getHttpCache(String string) {
        CacheDao cacheDao = null;
        try {
            // Returns the first cache row whose urlId equals the argument, or null when none
            // matches or the query fails.
            cacheDao = dbManager.selector(CacheDao.class).where("urlId", "=", string).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheDao;
    }
}
