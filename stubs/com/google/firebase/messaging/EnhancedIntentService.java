// Stands in for Firebase Messaging's intent service: handles each message on the worker, logs its delivery with the message's extras as metadata to the event store, and finishes it when done or released.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.BackgroundTask;
import app.callbacks.ResponseHandler;

public class EnhancedIntentService extends Service {
    /** Milliseconds before a slow request is released. */
    static final int releaseDelayMs = 9000;
    final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    int pending, lastId;
    /** The batch the last upload sent. */
    public volatile Iterable sent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastId = startId;
        pending++;
        WithinAppServiceConnection.BindRequest request = new WithinAppServiceConnection.BindRequest(intent);
        Handler main = new Handler(Looper.getMainLooper());
        BackgroundTask release = new BackgroundTask(5, request);
        main.postDelayed(release, releaseDelayMs);
        request.task.addOnCompleteListener(t -> main.removeCallbacks(release)).addOnCompleteListener(new ResponseHandler(this, 0, intent));
        executor.execute(() -> {
            SQLiteEventStore store = FirebaseApp.getInstance().eventStore;
            TransportContext context = TransportContext.builder().setBackendName("fcm").setPriority(Priority.DEFAULT).build();
            // the message's extras are the event's metadata
            HashMap<String, String> metadata = new HashMap<>();
            Bundle extras = intent.getExtras();
            for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) metadata.put(key, String.valueOf(extras.get(key)));
            store.persist(context, new EventInternal("delivered", System.currentTimeMillis(), intent.toUri(0).getBytes(), metadata));
            sent = new Uploader(store).upload(context);
            request.task.trySetResult(null);
        });
        return START_NOT_STICKY;
    }

    /** Finishes one intent; the service stops when none is left. */
    public void finishTask(Intent intent) {
        if (--pending == 0) stopSelf(lastId);
    }
}
