/*
 * A Retrofit converter factory: responses are unwrapped from a status/message/data envelope into
 * the target type, with failures raised as ResultException, and request bodies are written as
 * UTF-8 JSON through fastjson's JSONWriter.
 */
package com.caldenix.aaron.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONWriter;
import com.alibaba.fastjson.parser.Feature;
import com.caldenix.aaron.api.ResultException;
import com.caldenix.aaron.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonFactoryApi extends Converter.Factory {

    public FastJsonFactoryApi() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        // Every response type gets this converter; the annotations and the Retrofit instance are
        // not consulted.
        return new Convete(type);
    }

    final class Convete<T> implements Converter<ResponseBody, T> {
        private Type type;

        public Convete(Type type) {
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // Reads the whole body as a string; a missing status, message or data key makes
                // JSONObject throw, which the catch below handles.
                String response = value.string();
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                // Any status other than 1 is an error, e.g. status 0 with an empty message throws
                // with the fixed fallback text.
                if (status != 1) {
                    String message = json.getString("message");
                    if (TextUtils.isEmpty(message)) {
                        message = "未知错误";
                    }
                    throw new ResultException(message);
                } else {
                    String data = json.getString("data");
                    // Empty or JSON null data returns null, so callers must handle null bodies.
                    if (TextUtils.isEmpty(data) || json.get("data") == JSONObject.NULL)
                        return null;
                    // Object or array text is bound to the target type, with string fields set to
                    // empty instead of null.
                    if (data.trim().startsWith("{") || data.trim().startsWith("["))
                        return JSON.parseObject(data, type, Feature.InitStringFieldAsEmpty);
                    else {
                        // Other values, such as data 42, are returned as their string form through
                        // an unchecked cast.
                        return (T) data;
                    }
                }
            } catch (JSONException e) {
                // JSON errors are logged and rethrown as ResultException with the fallback text,
                // so callers see one error type.
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                throw new ResultException("未知错误");
            }
        }
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>();
    }

    /**
     * Writes with fastjson's JSONWriter, not Gson.
     */
    final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");

        public GsonRequestBodyConverter() {
        }

        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter osw = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JSONWriter writer = new JSONWriter(osw);
            writer.writeValue(value);
            // Closing flushes the writer into the buffer; reading before this could miss output
            // that is still buffered.
            writer.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

}
