/*
 * Wraps the app's HTTP endpoints as one singleton of RxJava calls, some fire-and-forget and some
 * reporting to a caller's callback. Each call takes a parameter map from Api and sends it through
 * Api.interfaceBase, which yields the raw JSON string. That string is parsed with Gson, through
 * mapTools or a direct fromJson, before an ApiTools scheduler transformer is applied and the
 * observer subscribes. Fire-and-forget calls register their Disposable with Api.getLife() or a
 * caller's TaskLife in onSubscribe, under the observer's hashValue, and remove it on completion or
 * error. searchHot and searchSuperStarList check a time-limited JSON cache in MMKV before the
 * network, and courseDetails merges local download state from the database into the parsed course.
 */
package com.caldenix.aaron

import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.TaskLife
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.mode.AdsBean
import com.caldenix.aaron.mode.AppUpdate
import com.caldenix.aaron.mode.SearchDetailsBean
import com.caldenix.aaron.mode.SearchHot
import com.caldenix.aaron.mode.User
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.main.CourseMTVBean
import com.caldenix.aaron.mode.pay.Coupon
import com.caldenix.aaron.tools.Track
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.i
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.ApiCache
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.toast
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.lang.reflect.Type

object ApiAssist {

    var refreshFollowTask3 = false
    /**
     * Set to true by watchedCourseHistory once the index is valid, before the video id and network
     * checks, so it is raised even when no request is sent.
     */
    var refreshIdol = false

    /**
     * 记录偶像课程记录
     */
    fun watchedCourseHistory(course: CourseDetail, videoIndex: Int) {
        _i("记录偶像课程记录  $videoIndex")
        // Only idol-type courses are recorded; other courses return before any state changes.
        if (!course.isIdolType) return
        val size = course.video_items?.size ?: 0
        // A null video list counts as size 0, so every index is rejected; with three videos only
        // indexes 0 to 2 pass.
        if (videoIndex < 0 || videoIndex >= size) {
            _i("记录偶像课程记录  error=$videoIndex")
            return
        }
        refreshIdol = true
        // A missing video id ends the call here, after refreshIdol has already been raised.
        val video_id = course.video_items?.get(videoIndex)?.id ?: return
        val map = Api.map
        map.put("school_id", course.id)
        map.put("video_id", video_id)

        val disposableLife = Api.getLife()
        val netWorkError = !NetworkUtils.isConnected()
        if (netWorkError) {
            _i("请检查网络连接状态")
        }
        // Offline, the call only logs and returns; nothing is kept to send later.
        if (netWorkError) return

        Api.interfaceBase("idol/watched", map, false).compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<Any?>() {
                override fun onComplete() {
                    disposableLife.removeTask(hashValue)
                }

                override fun onNext(data: Any?) {
                    // onNext expects a string payload and only logs it.
                    data as String
                    _i("记录偶像课程记录  ok=$data")
                }

                override fun onError(errorMsg: String) {
                    disposableLife.removeTask(hashValue)
                    _i(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered under this observer's hashValue and removed
                    // again in onComplete or onError, so the life helper only holds requests still
                    // in flight.
                    disposableLife.addTask(DisposableLifeHelper(d), hashValue)
                }

            })
    }


