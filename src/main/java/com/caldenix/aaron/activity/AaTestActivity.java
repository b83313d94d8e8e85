/*
 * Test screen that binds to FileDownServer, keeps the returned AIDL proxy, and runs timing
 * experiments on a private HandlerThread. onCreate sets up the binding and the worker thread,
 * button clicks drive them, and onDestroy undoes both. The Handler and its thread are shared
 * state: test1 and test3 queue work on the thread, test2 quits it, and afterwards nothing more is
 * run there. button4 opens another instance of the same screen.
 */
package com.caldenix.aaron.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.IMyAidl;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ServerAidl;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 * 测试用
 * <p>
 */

@ContentView(R.layout.activity_aa_test)
public class AaTestActivity extends BaseActivity {
    /**
     * Log tag shared by every log call in this activity, including those run on the worker thread
     * and in Tas.
     */
    String tag = "AaTestActivity";
    /**
     * Stays null until onServiceConnected runs, which happens asynchronously after bindService
     * returns.
     */
    ServerAidl serverAidl;
    IMyAidl iMyAidl;
    /**
     * Built on handlerThread's looper, so every message and runnable runs one at a time on that
     * thread, not on the main thread.
     */
    Handler handler;
    HandlerThread handlerThread;

    public static void start(Context context) {
        Intent intent = new Intent(context, AaTestActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        LogUtils.i(tag, "onCreate");


        // connection is a field initializer, so it already exists when onCreate runs.
        bindService(new Intent(context, FileDownServer.class), connection, Context.BIND_AUTO_CREATE);

        // The thread must be started before getLooper, which returns a looper only for a started
        // thread.
        handlerThread = new HandlerThread("worker.example");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 logs the start time, then the elapsed time after each one-second
                // sleep, e.g. 1700000000000=time, then about 1000=time, then about 2000=time.
                switch (msg.what) {
                    case 0:
                        long time = System.currentTimeMillis();
                        LogUtils.i(tag, time + "=time");
                        try {
                            Thread.sleep(1000);
                            LogUtils.i(tag, (System.currentTimeMillis() - time) + "=time");
                            Thread.sleep(1000);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        LogUtils.i(tag, (System.currentTimeMillis() - time) + "=time");
                        break;
                }
            }
        };

    }

    @Override
    protected void onDestroy() {
        LogUtils.i(tag, "onDestroy");
        // Pairs with the bindService call in onCreate; the same connection object must be passed.
        unbindService(connection);
        // Stops the worker looper so the thread can end; queued messages that have not run yet are
        // dropped.
        handlerThread.quit();
        super.onDestroy();
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into a ServerAidl proxy, or returns the local
            // object when the service runs in the same process.
            serverAidl = ServerAidl.Stub.asInterface(service);
            LogUtils.i(tag, "onServiceConnected  serverAidl=");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only when the service connection is lost unexpectedly, not on unbindService.
            LogUtils.i(tag, "onServiceDisconnected   serverAidl=" + name);
        }
    };

    private static void sss(String dd, Object o) {
    }


    /**
     * 带泛型定义,参数定义,返回值定义
     */
    private class Tas extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Cancellation is checked only once, before the sleeps, so a task cancelled later
            // still runs to the end.
            if (!isCancelled()) {
                long time = System.currentTimeMillis();
                LogUtils.i(tag, time + "=time" + params[0]);
                try {
                    Thread.sleep(1000);
                    LogUtils.i(tag, (System.currentTimeMillis() - time) + "=time");
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtils.i(tag, (System.currentTimeMillis() - time) + "=time");

            }
            return null;
        }
    }

    /**
     * xUtils routes clicks on these four ids here; this works only after x.view().inject(this) in
     * onCreate.
     */
    @Event(value = {R.id.button1, R.id.button2, R.id.button3, R.id.button4})
    private void btnOnClick(View view) {
        switch (view.getId()) {
            case R.id.button1:
                LogUtils.i(tag, "button1 musicAidl=");
                test1();
                break;
            case R.id.button2:
                LogUtils.i(tag, "button2 musicAidl=");
                test2();
                break;
            case R.id.button3:
                LogUtils.i(tag, "button3");
                test3();
                break;
            case R.id.button4:
                // Each new instance binds the service again and starts its own worker thread.
                AaTestActivity.start(context);
                break;
        }
    }


    private void test1() {
        // Once test2 has quit the thread, this message is not delivered.
        handler.sendEmptyMessage(0);
    }

    private void test2() {
        handlerThread.quit();
    }

    private void test3() {

        // The runnable holds the worker for about six seconds, so a test1 message sent meanwhile
        // waits until it finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                LogUtils.i(tag, time + "=test3");
                try {
                    Thread.sleep(5000);
                    LogUtils.i(tag, (System.currentTimeMillis() - time) + "=test3");
                    Thread.sleep(1000);
                    // Runs on the worker thread, which has its own looper, rather than on the main
                    // thread.
                    Toast.makeText(AaTestActivity.this, "test3", Toast.LENGTH_SHORT).show();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LogUtils.i(tag, (System.currentTimeMillis() - time) + "=test3");
            }
        });
    }
}
