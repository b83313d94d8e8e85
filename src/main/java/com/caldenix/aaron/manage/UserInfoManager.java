/*
 * Looks up a user record by uid, trying the local database first and falling back to the
 * "user/get_assign_user" request. A record fetched from the server is stamped and saved through
 * saveOrUpdate before it is handed on, so later lookups find it locally. getUserInfo delivers its
 * result through the caller's Observer. getCacheUserName returns at once, giving either the cached
 * nickname or a fixed placeholder, and may start a background fetch that only fills the cache.
 * saveOrUpdate also prunes old cached users once the cache has grown large.
 */
package com.caldenix.aaron.manage;

import android.text.TextUtils;

import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.ApiTools;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.api.RequestHelper;
import com.caldenix.aaron.config.ConfigTiao;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.UserEntityDao;
import com.caldenix.aaron.utils.CalendarUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserInfoManager {

    /**
     * 优先从本地读取用户信息，如果没有则从网络获取
     *
     * @param uId
     */
    public static void getUserInfo(final String uId, final Observer<UserEntityDao> observer) {
        // The database lookup runs on the subscribing thread. On a cache hit the record is emitted
        // straight away on that same thread, because observeOn applies only to the network branch
        // below. On a miss the request runs on the io scheduler and the result is delivered on the
        // main thread.
        Observable.just(uId)
                .flatMap(new Func1<String, Observable<UserEntityDao>>() {
                    @Override
                    public Observable<UserEntityDao> call(String uid) {
                        UserEntityDao dao = DBTolls.getInstace().getUserEntity(uid);
                        if (dao != null) {
                            return Observable.just(dao);
                        } else {
                            HashMap<String, String> map = RequestHelper.getInstance().getMap();
                            map.put("uid", uid);
                            return Api.instance.getSyncApi("user/get_assign_user", map).map(ApiTools.getList(UserEntityDao.class)).map(new Func1<List<UserEntityDao>, UserEntityDao>() {
                                @Override
                                public UserEntityDao call(List<UserEntityDao> daos) {
                                    // An empty server list emits null, so the observer can receive
                                    // a null user rather than an error.
                                    if (daos.size() > 0) {
                                        UserEntityDao dao = daos.get(0);
                                        // Saving before returning means the next lookup for this
                                        // uid is served from the database.
                                        saveOrUpdate(dao);
                                        return dao;
                                    } else {
                                        return null;
                                    }
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                }).subscribe(observer);
    }

    /**
     * The dao must be non-null, since setTime_db is called on it unconditionally. The timestamp is
     * set before the save so the stored row carries the time of this save.
     */
    public static void saveOrUpdate(UserEntityDao dao) {
        long currentTimeMillis = System.currentTimeMillis();
        dao.setTime_db(currentTimeMillis);
        DBTolls dbTolls = DBTolls.getInstace();
        dbTolls.saveOrUpdate(dao);
        long lastDeleteCacheUserTime = ConfigTiao.getLastDeleteCacheUserTime();
        // Pruning needs all three conditions. For example, a last prune recorded yesterday and
        // 1001 cached users leads to deleteOldUser. A recorded time of 0 never prunes, nor does a
        // prune already done today.
        if (lastDeleteCacheUserTime > 0
                && !(CalendarUtils.isToday(currentTimeMillis, lastDeleteCacheUserTime))
                && dbTolls.getCacheUserCount() > 1000)
            dbTolls.deleteOldUser();

    }

    public static String getCacheUserName(String uid) {
        UserEntityDao userEntity = DBTolls.getInstace().getUserEntity(uid);
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getNicheng())) {
            return userEntity.getNicheng();
        } else {
            // Only numeric uids trigger a server fetch; any other uid just gets the placeholder.
            if (StringUtils.isNumber(uid)) {
                HashMap<String, String> map = RequestHelper.getInstance().getMap();
                map.put("uid", uid);
                // This fetch is fire-and-forget: both actions are empty, so its only effect is the
                // cache write in saveOrUpdate. The empty error action keeps a failed request from
                // raising RxJava's missing-onError error.
                Api.instance.getSyncApi("user/get_assign_user", map)
                        .map(ApiTools.getList(UserEntityDao.class))
                        .map(new Func1<List<UserEntityDao>, UserEntityDao>() {
                            @Override
                            public UserEntityDao call(List<UserEntityDao> daos) {
                                if (daos.size() > 0) {
                                    UserEntityDao dao = daos.get(0);
                                    saveOrUpdate(dao);
                                    return dao;
                                } else {
                                    return null;
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<UserEntityDao>() {
                            @Override
                            public void call(UserEntityDao dao) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }
            // Returned whether or not a fetch was started; a later call may find the real nickname
            // once the fetch has saved it.
            return "你的好友";
        }
    }
}
