/*
 * Saves one object to an app-private file with standard Java object streams and loads it back by
 * the same file name. deserializeData returns a plain Object that the caller must cast to the type
 * that was written.
 */
package com.caldenix.aaron.utils;

import android.content.Context;

import java.io.Externalizable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 序列化工具
 */

public class SerializableUtils {
    /**
     * 序列化对象
     * @param context
     * @throws IOException
     */
    public static void serializeData(Context context,String fileName,Object object) throws IOException{
        // The check runs before any file is opened, so a rejected object leaves an existing file
        // untouched.
        if(!(object instanceof Serializable) && !(object instanceof Externalizable)){
            throw new InvalidClassException("Object must be serialized!");
        }
        // MODE_PRIVATE truncates any file with this name, so each call replaces the object saved
        // before.
        FileOutputStream fileOutputStream = context.openFileOutput(fileName, context.MODE_PRIVATE);
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
        objectOutputStream.writeObject(object);
        objectOutputStream.flush();
        objectOutputStream.close();
        fileOutputStream.close();
    }

    /**
     * 反序列化对象
     * @param context
     */
    public static Object deserializeData(Context context,String fileName) throws ClassNotFoundException, IOException {
        FileInputStream fileInputStream = context.openFileInput(fileName);
        ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
        // Only the first object in the stream is read.
        Object object = objectInputStream.readObject();
        objectInputStream.close();
        fileInputStream.close();
        return object;
    }
}
