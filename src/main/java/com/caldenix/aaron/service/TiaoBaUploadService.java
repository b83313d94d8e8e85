/*
 * Background service that takes ServiceCommand objects from start Intents and runs the matching
 * work one job at a time. Each accepted request becomes the key of its task in a map and is then
 * submitted to a single-thread executor. A handler message carrying that request removes it, and
 * the service stops itself once the map is empty.
 */
package com.caldenix.aaron.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 自主上传服务..
 *
 */
public class TiaoBaUploadService extends Service implements Handler.Callback {

    /**
     * Bound to the looper of the thread that creates the service, so handleMessage runs there and
     * not on the executor thread.
     */
    Handler handler = new Handler(this);

    private ExecutorService executor = Executors
            .newSingleThreadExecutor();

    /**
     * Keyed by request, so a duplicate command is skipped while an equal request is still pending;
     * this rests on ServiceCommand equality.
     */
    private Map<ServiceCommand, Runnable> tasks = new HashMap<ServiceCommand, Runnable>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null Intent; it is ignored, as are Intents without the
        // extra.
        if (intent != null && intent.hasExtra("ServiceCommand")) {
            ServiceCommand request = (ServiceCommand) intent.getSerializableExtra("ServiceCommand");
            runCommand(request);
        }
        return START_STICKY;// 保证了服务的基本运行..
    }

    /**
     * 添加线程 runnable
     *
     * @param request
     */
    private void runCommand(ServiceCommand request) {
        if (!tasks.containsKey(request)) {
            switch (request.mCmdCode) {
                case ServiceCommand.CMD_UPLOAD_COURSE_COUNT://上传
                    tasks.put(request, new UploadTask(this, request));
                    break;

                default:
                    break;
            }
            // Only command codes with a case above get a task; any other code is dropped without
            // being submitted.
            if (tasks.containsKey(request)) {
                executor.submit(tasks.get(request));
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 128:// remove finished task
                tasks.remove(msg.obj);
                break;

            default:
                break;
        }

        // Checked after every message, so the service stops as soon as no tracked task remains.
        if (tasks.isEmpty()) {
            stopSelf();
        }

        return true;
    }

}
