// Stands in for Firebase Messaging: runs auto-init, queues topic changes and syncs the token.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.BackgroundTask;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 m;
    static FirebaseMessaging i;
    public final q8.d_2 a;
    public final a_2 g = new a_2(this);
    final k9.y q;
    final k9.w_2 w = new k9.w_2();

    FirebaseMessaging(q8.d_2 app) {
        a = app;
        SharedPreferences p = app.c.getSharedPreferences("fcm", 0);
        m = new com.google.firebase.messaging.a_2(p);
        q = new k9.y(p, "topic_queue", ",");
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(3, this));
    }

    public static synchronized FirebaseMessaging getInstance() {
        q8.d_2 app = q8.d_2.b();
        if (i == null || i.a != app) i = new FirebaseMessaging(app);
        return i;
    }

    /** Token sync: one pending token request at a time. */
    public i7.i_2 e() {
        return w.a("token", () -> {
            i7.i_2<String> task = new i7.i_2<>();
            task.c(m.a());
            return task;
        });
    }

    public i7.i_2<Void> subscribeToTopic(String topic) {
        return topic("S" + topic);
    }

    public i7.i_2<Void> unsubscribeFromTopic(String topic) {
        return topic("U" + topic);
    }

    // The operation waits in the queue until the token is there, then leaves it.
    i7.i_2<Void> topic(String op) {
        i7.i_2<Void> done = new i7.i_2<>();
        q.a(op, true);
        e().b(t -> {
            q.a(op, false);
            done.c(null);
        });
        return done;
    }

    /** Auto-init settings: nothing sets one here, so c stays null and data collection decides. */
    public static class a_2 {
        public final FirebaseMessaging this$0;
        public Boolean c;

        a_2(FirebaseMessaging owner) {
            this$0 = owner;
        }

        public void a() {
        }
    }
}
