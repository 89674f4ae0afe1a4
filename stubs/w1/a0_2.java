// Stands in for media3's ProgressiveMediaPeriod: its loader posts the continue-loading step.
package w1;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.BackgroundTask;

public class a0_2 {
    public static final Map<String, String> d0 = new HashMap<>();
    final j1.d0_2 player;
    public boolean prepared;

    public a0_2(j1.d0_2 player) {
        this.player = player;
        Handler h = new Handler(Looper.getMainLooper());
        new Thread(() -> h.post(new BackgroundTask(1, this))).start();
    }

    public void x() {
        prepared = true;
        player.c.b(new q1.f_2());
    }
}
