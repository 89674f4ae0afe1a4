/*
 * Lists a Delhi market's two games under a title taken from the "market" extra, and each game runs
 * a shared click-handler case.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.ClickHandler;

/** A Delhi market's games: Red Bracket and jodi. */
public class DelhiGames extends Screen {
    public String market;
    public final ArrayList<String> gameList = new ArrayList<>();

    /** Refills the list the games are sent: the jodis 00-99. */
    public void prepareGameLaunch() {
        // Clearing first stops repeated launches from piling up duplicate entries.
        gameList.clear();
        gameList.addAll(games.list(1));
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_games);
        market = extra("market");
        setTitle(market);
        games.add(this, getString(R.string.red_bracket), new app.click.ClickHandler(6, this));
        games.add(this, getString(R.string.jodi), new ClickHandler(this, 5));
    }
}
