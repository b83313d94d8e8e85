/*
 * Runs l() on a worker thread and delivers its result on the main thread. FutureTask N wraps
 * callable M, which applies priority O to the running thread and calls l(). When N completes,
 * done() gets the result, wraps it in an a, and posts message 1 to handler x. x then calls
 * onPostExecute and sets L to b.W. N does nothing until the caller runs it, for example on an
 * executor.
 */
package com.sina.weibo.sdk.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class c<Params, Progress, Result> {
    Params[] P;
    /**
     * Starts at b.U (1) and is set to b.W (3) after onPostExecute; volatile so other threads see
     * the change.
     */
    volatile int L = b.U;
    /**
     * Applied with Process.setThreadPriority on the thread that runs l().
     */
    int O = 5;
    /**
     * Bound to the main looper, so onPostExecute always runs on the main thread.
     */
    Handler x = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            a result = (a) msg.obj;
            switch (msg.what) {
                case 1:
                    // The message object was built with one result, so T[0] is that result.
                    result.S.onPostExecute(result.T[0]);
                    result.S.L = b.W;
                    // Clearing obj drops the message's reference to the task and the result.
                    msg.obj = null;
                    return;
                default:
                    return;
            }
        }
    };
    final d<Params, Result> M = new d<Params, Result>() {
        @Override
        public final Result call() {
            Process.setThreadPriority(c.this.O);
            return c.this.l();
        }
    };
    final FutureTask<Result> N = new FutureTask<Result>(this.M) {
        @Override
        protected final void done() {
            try {
                // get() does not block here because done() runs only after N has finished.
                Result result = get();
                c.this.x.obtainMessage(1, new a(c.this, result)).sendToTarget();
            } catch (InterruptedException e) {
            } catch (ExecutionException e2) {
                // An exception thrown by l() is rethrown unchecked on the worker thread, and
                // onPostExecute is not called.
                throw new RuntimeException(e2);
            }
        }
    };


    protected abstract Result l();

    protected void onPostExecute(Result result) {
    }

    static final class a<Data> {
        final c S;
        final Data[] T;

        /**
         * The varargs call new a(task, result) produces a T of length 1.
         */
        a(c task, Data... data) {
            this.S = task;
            this.T = data;
        }
    }

    abstract static class d<Params, Result> implements Callable<Result> {
        Params[] Y;
        int priority = 10;

        private d() {
        }

        d(byte marker) {
            this();
        }
    }

    public static final class b {
        public static final int U = 1;
        public static final int V = 2;
        public static final int W = 3;
        private static final int[] X = new int[]{U, V, W};

        public static int[] m() {
            // Returns a clone so that callers cannot change X.
            return (int[]) X.clone();
        }

        protected b() {
        }
    }

    abstract class c_2 extends FutureTask<Result> implements Comparable<Object> {
        int priority;

        /**
         * Copies the callable's priority, which for d starts at 10.
         */
        public c_2(d callable) {
            super(callable);
            this.priority = callable.priority;
        }
    }

}
