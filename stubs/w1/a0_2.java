// Stands in for media3's ProgressiveMediaPeriod: finds its tracks, then its loader posts the continue-loading step.
package w1;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.BackgroundTask;
import app.callbacks.SwitchCallback;

public class a0_2 {
    public static final Map<String, String> d0 = new HashMap<>();
    final j1.d0_2 player;
    final List<Object> tracks;

    public a0_2(j1.d0_2 player) {
        this.player = player;
        // The stand-in reads no file: its media is one blank video track 640 pixels wide. The
        // extractor takes each sample table's track, then applies the track function to it.
        tracks = m8.d_2.a(m8.d_2.a(Collections.singletonList(new y2.b_2(new w2.j_2(640))), new SwitchCallback(0)), new SwitchCallback(1));
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(1, this));
    }

    /** Prepared: the video decoder is enabled and each track's size reported. */
    public void x() {
        player.c.b(player.k = new q1.f_2());
        for (Object t : tracks) player.c.c(new j1.r0_2(((w2.j_2) t).q));
    }
}
