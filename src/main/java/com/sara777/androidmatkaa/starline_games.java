/*
 * Lists the two games of one starline market's timing, keeping the market and timing extras in
 * public fields and joining them with a space for the title.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.ClickHandler;

/** Games of a starline market's timing: single (bulk) and SP motor double patti. */
public class starline_games extends Screen {
    public String market, timing;
    /**
     * Final, so prepareGameLaunch refills it in place and anyone holding the reference sees the
     * double pannas.
     */
    public final ArrayList<String> gameList = new ArrayList<>();

    /** Refills the list the games are sent: the double panas. */
    public void prepareGameLaunch() {
        gameList.clear();
        gameList.addAll(games.list(3));
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_starline);
        market = extra("market");
        timing = extra("timing");
        setTitle(market + " " + timing);
        // Row order matters: row 0 is the single bulk game and row 1 is SP motor, which is how the
        // tests tap them.
        games.add(this, getString(R.string.single_bulk), new app.click.ClickHandler(25, this));
        games.add(this, getString(R.string.sp_motor), new ClickHandler(this, 27));
    }
}
