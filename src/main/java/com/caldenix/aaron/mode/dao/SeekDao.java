/*
 * Remembers a playback position for each url in seekdao_db. Static helpers read, save or clear
 * these rows through DBTolls. The time field is mapped to a column named "isCourse".
 */
package com.caldenix.aaron.mode.dao;

import android.text.TextUtils;

import com.caldenix.aaron.db.DBTolls;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "seekdao_db")
public class SeekDao {

    @Column(name = "url",isId = true)
    private String url;
    @Column(name = "isCourse")
    private long time;

    public SeekDao(String url, long time){
        this.url = url;
        this.time = time;
    }

    public SeekDao() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Delegates the lookup to DBTolls for the given url. What comes back for an unknown url
     * depends on that method.
     */
    public static long getSaveSeekTime(String url){
        return DBTolls.getInstace().getSeekDaoTime(url);
    }

    public static void saveTime(String url,long seekTime){
        // A null or empty url is ignored, so no row is ever saved with an empty key.
        if(TextUtils.isEmpty(url))return;
        // The url is the row id, so saving a url a second time goes through saveOrUpdate with the
        // same key.
        DBTolls.getInstace().saveOrUpdate(new SeekDao(url,seekTime));
    }

    public static void clearCache(){
        // Passes this class to DBTolls' delete helper to clear the stored positions.
        DBTolls.getInstace().delecte(SeekDao.class);
    }
}
