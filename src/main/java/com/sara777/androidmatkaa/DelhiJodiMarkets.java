/*
 * Delhi section page. It adds a result-alerts switch that starts from the stored "delhi" flag, a
 * markets button that opens bazar with type "delhi", and a results button that runs ClickHandler
 * case 6.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.lucky9.R;

import app.clicks.ClickHandler;
import app.clicks.ToggleHost;
import app.clicks.TopicToggleListener;

/** Delhi section: its result alerts switch, its markets (opening DelhiGames) and the jackpot results. */
public class DelhiJodiMarkets extends Screen implements ToggleHost {
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // lockCase 1 makes Screen.onResume show the lock prompt with this screen's case whenever a
        // PIN is required.
        lockCase = 1;
        games.page(this, R.string.t_delhi);
        Switch alerts = new Switch(this);
        alerts.setText(R.string.delhi_alerts);
        // The state is restored before the listener is attached, so setting it triggers no toggle.
        alerts.setChecked(prefs().getBoolean("delhi", false));
        alerts.setOnCheckedChangeListener(new TopicToggleListener(this, 0));
        rows.addView(alerts);
        games.add(this, getString(R.string.t_markets), v -> startActivity(new Intent(this, bazar.class).putExtra("type", "delhi")));
        games.add(this, getString(R.string.results), new ClickHandler(this, 6));
    }
}
