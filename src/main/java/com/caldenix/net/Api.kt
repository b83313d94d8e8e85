/*
 * Sends every request through one generic Retrofit endpoint on a shared OkHttp client, then turns
 * the string it returns into a typed result with Gson, optionally caching it. init must run first:
 * requestHelper is lateinit, so map, freeMap, mapList and every default map argument throw until
 * it is set. Data flows from a helper to interfaceBase, which calls api().getInterface and then an
 * ApiTools mapping. The helper then parses the string as T through a TypeToken, applies a
 * scheduler transformer and subscribes a ResultData that registers itself with a TaskLife. Debug
 * mode adds request logging, may pick the test service, and rewraps Gson failures with the path,
 * type and map.
 */
package com.caldenix.net

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.base.TaskLife
import com.caldenix.base.AppBaseConfig
import com.caldenix.base.AppBaseConfig.debug
import com.caldenix.base.i
import com.caldenix.http.utils.ApiTools
import com.caldenix.http.utils.ApiTools.gsonUtils
import com.caldenix.http.utils.ApiTools.schedulersIO
import com.caldenix.http.utils.ApiTools.schedulersTransformer
import com.caldenix.utils.kt._i
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 提供网络请求数据方法的工具类
 *
 */
object Api {

    /**
     * Created on first use and touched only by getDataCacheAsync here, which reads and writes it
     * under the caller's saveKey.
     */
    val cacheJson by lazy {
        ApiCache()
    }

    val protocol = ProtocolNet

    /** okhttp 网络访问客户端
     */
    internal val okHttpClient:okhttp3.OkHttpClient by lazy {
        // Built once on first access and shared by both Retrofit services, so AppBaseConfig.debug
        // is read only at that moment; changing it later does not add or remove the logging
        // interceptor.
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(10, TimeUnit.SECONDS)//10秒连接
        builder.readTimeout(10, TimeUnit.SECONDS)//10秒读取
        // The call timeout spans the whole call, including the retries enabled below, so a slow
        // connect plus a slow read (10 s each) is still cut off at 15 s.
        builder.callTimeout(15, TimeUnit.SECONDS)//15秒总
        builder.retryOnConnectionFailure(true)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        if (AppBaseConfig.debug)
            builder.addInterceptor(LogInterceptor())
        builder.build()
    }


    //--------------------------
    private val api: TaskApi by lazy {
        //创建 网络请求接口 的实例
        Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("app.api.url", "https://api.app.example"))
                .build().create(TaskApi::class.java)
    }
    //测试使用的api
    private val apiDebug: TaskApi by lazy {
        //创建 网络请求接口 的实例
        Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("app.api.url", "http://api-test.app.example"))
                .build().create(TaskApi::class.java)
    }
