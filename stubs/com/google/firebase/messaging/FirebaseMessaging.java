// Stands in for Firebase Messaging: runs auto-init, queues topic changes and syncs the token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import app.callbacks.BackgroundTask;

public class FirebaseMessaging {
    static Store store;
    static FirebaseMessaging instance;
    public final FirebaseApp firebaseApp;
    public final AutoInit autoInit = new AutoInit(this);
    final SharedPreferencesQueue topicQueue;
    final RequestDeduplicator requestDeduplicator = new RequestDeduplicator();

    FirebaseMessaging(FirebaseApp app) {
        firebaseApp = app;
        SharedPreferences p = app.applicationContext.getSharedPreferences("fcm", Context.MODE_PRIVATE);
        store = new Store(p);
        topicQueue = new SharedPreferencesQueue(p, "topic_queue", ",");
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(3, this));
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.firebaseApp != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    /** Token sync: one pending token request at a time. */
    public Task getToken() {
        return requestDeduplicator.getOrStartGetTokenRequest("token", () -> {
            Task<String> task = new Task<>();
            task.trySetResult(store.getToken());
            return task;
        });
    }

    public Task<Void> subscribeToTopic(String topic) {
        return topic("S" + topic);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return topic("U" + topic);
    }

    // The operation waits in the queue until the token is there, then leaves it.
    Task<Void> topic(String op) {
        Task<Void> done = new Task<>();
        topicQueue.update(op, true);
        getToken().addOnCompleteListener(t -> {
            topicQueue.update(op, false);
            done.trySetResult(null);
        });
        return done;
    }

    /** Auto-init settings: nothing sets one here, so autoInitEnabled stays null and data collection decides. */
    public static class AutoInit {
        public final FirebaseMessaging messaging;
        public Boolean autoInitEnabled;

        AutoInit(FirebaseMessaging messaging) {
            this.messaging = messaging;
        }

        public void initialize() {
        }
    }
}
