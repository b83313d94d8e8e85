/*
 * Each request starts from the common parameters of RequestHelper's map and adds its own keys.
 * post wraps the RxJava 2 request of the net Api in an RxJava 1 Observable. getSyncApi turns the
 * raw answer into its data text with ApiTools.baseJson. getInterface optionally parses that text
 * and then applies ApiTools' schedulers. The cached form puts DiskCache between the data text and
 * the parser. The shared instance takes RequestHelper's singleton the first time parameters are
 * needed.
 */
package com.caldenix.aaron.api;

import android.content.Context;

import com.caldenix.aaron.mode.Balance;
import com.caldenix.aaron.mode.ResultCommentCourse;
import com.caldenix.aaron.mode.SearchSuperStarBean;
import com.caldenix.aaron.mode.Tag;
import com.caldenix.aaron.mode.TokenQ;
import com.caldenix.aaron.mode.circle.CircleH;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * The older (RxJava 1) way to the app's server. It sends its form POSTs through
 * com.caldenix.net.Api, so both reach the same server with the same base address and settings;
 * this class adds the RxJava 1 answers: the data of the answer as text (getInterface, getSyncApi)
 * or as a bean, and the named requests below. A failure arrives as a ResultException with the
 * server's message (see Observer).
 * getInterface answers on the main thread; the *Sync requests run on the caller's thread.
 */
public class Api {

    /**
     * Made with the no-argument constructor, so its helper is filled lazily and its context stays
     * null.
     */
    public static final Api instance = new Api();

    private RequestHelper helper;
    private Context context;

    public Api() {
    }

    /**
     * helper gives the common request parameters; the requests themselves go through
     * com.caldenix.net.Api's client, whatever client is given here.
     */
    public Api(RequestHelper helper, OkHttpClient client, Context context) {
        this.helper = helper;
        this.context = context;
    }

    /**
     * synchronized so that two threads asking at the same time still leave exactly one helper
     * assigned.
     */
    private synchronized RequestHelper helper() {
        if (helper == null) {
            helper = RequestHelper.getInstance();
        }
        return helper;
    }

    /**
     * Each named request below puts its own keys into the map this returns before posting it.
     */
    private Map<String, String> map() {
        return helper().getMap();
    }

