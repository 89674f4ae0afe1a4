// Stands in for Firebase Messaging's preferences-backed queue of pending topic operations.
package k9;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.BackgroundTask;

public class y {
    /** The queue's own worker: one thread, stopped when idle. */
    final Executor e = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();

    public y(SharedPreferences prefs, String key, String separator) {
        a = prefs;
        b = key;
        c = separator;
    }

    /** Adds or removes an item, then writes the queue on the worker. */
    public void a(String item, boolean add) {
        synchronized (d) {
            if (add) d.add(item);
            else d.remove(item);
        }
        e.execute(new BackgroundTask(4, this));
    }
}
