// Stands in for Firebase Messaging's request de-duplicator: one pending task per key.
package k9;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import app.callbacks.QueryRunner;

public class w_2 {
    public final Map<String, i7.i_2> b = new HashMap<>();

    /** The pending task for key, or a new one from start; the key goes when that task completes. */
    public synchronized i7.i_2 a(String key, Supplier<i7.i_2> start) {
        i7.i_2 task = b.get(key);
        if (task == null) b.put(key, task = start.get().a(new QueryRunner(this, 0, key)));
        return task;
    }
}
