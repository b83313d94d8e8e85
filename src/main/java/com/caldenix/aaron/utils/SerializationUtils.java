/*
 * Converts objects to Java serialization bytes through in-memory streams and back again. Failures
 * are printed or logged and yield null instead of throwing. The one exception is serialize given
 * null, which throws IllegalArgumentException. Objects must be Serializable for serialize to
 * return data.
 */
package com.caldenix.aaron.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.xutils.common.util.IOUtil;

/**
 * 序列化的工具类
 */
public class SerializationUtils {

    private static final String TAG = "SerializationHelper";

    /**
     * 序列化对象
     *
     * @param object
     * @param <T>
     * @return
     */
    public static <T> byte[] serialize(T object) {
        if (object == null) {
            throw new IllegalArgumentException("Can't serialize a null object.");
        }
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        byte[] serializedData = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            serializedData = bos.toByteArray();
            oos.flush();
            oos.close();
        } catch (IOException e) {
            // A NotSerializableException is an IOException, so non-serializable objects end up
            // here and null is returned.
            e.printStackTrace();
        } finally {
            // Closing in finally releases both streams whether or not writing failed.
            IOUtil.closeQuietly(bos);
            IOUtil.closeQuietly(oos);
        }
        return serializedData;
    }

    /**
     * 反序列对象
     *
     * @param data
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(byte[] data) {
        ByteArrayInputStream bis = null;
        ObjectInputStream objIn = null;
        // Stays null on any failure, so callers cannot tell a failure from a serialized null.
        T object = null;
        try {
            // Null data makes this constructor throw NullPointerException, which the generic
            // branch logs before null is returned.
            bis = new ByteArrayInputStream(data);
            objIn = new ObjectInputStream(bis);
            // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the
            // caller assigns the result.
            object = (T) objIn.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "Deserialize Object failed");
        } finally {
            IOUtil.closeQuietly(bis);
            IOUtil.closeQuietly(objIn);
        }
        return object;
    }

}
