/*
 * Deletes, empties, measures and copies files, and reads and writes serialized objects. deleteFile
 * and cleanDir call each other to remove a tree depth-first, and getDirSize sums a tree the same
 * way. The stream methods print the stack trace on failure and report it as false or null.
 * closeQuietly closes every stream and swallows close errors.
 */
package com.caldenix.aaron.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 文件的工具类: 删除、清空目录、复制、目录大小、对象的读写
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        // A path that StringUtils.isNull rejects returns false without touching the disk.
        if (StringUtils.isNull(path)) return false;
        return deleteFile(new File(path));
    }

    /**
     * 删除文件, 目录连同其中的内容一起删除
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        // File.delete fails on a non-empty directory, so its contents go first.
        if (file.isDirectory()) cleanDir(file);
        // Only this file's result is returned; a child that could not be deleted shows up as false
        // here because the directory is still not empty.
        return file.delete();
    }

    /**
     * 删除目录中的所有内容, 保留目录本身
     */
    public static void cleanDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        // An unreadable directory is left as it is.
        if (files == null) return;
        for (File f : files) {
            deleteFile(f);
        }
    }

    /**
     * 目录 (或文件) 的总字节数
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        // Only files add their length; unreadable directories add 0.
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getDirSize(f);
            }
        }
        return size;
    }

    /**
     * 复制文件, 目标所在目录不存在时创建; 失败时删除不完整的目标文件
     */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) return false;
        File parent = dest.getParentFile();
        // The mkdirs result is ignored; if the folder can't be made, opening dest throws and the
        // copy returns false.
        if (parent != null && !parent.exists()) parent.mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dest is truncated and overwritten.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            // Only len bytes are written because the last read may be short: 20000 bytes go as
            // 8192, 8192 and 3616.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            // On failure, out is closed and set to null so finally doesn't close it again, and the
            // partial dest is deleted.
            e.printStackTrace();
            closeQuietly(out);
            out = null;
            dest.delete();
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static boolean writeSerializableToFile(Object object, File file) {
        if (object == null || file == null) return false;
        ObjectOutputStream out = null;
        try {
            // An existing file is overwritten; an object that is not Serializable throws
            // NotSerializableException, an IOException, and gives false.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public static Object readSerializableFromFile(File file) {
        if (file == null || !file.isFile()) return null;
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller casts the Object; a missing class or a corrupt stream gives null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Null is accepted, and close errors are dropped.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
