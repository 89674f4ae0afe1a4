package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

public class LockScreenReset extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.lock_screen_reset);
        on(R.id.funds, new ClickHandler(this, 9));
    }
}
