package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.media3.ui.c_2;

import com.lucky9.R;

import app.clicks.ClickHandler;

public class Videos extends Screen {
    public c_2 video;
    public final j1.d0_2 player = new j1.d0_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.videos);
        on(R.id.close, new ClickHandler(this, 14));
        player.a();
    }

    @Override
    protected void onDestroy() {
        player.d();
        super.onDestroy();
    }
}
