/*
 * Loads a market list from the server and shows it in a RecyclerView. The type extra picks the
 * endpoint and the title. The reply goes through games.data, which gives an empty array on a
 * refusal or bad JSON. Four fields of each market are then gathered into parallel lists for the
 * adapter.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.clicks.BazarErrorListener;
import app.clicks.MarketAdapter;
import app.clicks.StarlineMarketAdapter;
import helpers.InputHelper;
import helpers.ProgressDialog;

/** Markets list; extra "type": "starline" lists the starline markets, "delhi" markets open DelhiGames. */
public class bazar extends Screen {
    public ProgressDialog progressDialog;
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        String type = extra("type");
        // Any type other than "starline", "delhi" included, takes the regular markets path and is
        // handed on to MarketAdapter.
        boolean starline = type.equals("starline");
        games.page(this, starline ? R.string.t_starline : R.string.t_markets);
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        post(starline ? "starline_markets" : "markets", null, r -> {
            progressDialog.dismiss();
            // An empty array leaves all four lists empty, so an empty adapter is still set.
            JSONArray d = games.data(this, r);
            ArrayList<String> names = new ArrayList<>(), statuses = new ArrayList<>(), times = new ArrayList<>(), opens = new ArrayList<>();
            // optString yields "" for a missing key, so the four lists always grow together and
            // index i in each is the same market.
            for (int i = 0; i < d.length(); i++) {
                JSONObject m = d.optJSONObject(i);
                names.add(m.optString("name"));
                statuses.add(m.optString("status"));
                times.add(m.optString("time"));
                opens.add(m.optString("is_open"));
            }
            InputHelper.setLayoutManager(1, list);
            // Starline rows use only names and times; statuses and opens go only to MarketAdapter.
            list.setAdapter(starline ? new StarlineMarketAdapter(this, names, times) : new MarketAdapter(this, type, names, statuses, times, opens));
        }, new BazarErrorListener(this));
    }
}
