// Stands in for Firebase Messaging's service request: an intent and the task that ends it.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class WithinAppServiceConnection {
    public static class BindRequest {
        public final Intent intent;
        public final Task<Void> task = new Task<>();

        BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
