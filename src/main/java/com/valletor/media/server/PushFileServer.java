/*
 * Lazily built singleton that starts uploads: startPhoto passes paths to
 * PushPhotoListLogic.pullToken and startVideo runs PushVideoLogic.startServer, both ignoring their
 * Context.
 */
package com.valletor.media.server;

import android.content.Context;

import com.valletor.media.ffmpeg.PushVideoLogic;

import java.util.ArrayList;

public class PushFileServer {
    String tag = "PushFileServer";
    private static PushFileServer server;
    PushPhotoListLogic pushPhotoListLogic = new PushPhotoListLogic();
    private PushVideoLogic pushVideoLogic = new PushVideoLogic();

    public static PushFileServer getInstance() {
        if (server == null) {
            // The repeated null check inside the lock keeps two threads that both saw null from
            // each building an instance.
            synchronized (PushFileServer.class) {
                if (server == null)
                    server = new PushFileServer();
            }
        }
        return server;
    }

    /**
     * @param pathList 路径集合
     */
    public static void startPhoto(Context context, ArrayList<String> pathList) {
        getInstance().pushPhotoListLogic.pullToken(pathList);

    }

    public static void startVideo(Context context) {
        getInstance().pushVideo();

    }

    public void pushVideo() {
        pushVideoLogic.startServer();
    }
}
