// Stand-in for the Weibo Android SDK 3.x's com.sina.weibo.sdk.openapi.models.ErrorInfo (closed SDK; the served io.github.sinaweibosdk:core has only the new API): Weibo's
// error JSON (error, error_code, request).
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
    public String error;
    public String error_code;
    public String request;

    public static ErrorInfo parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            ErrorInfo info = new ErrorInfo();
            info.error = json.optString("error");
            info.error_code = json.optString("error_code");
            info.request = json.optString("request");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