//--------------------------


    //--------------------------
    lateinit var requestHelper: RequestHelper

    /**
     * 获取计算后的所配置的Map
     */
    val map: HashMap<String, String>
        get() = requestHelper.map

    /**
     * Like map, this goes through requestHelper, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    val freeMap: HashMap<String, String>
        get() = requestHelper.getFreeMap()

    /**
     * Copies the caller's entries over the helper map, so a key in list replaces the framework
     * value of the same key; for example, passing userid=5 overrides any userid the helper already
     * set.
     */
    fun mapList(list: Map<String, String>): Map<String, String> {
        val map = requestHelper.map
        map.putAll(list)
        return map
    }
    //--------------------------


    /**
     * 传入上下文
     */
    fun init(context: Context, baseHelperUser: BaseHelperUser) {
        // Must run before any request helper that relies on the default map argument, and before
        // map, freeMap or mapList.
        requestHelper = RequestHelper(context, baseHelperUser)
    }

    /**
     * 切换api网址
     */
    fun api(): TaskApi {
        // The test service is chosen only when AppBaseConfig.debug and ProtocolNet.APIDebug are
        // both true. Both services read the same app.api.url system property; only their fallback
        // URLs differ, so setting that property points both at one host.
        return if (debug && ProtocolNet.APIDebug) apiDebug else api
    }

    /**
     * 获取api网络请求生命周期包装
     */
    fun getLife(singleLife: Boolean = false):TaskLife = TaskLife(singleLife)

    //////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////
    /**
     * 使用缓存+map数据
     * lifeTime   毫秒（ms）缓存时间   TimeUnit.DAYS.toMillis(1)  1天缓存
     * saveKey    缓存存储的key,也是区分缓存的key   如: path + one
     * path       请求网络的后缀  如：path/data/get
     * map        请求网络的参数  如：mapof(one to two)   可不填写，不填使用框架统一参数
     *
     * 使用带缓存 1天的例子：
     * val map = Api.map
    map["userid"] = "100002"

    Api.getDataCacheAsync<ResultModel>(TimeUnit.DAYS.toMillis(1), "path/test/json","path/data/get" ,map )
    .compose(schedulersTransformer())
    .subscribe(result({

    }, {

    }, life))
     */
    inline fun <reified T> getDataCacheAsync(lifeTime: Long, saveKey: String, path: String, map: Map<String, String> = requestHelper.map)
            : Observable<T> {
        // The anonymous TypeToken subclass keeps the full generic type of the reified T, for
        // example List<Item>, so Gson can rebuild nested generics.
        val type = object : TypeToken<T>() {}.type
        // Wrapping the lookup in just(1).flatMap defers the cache read until subscription, so
        // every subscriber checks the cache again at that moment instead of when the Observable
        // was built.
        return Observable.just(1).flatMap {
            val jsonData = cacheJson.getValue(saveKey)
            // A null or empty cached string skips straight to the network request.
            if (!TextUtils.isEmpty(jsonData)) {
                val data: T? = if (debug) {
                    try {
                        // Because T is reified, the as? T check is real: with T = String the
                        // cached text is returned unparsed, and any other type goes through Gson.
                        jsonData as? T ?: gsonUtils.fromJson(jsonData, type)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        // In debug a broken cache entry ends the stream with this error instead of
                        // falling back to the network; in release the JsonSyntaxException
                        // propagates unchanged.
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    jsonData as? T ?: gsonUtils.fromJson(jsonData, type)
                }
                // A null parse result emits nothing from the cache and falls through to the
                // network request below.
                if (data != null) {
                    i(cacheJson.tag, "getCache  $data")
                    return@flatMap Observable.just(data)
                }
            }
            // The string cached here is the output of ApiTools.baseJson, because interfaceBase
            // runs with dataFromJson = true; it is not the raw response body.
            interfaceBase(path, map).map {
                // The raw string is cached only after it parses as T, so a response that fails to
                // parse is not stored and the next call requests it again.
                if (debug) {
                    try {
                        val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                        cacheJson.putValue(saveKey, it, lifeTime)//保存缓存
                        return@map data
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                    }
                } else {
                    val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                    cacheJson.putValue(saveKey, it, lifeTime)//保存缓存
                    return@map data
                }
            }
        }
    }

    /**
     * 使用map数据
     *
     * path       请求网络的后缀
     * map        请求网络的参数（可不填写）
     *
    val map = Api.map
    map["userid"] = "100002"
    Api.getData<ResultModel>("albums/fav/getOne", map)
    .compose(schedulersTransformer())
    .subscribe(result({
    it
    }, {
    it
    }, life))
     */
    @Deprecated("不可用了")
    inline fun <reified T> getData(path: String, map: Map<String, String> = requestHelper.map): Observable<T> {
        // Unlike the other Observable helpers, this one applies schedulersTransformer itself, so
        // the returned stream already switches threads.
        val type = object : TypeToken<T>() {}.type
        return interfaceBase(path, map).map {
            if (debug) {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                    return@map data
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                }
            } else {
                return@map it as? T ?: gsonUtils.fromJson(it, type)
            }
        }.compose(schedulersTransformer())
    }


    /**
     * 使用map数据
     *
     * path       请求网络的后缀
     * map        请求网络的参数
     * onMap      将请求到的数据映射成自己的
     * onResult   成功的请求
     * onError    错误
     *
    val map = Api.map
    map["userid"] = "100002"

    Api.getResultMap<ResultModel,ResultModel>("path", map, {
    it
    }, {
    (it as ResultModel)
    }, {
    showToast(it.toString())
    })
     */
    inline fun <reified T, reified S> getResultMap(path: String, map: Map<String, String>,
                                          noinline onMap:(T)->S,
                                    noinline onResult: (S) -> Unit,
                                    noinline onError: (String) -> Unit,
                                    life: TaskLife = getLife()) {
        // With no connection, onError is called at once and nothing is requested or registered
        // with life.
        if (checkError(onError)) return
        val type = object : TypeToken<T>() {}.type
        // Steps run in this order: extract, parse as T, convert with onMap to S, switch
        // schedulers, then deliver through a ResultData tied to life. An exception thrown by onMap
        // reaches onError like a parse failure.
        interfaceBase(path, map).map {
            if (debug) {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                    return@map data
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                }
            } else {
                return@map it as? T ?: gsonUtils.fromJson(it, type)
            }
        }.map(onMap).compose(schedulersTransformer()).subscribe(result(onResult, onError, life))
    }

    /**
     * 使用map数据
     *
     * path       请求网络的后缀
     * map        请求网络的参数
     * onResult   成功的请求
     * onError    错误
     *
    val map = Api.map
    map["userid"] = "100002"
    Api.getResultOK("path", map, {

    }, {

    })
     */
    fun getResultOK(path: String, map: Map<String, String>,
                    onResult: (String) -> Unit,
                    onError: (String) -> Unit,
                    life: TaskLife = getLife()) {
        // The ApiTools.baseResultOK mapping is used instead of baseJson, and its string goes to
        // onResult without any Gson parsing.
        if (checkError(onError)) return
        interfaceBase(path, map, false).compose(schedulersTransformer())
                .subscribe(result(onResult, onError, life))
    }

    /**
     * 使用map数据
     *
     * path       请求网络的后缀
     * map        请求网络的参数
     * onResult   成功的请求
     * onError    错误
     *
    val map = Api.map
    map["userid"] = "100002"

    Api.getDataResult<ResultModel>("albums/fav/getOne", map, {

    }, {

    })
     */
    inline fun <reified T> getDataResult(path: String, map: Map<String, String>,
                                         noinline onResult: (T) -> Unit,
                                         noinline onError: (String) -> Unit,
                                         life: TaskLife = getLife()) {
        // Returns early without a request when offline; otherwise it parses as T like getIO but
        // hands the result to onResult on the schedulersTransformer threads.
        if (checkError(onError)) return
        val type = object : TypeToken<T>() {}.type
        interfaceBase(path, map).map {
            if (debug) {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                    return@map data
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                }
            } else {
                return@map it as? T ?: gsonUtils.fromJson(it, type)
            }
        }.compose(schedulersTransformer()).subscribe(result(onResult, onError, life))
    }

    /**
     * The same request with the life first and the result callback last (as a trailing lambda).
     */
    inline fun <reified T> getDataResult(path: String, map: Map<String, String>, life: TaskLife,
                                         noinline onError: (String) -> Unit,
                                         noinline onResult: (T) -> Unit) = getDataResult(path, map, onResult, onError, life)

    /**
     * 获取一个自定义JSON网络请求的Observable
     * function 先处理返回的字符串，结果再按 T 解析
     */
    inline fun <reified T> getAsync2(path: String, function: io.reactivex.functions.Function<String, String>,
                                     map: Map<String, String> = requestHelper.map): Observable<T> {
        // The caller's function rewrites the extracted string before parsing. This path has no as?
        // T shortcut and no debug rewrapping of Gson errors, and it applies no scheduler, so the
        // subscriber decides the threads.
        val type = object : TypeToken<T>() {}.type
        return interfaceBase(path, map)
                .map(function)
                .map { gsonUtils.fromJson<T>(it, type) }
    }


    /**
     * 获取请求网络数据的 Observable   线程调度采用 【IO调度】
     */
    inline fun <reified T> getIO(path: String, map: Map<String, String> = requestHelper.map): Observable<T> {
        // Parses the same way as getDataResult but composes schedulersIO, and the caller
        // subscribes to the result.
        val type = object : TypeToken<T>() {}.type
        return interfaceBase(path, map).map {
            if (debug) {
                try {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    val data: T = it as? T ?: gsonUtils.fromJson(it, type)
                    return@map data
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    throw IllegalStateException("jsonData Gson error  path=$path  type=$type map=$map")
                }
            } else {
                return@map it as? T ?: gsonUtils.fromJson(it, type)
            }
        }.compose(schedulersIO())
    }

    /**
     * 获取请求网络数据的 Observable 从Json的Data解析
     */
    fun interfaceBase(path: String, map: Map<String, String>, dataFromJson: Boolean = true): Observable<String> {
        // Logs the path and full parameter map on every request. The map step then runs
        // ApiTools.baseJson(path) for the default data extraction or ApiTools.baseResultOK(path)
        // when dataFromJson is false; all typed helpers here rely on the default.
        _i("path=$path   request map=$map")
        //noinspection ConstantConditions
        return api().getInterface(path, map).map(if (dataFromJson) ApiTools.baseJson(path) else ApiTools.baseResultOK(path))
    }

    /**
     * 把 interfaceBase 返回的Json数据解析为 clazz 的 map 函数
     */
    fun <T> base(clazz: Class<T>, path: String, map: Map<String, String>): io.reactivex.functions.Function<String, T> {
        // Parses with a raw Class, so generic element types are not kept. Unlike the inline
        // helpers, a JsonSyntaxException is rewrapped here in every build, not only in debug.
        return io.reactivex.functions.Function {
            try {
                gsonUtils.fromJson(it, clazz)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                throw IllegalStateException("jsonData Gson error  path=$path  type=$clazz map=$map")
            }
        }
    }

    //////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////
    /**
     * 网络错误
     */
    fun checkError(onError: (String) -> Unit): Boolean {
        // Returns true after reporting the error, and every caller returns at once when it does,
        // so a request is only built while a connection is reported.
        if (!NetworkUtils.isConnected()) {
            onError("请检查网络连接状态")
            return true
        }
        return false
    }

    /**
     * 配置好的 ResultData 监听
     */
    inline fun <reified T> result(noinline onResult: (T) -> Unit,
                   noinline onErrorAction: (String) -> Unit,
                   life: TaskLife): ResultData<T> {
        // Ties each subscription to life under the ResultData's hashValue: the Disposable is added
        // on subscribe and removed on error or completion, but not on each onNext.
        return object : ResultData<T>() {
            override fun onNext(data: T) {
                onResult(data)
            }

            override fun onError(error:String) {
                life.removeTask(hashValue)
                onErrorAction(error)
            }

            override fun onComplete() {
                life.removeTask(hashValue)
            }

            override fun onSubscribe(d: Disposable) {
                // Wrapping the Disposable lets the TaskLife dispose a request that is still
                // pending.
                life.addTask(DisposableLifeHelper(d), hashValue)
            }
        }
    }

}
