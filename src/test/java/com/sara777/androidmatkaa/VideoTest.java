package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.view.View;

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

public class VideoTest extends BaseTest {
    @Test
    public void settingsMenuOpensSpeedAndTrackListsOrCloses() {
        Videos videos = open(Videos.class, null);
        c_2 player = videos.video;
        View list = player.A.getContentView();
        player.P.performClick();
        assertTrue(player.A.isShowing());
        find(list, "Playback speed").performClick();
        assertNotNull(find(list, "1.5x"));
        assertTrue(player.A.isShowing());
        player.P.performClick();
        find(list, "Audio track").performClick();
        assertNotNull(find(list, "Default"));
        assertNull(find(list, "1.5x"));
        player.P.performClick();
        find(list, videos.getString(R.string.cancel)).performClick();
        assertFalse(player.A.isShowing());
    }

    @Test
    public void loadedPlayerSendsEventsAndRoundFlagsUntilRelease() {
        ActivityController<Videos> screen = Robolectric.buildActivity(Videos.class).create();
        j1.d0_2 player = screen.get().player;
        List<Object> got = new ArrayList<>();
        player.c.v.a(new r1.b_2() {
            public void b(q1.f_2 counters) { got.add("decoder"); }
            public void c(j1.r0_2 size) { got.add(size.q); }
            public void d(j1.d0_2 p, r1.b_2.b_3 events) {
                assertSame(player, p);
                for (int flag : events.a.a) assertNotNull(events.b.get(flag));
                got.add(Arrays.toString(events.a.a));
            }
        });
        idle();
        screen.destroy();
        idle();
        assertEquals(Arrays.asList("decoder", "[1015]", 640, "[25]", "[1020]", "[1028]", "[1015, 25, 1020, 1028]"), got);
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
