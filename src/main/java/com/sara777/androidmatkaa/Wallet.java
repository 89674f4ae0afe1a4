/*
 * Builds the wallet page through games.page, then appends one button row to ClickHandler case 15;
 * page must run first because add looks up the rows container it installs.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

/** Wallet page with the route to the played games. */
public class Wallet extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_wallet);
        games.add(this, getString(R.string.t_played), new ClickHandler(this, 15));
    }
}
