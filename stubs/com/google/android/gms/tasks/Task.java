// Stands in for the Play services Task (and its completion source): completes once, then runs its listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Task<T> {
    final ArrayList<OnCompleteListener> listeners = new ArrayList<>();
    boolean complete;
    T result;

    /** Runs listener.onComplete(this) on the main thread once the task is complete (posted right away if it is). */
    public Task<T> addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** Sets the result; only the first call completes the task. */
    public void trySetResult(Object result) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            this.result = (T) result;
        }
        for (OnCompleteListener listener : listeners) post(listener);
        listeners.clear();
    }

    /** The returned task ends with the result of the task that the continuation returns. */
    public Task continueWithTask(Continuation continuation) {
        Task out = new Task();
        addOnCompleteListener(t -> ((Task) continuation.then(t)).addOnCompleteListener(u -> out.trySetResult(u.result)));
        return out;
    }

    void post(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
