package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.c_2;
import androidx.startup.InitializationProvider;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.SwitchCallback;

public class VideoTest extends BaseTest {
    static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void settingsMenuOpensSpeedAndTrackListsOrCloses() {
        Videos videos = open(Videos.class, null);
        c_2 player = videos.video;
        player.P.performClick();
        assertTrue(player.A.isShowing());
        row(player.r, "Playback speed").performClick();
        assertNotNull(row(player.r, "1.5x"));
        assertTrue(player.A.isShowing());
        player.P.performClick();
        row(player.r, "Audio track").performClick();
        assertNotNull(row(player.r, "Default"));
        assertNull(row(player.r, "1.5x"));
        player.P.performClick();
        row(player.r, videos.getString(R.string.cancel)).performClick();
        assertFalse(player.A.isShowing());
    }

    @Test
    public void loadedPlayerSendsEventsAndRoundFlagsUntilRelease() {
        ActivityController<Videos> screen = Robolectric.buildActivity(Videos.class).setup();
        j1.d0_2 player = screen.get().player;
        await(() -> player.p.prepared);
        List<Object> got = new ArrayList<>();
        player.c.v.a(new r1.b_2() {
            public void b(q1.f_2 counters) { got.add(counters); }
            public void c(j1.r0_2 size) { got.add(size.q); }
            public void d(j1.d0_2 p, r1.b_2.b_3 events) {
                assertSame(player, p);
                got.add(events.a.a[0]);
                assertNotNull(events.b.get(events.a.a[0]));
            }
        });
        q1.f_2 counters = new q1.f_2();
        player.c.b(counters);
        player.c.c(new j1.r0_2(640));
        screen.destroy();
        idle();
        player.c.c(new j1.r0_2(320));
        assertEquals(Arrays.asList(counters, 1007, 640, 25, 0x404), got);
    }

    @Test
    public void switchCallbackAppliedAsFunction() {
        w2.j_2 chat = new w2.j_2();
        assertEquals(Arrays.asList("v", chat), Arrays.asList(
                m8.d_2.a(Arrays.asList(new y2.b_2("v")), new SwitchCallback(0)).get(0),
                m8.d_2.a(Arrays.asList(chat), new SwitchCallback(1)).get(0)));
    }

    @Test
    public void profileWrittenAfterStartUp() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        File profile = new File(app.getCodeCacheDir(), "profile");
        // the platform creates the manifest's providers at process start; Robolectric leaves that out
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lucky9.androidx-startup");
        assertFalse(profile.exists());
        await(() -> profile.length() > 0);
        assertEquals(String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).lastUpdateTime),
                new String(Files.readAllBytes(profile.toPath())));
    }
}
