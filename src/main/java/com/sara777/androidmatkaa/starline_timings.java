/*
 * Shows a results row, then requests the market's timings while a spinner is up. Each timing
 * becomes a row: an open one starts starline_games with market and timing, and any other gets the
 * closed label and no click handler. The spinner is dismissed before the rows are built, and
 * failures go to StarlineErrorListener.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;

import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.clicks.ClickHandler;
import app.clicks.StarlineErrorListener;
import helpers.ProgressDialog;

/** A starline market's timings (open ones open its games) and the starline results. */
public class starline_timings extends Screen {
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 16;
        games.page(this, R.string.t_starline);
        String market = extra("market");
        setTitle(market);
        games.add(this, getString(R.string.results), new ClickHandler(this, 28));
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        HashMap<String, String> p = new HashMap<>();
        p.put("market", market);
        post("starline_timings", p, r -> {
            progressDialog.dismiss();
            JSONArray d = games.data(this, r);
            // Rows are added in the order the server returns the timings.
            for (int i = 0; i < d.length(); i++) {
                JSONObject t = d.optJSONObject(i);
                String timing = t.optString("timing");
                // Status is compared as text: only "1" opens, and a missing status reads as "" and
                // shows closed.
                if (t.optString("status").equals("1"))
                    games.add(this, timing, v -> startActivity(new Intent(this, starline_games.class).putExtra("market", market).putExtra("timing", timing)));
                else games.add(this, timing + "  " + getString(R.string.txt_market_closed), null);
            }
        }, new StarlineErrorListener(this));
    }
}
