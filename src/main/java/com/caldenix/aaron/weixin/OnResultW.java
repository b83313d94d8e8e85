/*
 * Sits on OnRequestCallBack and turns its onSuccess and onFailure into onSuccessW with a parsed
 * object or onFailureW with a message. Subclasses pass the reply class to the constructor, because
 * the generic T is erased at runtime and Gson needs a Class to parse into.
 */
package com.caldenix.aaron.weixin;

import com.google.gson.Gson;
import com.caldenix.aaron.tools.OnRequestCallBack;
import com.caldenix.aaron.utils.LogUtils;

import org.json.JSONObject;

/**
 * Callback of a WeChat open-API request: the reply is plain JSON parsed into clazz; a reply with
 * an errcode is a failure with its errmsg.
 */
public abstract class OnResultW<T> extends OnRequestCallBack {
    private final Class<T> clazz;

    public OnResultW(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onSuccessW(T obj);

    protected abstract void onFailureW(String result);

    @Override
    public void onSuccess(String result) {
        LogUtils.i("OnResultW", result);
        try {
            JSONObject json = new JSONObject(result);
            // A missing errcode, or an errcode of 0, counts as success; {"errcode":1,"errmsg":"x"}
            // calls onFailureW("x").
            if (json.has("errcode") && json.optInt("errcode") != 0) {
                onFailureW(json.optString("errmsg"));
                return;
            }
            onSuccessW(new Gson().fromJson(result, clazz));
        } catch (Exception e) {
            e.printStackTrace();
            onFailureW("请求错误");
        }
    }

    @Override
    public void onFailure(String result) {
        onFailureW(result);
    }
}
