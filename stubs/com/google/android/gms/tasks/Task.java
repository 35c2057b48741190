// Stand-in for the Google Play services Tasks API's Task (not served here): listeners run on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean successful;
    private TResult result;

    public synchronized boolean isSuccessful() {
        return successful;
    }

    public synchronized TResult getResult() {
        if (!successful) {
            throw new IllegalStateException("Task is not yet complete or failed");
        }
        return result;
    }

    // An activity-scoped listener is dropped once its activity is gone.
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        Runnable call = () -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        };
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        new Handler(Looper.getMainLooper()).post(call);
        return this;
    }

    // What TaskCompletionSource.setResult / setException do for the stand-ins that make tasks.
    public void finish(boolean successful, TResult result) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.successful = successful;
            this.result = result;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }
}
