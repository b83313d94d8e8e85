/*
 * Turns the server's raw answer text into beans inside rx chains: baseJson is mapped first to
 * check the envelope and extract the data text, then get, getGson, getList or getListGson parse
 * that text, and schedulers moves the work off the main thread. A failed envelope is thrown as a
 * ResultException inside RuntimeExceptionWrapper. unwrap or Observer.errorMessage removes the
 * wrapper again, so subscribers see the server's message.
 */
package com.caldenix.aaron.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Helpers of the Api: reading the server's envelope {"status":1,"message":"","data":...} and
 * turning the data into beans (fastjson for get/getList, Gson for getGson/getListGson).
 */
public class ApiTools {

    /**
     * Shared by getGson and getListGson. A Gson instance may be used from several io threads at
     * once.
     */
    private static final Gson gson = new Gson();

    private ApiTools() {
    }

    /**
     * The data of an answer as text. A status other than 1 fails with the server's message, a bare
     * "[]" with "没有数据", text that is no envelope with "未知错误".
     */
    public static Func1<String, String> baseJson(final String path) {
        return new Func1<String, String>() {
            @Override
            public String call(String body) {
                // Checked before parsing because new JSONObject("[]") throws JSONException, which
                // would end in the "未知错误" text instead of "没有数据".
                if ("[]".equals(body)) {
                    throw new RuntimeExceptionWrapper(new ResultException("没有数据"));
                }
                try {
                    JSONObject json = new JSONObject(body);
                    // A missing status reads as 0 and so counts as a failure. Example:
                    // {"status":0,"message":"x"} fails with "x", and {"status":0} fails with
                    // "未知错误".
                    if (json.optInt("status", 0) != 1) {
                        String message = json.optString("message", "");
                        throw new RuntimeExceptionWrapper(new ResultException(TextUtils.isEmpty(message) ? "未知错误" : message));
                    }
                    Object data = json.opt("data");
                    // Objects and arrays come back as their JSON text, and a missing or JSON-null
                    // data comes back as "", which the parsing functions treat as no data.
                    // Example: {"status":1,"data":[1,2]} gives "[1,2]", and {"status":1} gives "".
                    return data == null || data == JSONObject.NULL ? "" : data.toString();
                } catch (JSONException e) {
                    // Any body that is not a JSON object ends here, for example an empty body or a
                    // top-level array other than "[]".
                    throw new RuntimeExceptionWrapper(new ResultException("未知错误"));
                }
            }
        };
    }

    /**
     * Carries a ResultException through rx functions, which may only throw unchecked exceptions;
     * the Api unwraps it again before it reaches the subscriber.
     */
    static class RuntimeExceptionWrapper extends RuntimeException {
        RuntimeExceptionWrapper(ResultException cause) {
            super(cause.getMessage(), cause);
        }
    }

    /**
     * Unwraps RuntimeExceptionWrapper, so subscribers see the ResultException itself.
     */
    static <T> Observable<T> unwrap(Observable<T> observable) {
        return observable.onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> call(Throwable throwable) {
                if (throwable instanceof RuntimeExceptionWrapper) {
                    // Hands on the wrapped ResultException. Every other error passes through
                    // unchanged.
                    return Observable.error(throwable.getCause());
                }
                return Observable.error(throwable);
            }
        });
    }

    /**
     * Requests run on the io threads, answers arrive on the main thread.
     */
    public static <T> Observable.Transformer<T, T> schedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Unsubscribing also happens on an io thread, so teardown of the upstream work
                // stays off the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * The data as one T (fastjson).
     */
    public static <T> Func1<String, T> get(final Class<T> clazz) {
        return new Func1<String, T>() {
            @Override
            public T call(String data) {
                // Empty data gives null, so onNext can receive null for a successful answer
                // without data.
                return TextUtils.isEmpty(data) ? null : JSON.parseObject(data, clazz);
            }
        };
    }

    /**
     * The data as one T (Gson).
     */
    public static <T> Func1<String, T> getGson(final Class<T> clazz) {
        return new Func1<String, T>() {
            @Override
            public T call(String data) {
                return TextUtils.isEmpty(data) ? null : gson.fromJson(data, clazz);
            }
        };
    }

    /**
     * The data as a list of T (fastjson); empty data gives an empty list.
     */
    public static <T> Func1<String, List<T>> getList(final Class<T> clazz) {
        return new Func1<String, List<T>>() {
            @Override
            public List<T> call(String data) {
                if (TextUtils.isEmpty(data)) return new ArrayList<>();
                List<T> list = JSON.parseArray(data, clazz);
                // Guards a null result so callers always get a list, never null.
                return list == null ? new ArrayList<T>() : list;
            }
        };
    }

    /**
     * The data as a list of T (Gson, read as the array type arrayClass).
     */
    public static <T> Func1<String, List<T>> getListGson(final Class<T[]> arrayClass) {
        return new Func1<String, List<T>>() {
            @Override
            public List<T> call(String data) {
                if (TextUtils.isEmpty(data)) return new ArrayList<>();
                T[] array = gson.fromJson(data, arrayClass);
                // Arrays.asList is fixed-size, so the items are copied into an ArrayList that
                // callers may change. Example: "[{..},{..}]" read as Item[].class gives a two-item
                // list.
                return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
            }
        };
    }

    /**
     * A subscriber for requests whose answer is not needed (e.g. reporting).
     */
    public static <T> Observer<T> observerT() {
        // Every method keeps Observer's empty default, so both the answer and any failure text are
        // dropped.
        return new Observer<T>() {
        };
    }
}
