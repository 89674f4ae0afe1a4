/*
 * Confirms a placed bet and keeps the market, is_open and is_close extras in public fields, so the
 * back handler can return to the same market's games.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

/** Bet placed; its button returns to the market's games (or home when there is no market). */
public class thankyou extends Screen {
    public String market, isOpen, isClose;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_thankyou);
        market = extra("market");
        isOpen = extra("is_open");
        isClose = extra("is_close");
        games.add(this, getString(R.string.bet_placed), null);
        on(R.id.back, new app.click.ClickHandler(26, this));
    }
}
