// Stands in for Firebase Messaging's preferences-backed queue of pending topic operations.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.BackgroundTask;

public class SharedPreferencesQueue {
    /** The queue's own worker: one thread, stopped when idle. */
    final Executor syncExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();

    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }

    /** Adds or removes an item, then writes the queue on the worker. */
    public void update(String item, boolean add) {
        synchronized (internalQueue) {
            if (add) internalQueue.add(item);
            else internalQueue.remove(item);
        }
        syncExecutor.execute(new BackgroundTask(4, this));
    }
}
