/*
 * Lock reset page with one button, labelled with the funds title, that runs click handler case 9.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

public class LockScreenReset extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_lock_reset);
        games.add(this, getString(R.string.t_funds), new ClickHandler(this, 9));
    }
}
