/*
 * Shows the videos layout with a close control wired to ClickHandler case 14, and runs one player
 * whose life follows the screen: prepared in onCreate and released in onDestroy.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.ui.PlayerControlView;

import com.lucky9.R;

import app.clicks.ClickHandler;

public class Videos extends Screen {
    public PlayerControlView video;
    public final ExoPlayerImpl player = new ExoPlayerImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.videos);
        on(R.id.close, new ClickHandler(this, 14));
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy so the player is freed while the activity still exists.
        player.release();
        super.onDestroy();
    }
}
