// Stands in for Firebase Messaging's request de-duplicator: one pending task per key.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.callbacks.QueryRunner;

public class RequestDeduplicator {
    public final Map<String, Task> getTokenRequests = new HashMap<>();

    /** The pending task for key, or a new one from start; the key goes when that task completes. */
    public synchronized Task getOrStartGetTokenRequest(String key, Supplier<Task> start) {
        Task task = getTokenRequests.get(key);
        if (task == null) getTokenRequests.put(key, task = start.get().continueWithTask(new QueryRunner(this, 0, key)));
        return task;
    }
}
