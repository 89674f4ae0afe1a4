/*
 * Results page. It posts "results" with the "type" extra and adds one row per returned market,
 * showing market, result and date separated by two spaces, with no click action.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

import app.callbacks.ErrorHandler;
import helpers.ProgressDialog;

/** Results of the markets of extra "type" (e.g. "jackpot", "starline"). */
public class ResultHistory extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.results);
        ProgressDialog pd = new ProgressDialog(this);
        // The progress dialog closes on success and is passed to ErrorHandler for the failure
        // path.
        pd.show();
        HashMap<String, String> p = new HashMap<>();
        p.put("type", extra("type"));
        post("results", p, r -> {
            pd.dismiss();
            JSONArray d = games.data(this, r);
            for (int i = 0; i < d.length(); i++) {
                JSONObject m = d.optJSONObject(i);
                games.add(this, m.optString("market") + "  " + m.optString("result") + "  " + m.optString("date"), null);
            }
        }, new ErrorHandler(this, 0, pd));
    }
}
