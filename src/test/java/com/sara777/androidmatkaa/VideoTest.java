/*
 * Checks the video player's settings popup and analytics report, and the profile file written
 * after start-up, each by driving that path and asserting what it leaves behind.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.startup.InitializationProvider;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class VideoTest extends BaseTest {
    @Test
    public void settingsMenuOpensSpeedAndTrackListsOrCloses() {
        Videos videos = open(Videos.class, null);
        PlayerControlView player = videos.video;
        // The popup keeps one list view whose rows are replaced for each list shown, so list
        // always holds the current one.
        View list = player.settingsWindow.getContentView();
        player.settingsButton.performClick();
        assertTrue(player.settingsWindow.isShowing());
        find(list, "Playback speed").performClick();
        assertNotNull(find(list, "1.5x"));
        assertTrue(player.settingsWindow.isShowing());
        // Tapping the button again brings back the menu, since the speed list has no Audio track
        // row.
        player.settingsButton.performClick();
        find(list, "Audio track").performClick();
        assertNotNull(find(list, "Default"));
        assertNull(find(list, "1.5x"));
        player.settingsButton.performClick();
        find(list, videos.getString(R.string.cancel)).performClick();
        assertFalse(player.settingsWindow.isShowing());
    }

    @Test
    public void loadedPlayerSendsEventsAndRoundFlagsUntilRelease() {
        // Loading and release are both posted to the main looper, so each idle runs what the step
        // before it queued.
        ActivityController<Videos> screen = Robolectric.buildActivity(Videos.class).create();
        idle();
        screen.destroy();
        idle();
        // Trace: the decoder is enabled, then [1015]; the one 640-wide track gives 640, then [25];
        // destroy disables ([1020]) and releases ([1028]); release then reports every flag in
        // order.
        assertEquals(Arrays.asList("decoder", "[1015]", 640, "[25]", "[1020]", "[1028]", "[1015, 25, 1020, 1028]"),
                screen.get().player.mediaMetricsListener.reported);
    }

    @Test
    public void profileWrittenAfterStartUp() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        File profile = new File(app.getCodeCacheDir(), "profile");
        // the platform creates the manifest's providers at process start; Robolectric leaves that out
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lucky9.androidx-startup");
        // The file must not exist right after provider setup, so the write happens later.
        assertFalse(profile.exists());
        await(() -> profile.length() > 0);
        assertEquals(String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).lastUpdateTime),
                new String(Files.readAllBytes(profile.toPath())));
    }
}
