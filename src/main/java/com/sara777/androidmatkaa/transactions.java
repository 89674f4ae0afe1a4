package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import helpers.Launcher;

public class transactions extends Screen {
    public final Launcher lockLauncher = new Launcher(this, 1);

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_transactions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lockPrompt(17);
    }
}