    /**
     * The raw answer of path, as an RxJava 1 Observable over com.caldenix.net.Api's request.
     */
    private Observable<String> post(final String path, final Map<String, String> params) {
        // A null params becomes an empty map, so the request still posts with no form fields.
        final Map<String, String> map = params == null ? new HashMap<String, String>() : params;
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Subscribing here starts the RxJava 2 request. Each callback checks
                // isUnsubscribed, so nothing is delivered after the RxJava 1 subscriber has left.
                io.reactivex.disposables.Disposable disposable = com.caldenix.net.Api.INSTANCE.api()
                        .getInterface(path, map)
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                if (!subscriber.isUnsubscribed()) subscriber.onNext(s);
                            }
                        }, new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (!subscriber.isUnsubscribed()) subscriber.onError(throwable);
                            }
                        }, new io.reactivex.functions.Action() {
                            @Override
                            public void run() {
                                if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
                            }
                        });
                // Ties the two worlds together: unsubscribing the RxJava 1 subscriber disposes the
                // RxJava 2 subscription.
                subscriber.add(Subscriptions.create(disposable::dispose));
            }
        });
    }

    /**
     * The data of path's answer as text, on the caller's thread.
     */
    public Observable<String> getSyncApi(String path, Map<String, String> map) {
        // ApiTools.baseJson(path) maps every raw answer. No scheduler is applied, so callers
        // already on a worker thread, such as the Sync requests below, use this form directly.
        return post(path, map).map(ApiTools.baseJson(path));
    }

    /**
     * The data of path's answer as text.
     */
    public Observable<String> getInterface(String path, Map<String, String> map) {
        // Adds only ApiTools' schedulers to getSyncApi, so the data text is exactly what the
        // synchronous form would give.
        return getSyncApi(path, map).compose(ApiTools.<String>schedulers());
    }

    /**
     * The data of path's answer as text, on the main thread (the login and phone screens' name
     * for getInterface).
     */
    public Observable<String> request(String path, Map<String, String> map) {
        return getInterface(path, map);
    }

    /**
     * The data of path's answer read by function (e.g. ApiTools.get(Bean.class)).
     */
    public <T> Observable<T> getInterface(Func1<String, T> function, String path, Map<String, String> map) {
        // function is applied before ApiTools' schedulers, so the parsing happens upstream of
        // where the answer is finally delivered.
        return getSyncApi(path, map).map(function).compose(ApiTools.<T>schedulers());
    }

    /**
     * Like getInterface, but the data is kept on disk under cacheKey for cacheTime ms and read from
     * there while it lasts; refresh true asks the server anyway (and keeps the new data).
     */
    public <T> Observable<T> getInterface(Func1<String, T> function, final boolean refresh, final long cacheTime,
                                          final String cacheKey, final String path, final Map<String, String> map) {
        // defer reads the cache at subscribe time, not when the Observable is built, so each
        // subscription sees the cache as it is then.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Any null from DiskCache falls through to the server.
                String cached = refresh ? null : DiskCache.getValue(cacheKey);
                if (cached != null) {
                    return Observable.just(cached);
                }
                return getSyncApi(path, map).doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // What gets stored is the data text after baseJson and before function
                        // parses it, so a cached answer goes through the same parser as a fresh
                        // one.
                        DiskCache.updataValue(cacheKey, data, cacheTime);
                    }
                });
            }
        }).map(function).compose(ApiTools.<T>schedulers());
    }

    /**
     * The user's wallet: balance, coins and coupons.
     */
    public Observable<Balance> getBalance() {
        return getInterface(ApiTools.get(Balance.class), Protocol.wallet_get_balance, map());
    }

    /**
     * Deletes the comment commentId of a course (type "school") or work (type "elegant").
     */
    public Observable<String> deleteComment(String commentId, String type) {
        Map<String, String> map = map();
        map.put("id", commentId);
        map.put("type", type);
        return getInterface("comment/delete", map);
    }

    /**
     * Comments on course id; pid is the comment answered ("0" or empty for none).
     */
    public Observable<ResultCommentCourse> sendCommentCourse(String id, String pid, String content) {
        return sendComment(Protocol.school_send_comment, id, pid, content);
    }

    /**
     * Comments on work id; pid is the comment answered ("0" or empty for none).
     */
    public Observable<ResultCommentCourse> sendCommentCircle(String id, String pid, String content) {
        return sendComment(Protocol.elegant_send_comment, id, pid, content);
    }

    private Observable<ResultCommentCourse> sendComment(String path, String id, String pid, String content) {
        Map<String, String> map = map();
        map.put("id", id);
        // A null pid is sent as an empty string, so the pid key is always present in the form.
        map.put("pid", pid == null ? "" : pid);
        map.put("content", content);
        return getInterface(ApiTools.get(ResultCommentCourse.class), path, map);
    }

    /**
     * Reports time seconds of training (of training id, or of all when id is null).
     */
    public Observable<String> sendTrainOver(String id, String time) {
        Map<String, String> map = map();
        // Without an id, the key is left out entirely rather than sent empty.
        if (id != null) map.put("id", id);
        map.put("time", time);
        return getInterface("school/train_time", map);
    }

    /**
     * Tells the server course courseId has been downloaded.
     */
    public Observable<String> sendCourseDownFinish(String courseId) {
        Map<String, String> map = map();
        map.put("id", courseId);
        return getInterface(Protocol.school_download_complete, map);
    }

    /**
     * The stars, in sections by the first letter of their names.
     */
    public Observable<List<SearchSuperStarBean>> searchSuperStar() {
        return getInterface(ApiTools.getList(SearchSuperStarBean.class), Protocol.search_get_star, map());
    }

    /**
     * The hot topic tags.
     */
    public Observable<List<Tag>> mHotTag() {
        return getInterface(ApiTools.getList(Tag.class), Protocol.elegant_tag_hot, map());
    }

    /**
     * The topic tags matching key.
     */
    public Observable<List<Tag>> mSearchTag(String key) {
        Map<String, String> map = map();
        map.put("key", key);
        return getInterface(ApiTools.getList(Tag.class), Protocol.elegant_tag_search, map);
    }

    /**
     * The groups a work can be posted in.
     */
    public Observable<List<CircleH>> getAllCircle() {
        return getInterface(ApiTools.getList(CircleH.class), Protocol.elegant_group_result, map());
    }

    /**
     * The upload tokens, on the caller's thread.
     */
    public Observable<TokenQ> getUploadTokenSync() {
        // Parsing into TokenQ also stays on the caller's thread, since the map is added to
        // getSyncApi without any schedulers.
        return getSyncApi(Protocol.file_get_upload_token, map()).map(ApiTools.get(TokenQ.class));
    }

    /**
     * Posts a picture work: cover and image (a JSON list of the uploaded pictures) are upload keys.
     */
    public Observable<String> uploadMedPhoto(String description, String group, String type, String cover, String image,
                                             String address, String longitude, String latitude) {
        Map<String, String> map = map();
        map.put("description", description);
        map.put("group", group);
        map.put("type", type);
        map.put("cover", cover);
        map.put("image", image);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // Posts to the same path as uploadVideoSync. It differs by sending image instead of video,
        // sending no job_id, and answering through getInterface's schedulers.
        return getInterface("elegant/insert", map);
    }

    /**
     * Posts a video work, on the caller's thread: cover and video are upload keys, jobId the
     * homework the video answers (empty for none).
     */
    public Observable<String> uploadVideoSync(String description, String group, String type, String cover, String video,
                                              String address, String longitude, String latitude, String jobId) {
        Map<String, String> map = map();
        map.put("description", description);
        map.put("group", group);
        map.put("type", type);
        map.put("cover", cover);
        map.put("video", video);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // A null jobId is sent as an empty string, so job_id is always in the form.
        map.put("job_id", jobId == null ? "" : jobId);
        return getSyncApi("elegant/insert", map);
    }
}
