/*
 * Writes a topic flag to the cuevasoft preferences when a topic task completes.
 */
package listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of a topic task: records the topic's state in the app's preferences, where
 * the topic switches read it when their screen opens. Kinds: 14 subscribed to "delhi", 8
 * unsubscribed from "delhi", 12 subscribed to "result", 16 unsubscribed from "result".
 */
public final class TaskListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Any kind other than 14 or 8 maps to "result", and only 14 and 12 store true; the task
        // itself is never read. target must be a Context, or the cast throws.
        String topic = kind == 14 || kind == 8 ? "delhi" : "result";
        ((Context) target).getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putBoolean(topic, kind == 14 || kind == 12).apply();
    }
}
