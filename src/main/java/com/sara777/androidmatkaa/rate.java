/*
 * Game rates page: the shared page, then two button rows in order, passbook through app.click
 * ClickHandler 22 and home through app.clicks ClickHandler 24.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

/** Game rates page with routes to the passbook and home. */
public class rate extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_rate);
        games.add(this, getString(R.string.t_passbook), new app.click.ClickHandler(22, this));
        games.add(this, getString(R.string.home), new ClickHandler(this, 24));
    }
}