    /**
     * 添加至我的课程
     * @param course 课程
     */
    fun learnCourse(course: CourseDetail) {
        // Courses already in learning status are skipped entirely, tracking included.
        if (course.isLeanSchoolStatus) return
        val map = Api.map
        map.put("school_id", course.id)
        val disposableLife = Api.getLife()
        val netWorkError = !NetworkUtils.isConnected()
        // Offline, no request is made and no message is shown.
        if (!netWorkError) {
            Api.interfaceBase("feature/my_school_add", map)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<Any?>() {
                    override fun onComplete() {
                        disposableLife.removeTask(hashValue)
                    }

                    override fun onNext(data: Any?) {
                        data as String
                        // The toast appears only after onNext receives the string response.
                        toast("已添加至学习课程")
                    }

                    override fun onError(errorMsg: String) {
                        disposableLife.removeTask(hashValue)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposableLife.addTask(DisposableLifeHelper(d), hashValue)
                    }

                })
        }
        // Tracking runs whether or not a request was sent, and before the asynchronous response
        // arrives.
        Track.addLeanCourse(course)
    }


    fun userEntity() {
        val map = Api.map
        var disposableLife = Api.getLife()
        var netWorkError = !NetworkUtils.isConnected()
        // Offline, it returns without touching the saved last login.
        if (netWorkError) return
        val type: Type = object : TypeToken<List<UserEntity>>() {}.type
        Api.interfaceBase("user/get_login_history", map)
            .map { mapTools<List<UserEntity>>(it, type, "user/get_login_history", map) }
            .compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<Any?>() {
                override fun onComplete() {
                    disposableLife.removeTask(hashValue)
                }

                override fun onNext(data: Any?) {
                    data as List<UserEntity>
                    // Only the first history entry is saved; an empty list leaves the stored last
                    // login as it was.
                    if (data.isNotEmpty()) {
                        val userEntity = data[0]
                        PrefCache.saveLastLogin(App.mApp, userEntity)
                    }
                }

                override fun onError(errorMsg: String) {
                    disposableLife.removeTask(hashValue)
                }

                override fun onSubscribe(d: Disposable) {
                    disposableLife.addTask(DisposableLifeHelper(d), hashValue)
                }

            })
    }


    /**
     * Unlike the tracked calls, user, coupon, appUpdate and splashAD skip the network check and
     * hand the parsed object straight to the caller's ResultData, which receives every callback.
     */
    fun user(resultData: ResultData<User>) {
        var map = Api.requestHelper.map
        var type: Type = object : TypeToken<User>() {}.type
        Api.interfaceBase("user/login_info_pull", map)
            .map { mapTools<User>(it, type, "user/login_info_pull", map) }
            .compose(ApiTools.schedulersTransformer()).subscribe(resultData)
    }

    fun coupon(resultData: ResultData<Coupon>) {
        var map = Api.requestHelper.map
        var type: Type = object : TypeToken<Coupon>() {}.type
        Api.interfaceBase("coupon/give_window", map)
            .map { mapTools<Coupon>(it, type, "coupon/give_window", map) }
            .compose(ApiTools.schedulersTransformer()).subscribe(resultData)
    }

    fun appUpdate(resultData: ResultData<AppUpdate>) {
        var map = Api.requestHelper.map
        var type: Type = object : TypeToken<AppUpdate>() {}.type
        // appUpdate and splashAD use ApiTools.schedulersIO instead of schedulersTransformer, so
        // their callbacks follow that transformer's threading.
        Api.interfaceBase("app/version_check", map)
            .map { mapTools<AppUpdate>(it, type, "app/version_check", map) }
            .compose(ApiTools.schedulersIO())
            .subscribe(resultData)
    }

    fun splashAD(resultData: ResultData<AdsBean>) {
        var map = Api.requestHelper.map
        var type: Type = object : TypeToken<AdsBean>() {}.type
        Api.interfaceBase("ads/screen_storage", map)
            .map { mapTools<AdsBean>(it, type, "ads/screen_storage", map) }
            .compose(ApiTools.schedulersIO())
            .subscribe(resultData)
    }


    fun searchHot(resultData: ResultData<MutableList<SearchHot>>) {
        var map = Api.requestHelper.map
        var type: Type = object : TypeToken<List<SearchHot>>() {}.type
        val cacheJson = Api.cacheJson
        // Observable.just(1).flatMap defers the cache lookup until subscription, so each subscribe
        // reads the current cache entry.
        val CSE = Observable.just(1).flatMap {
            val path = "search/hot"
            val key = "search_hot"
            var content: String? = null
            val cached = cacheJson.mmkv.getString(key, null)
            if (!TextUtils.isEmpty(cached)) {
                // A cache entry that is not valid JSON is logged and treated as a miss.
                try {
                    content = cacheJson.gson.fromJson(cached, ApiCache.CacheJson::class.java)?.getLifeTimeContent()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            // Empty content, or content that parses to null, falls through to the network request.
            if (!TextUtils.isEmpty(content)) {
                val data: List<SearchHot>? = mapTools(content!!, type, path, map)
                if (data != null) {
                    i(cacheJson.tag, "getCache  $data")
                    return@flatMap Observable.just(data)
                }
            }
            Api.interfaceBase(path, map).map {
                // The raw response is stored with the current time and a lifetime of 60*60*4*1000
                // = 14,400,000 ms (four hours), before it is parsed.
                cacheJson.mmkv.putString(
                    key,
                    cacheJson.gson.toJson(
                        ApiCache.CacheJson(key, it, System.currentTimeMillis(), (60 * 60 * 4) * 1000L)
                    )
                )
                mapTools<List<SearchHot>>(it, type, path, map)
            }
        }
        // The cast lets the typed ResultData accept the list that the flatMap emits as Any.
        CSE.compose(ApiTools.schedulersTransformer()).subscribe(resultData as Observer<Any?>)
    }


    fun searchDetails(key: String, resultData: ResultData<SearchDetailsBean>, life: TaskLife) {
        var map = Api.map
        map.put("key", key)
        val netWorkError = !NetworkUtils.isConnected()
        // Offline, the caller gets onError with the message and no request is made.
        if (netWorkError) {
            resultData.onError("请检查网络连接状态")
        }
        if (netWorkError) return
        var type: Type = object : TypeToken<SearchDetailsBean>() {}.type
        Api.interfaceBase("search/index", map)
            .map { mapTools<SearchDetailsBean>(it, type, "search/index", map) }
            .compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any?>() {
                // Only onNext and onError are forwarded to resultData; completion just removes the
                // task from the caller's TaskLife.
                override fun onNext(data: Any?) {
                    data as SearchDetailsBean
                    resultData.onNext(data)
                }
                override fun onError(errorMsg: String) {
                    life.removeTask(hashValue)
                    resultData.onError(errorMsg)
                }

                override fun onSubscribe(d: Disposable) {
                    life.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }

            })
    }


    fun searchSuperStarList(
        starId: String,
        type: String,
        page: String,
        resultData: ResultData<MutableList<CourseMTVBean>>
    ) {
        var map = Api.map
        map.put("star", starId)
        map.put("type", type)
        map.put("page", page)
        // The cache key joins the three parameters, e.g. star 7, type mv, page 1 gives
        // searchSuperStarList7mv1.
        val key = "searchSuperStarList$starId$type$page"
        // This local shadows the String type parameter, so the map entry for type must be added
        // before this line.
        var type: Type = object : TypeToken<List<CourseMTVBean>>() {}.type
        val cacheJson = Api.cacheJson
        val CSE = Observable.just(1).flatMap {
            val path = "search/star_school"
            var content: String? = null
            val cached = cacheJson.mmkv.getString(key, null)
            if (!TextUtils.isEmpty(cached)) {
                try {
                    content = cacheJson.gson.fromJson(cached, ApiCache.CacheJson::class.java)?.getLifeTimeContent()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(content)) {
                val data: List<CourseMTVBean>? = mapTools(content!!, type, path, map)
                if (data != null) {
                    i(cacheJson.tag, "getCache  $data")
                    return@flatMap Observable.just(data)
                }
            }
            Api.interfaceBase(path, map).map {
                // Cached for 5*60*1000 = 300,000 ms (five minutes), a shorter life than the hot
                // list's four hours.
                cacheJson.mmkv.putString(
                    key,
                    cacheJson.gson.toJson(
                        ApiCache.CacheJson(key, it, System.currentTimeMillis(), (60 * 5) * 1000L)
                    )
                )
                mapTools<List<CourseMTVBean>>(it, type, path, map)
            }
        }
        CSE.compose(ApiTools.schedulersTransformer()).subscribe(resultData as Observer<Any?>)
    }


//收藏
    fun collectionSchool(id: String) {
        postUpdate("school/collection_update", id)
    }

    fun collectionElegant(id: String) {
        postUpdate("elegant/collection_update", id)
    }

    /**
     * Sends the id to the given path; offline it does nothing, and the response is neither parsed
     * nor reported to the caller.
     */
    fun postUpdate(path : String,id :String){
        val map = Api.map
        map.put("id", id)
        val disposableLife = Api.getLife()
        val netWorkError = !NetworkUtils.isConnected()
        if (!netWorkError) {
            Api.interfaceBase(path, map)
                .compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any?>() {
                    override fun onComplete() {
                        disposableLife.removeTask(hashValue)
                    }
                    override fun onNext(data: Any?) {
                        data as String
                    }

                    override fun onError(errorMsg: String) {
                        disposableLife.removeTask(hashValue)
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposableLife.addTask(DisposableLifeHelper(d), hashValue)
                    }
                })
        }

    }


    fun courseDetail(courseID: String, resultData: ResultData<CourseDetail>) {
        // An identity Function leaves the raw JSON unchanged before parsing.
        courseDetails(courseID, Function { it }, resultData)
    }

    fun courseDetails(
        courseID: String,
        function: Function<String, String>,
        resultData: ResultData<CourseDetail>
    ) {
        var map = Api.map
        map.put("id", courseID)
        val path = "v6/school/details"

        val type: Type = object : TypeToken<CourseDetail>() {}.type
        // function rewrites the raw JSON string before Gson parses it; this parse calls gsonUtils
        // directly, so the debug exception from mapTools does not apply here.
        Api.interfaceBase(path, map)
            .map(function)
            .map { ApiTools.gsonUtils.fromJson<CourseDetail>(it, type) }
            .map { checkDB(it) }//校正下载状态
            .compose(ApiTools.schedulersTransformer())
            .subscribe(resultData)
    }

    /**
     * 将接口返回的 json 解析为 [type]，调试模式下解析失败时抛出带请求信息的异常
     */
    private fun <T> mapTools(json: String, type: Type, path: String, map: Map<*, *>): T {
        if (AppBaseConfig.debug) {
            try {
                return ApiTools.gsonUtils.fromJson(json, type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                // The message names the path, target type and request map, so the failing endpoint
                // can be found from the log.
                throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
            }
        }
        // Outside debug the same parse runs without the catch, so a JsonSyntaxException reaches
        // the stream unchanged.
        return ApiTools.gsonUtils.fromJson(json, type)
    }

    private fun checkDB(it: CourseDetail): CourseDetail {
        val db = DBTolls.getInstace()
        //校准下载状态
        val courseDetail = db.getCourseDetail(it.id)
        // Without a local record for this course id, the server data is returned unchanged.
        if (courseDetail != null) {
            it.fileState = courseDetail.fileState
            //校准视频下载状态
            val videoDaos = db.getPlayListVideoDao(it.id)
            val videoItems = it.video_items
            if (videoDaos != null && videoDaos.isNotEmpty()) {

                // filePath counts server items whose file is non-empty, and each item is read
                // before it can be replaced by its local copy.
                var filePath = 0
                for (index in 0 until videoItems.size) {
                    val videoDao = videoItems[index]
                    if (!TextUtils.isEmpty(videoDao.file)) filePath++
                    for (videoIndex in 0 until videoDaos.size) {
                        val videoDao1 = videoDaos[videoIndex]
                        if (videoDao1.id == videoDao.id) {
                            videoItems[index] = videoDao1
                            break
                        }
                    }
                }
                // If that count differs from the number of local videos, fileState becomes 11;
                // e.g. 5 server items with 2 files and 3 local videos give 2 != 3, so 11.
                if (filePath != videoDaos.size) {
                    it.fileState = 11
                }
            }
        }
        return it
    }

}
