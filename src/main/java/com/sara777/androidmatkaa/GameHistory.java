/*
 * Game history screen. It posts "game_history" and turns each returned record into a six-string
 * row (market, game, number, amount, type, date) appended to the adapter's games list. It also
 * offers a filter dialog whose five check boxes drive check(), which keeps pendingFilter and five
 * flags marking the single selected box. When apply is tapped, GameHistoryFilterClickListener
 * receives the boxes and the dialog.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.callbacks.ErrorHandler;
import app.clicks.GameHistoryFilterClickListener;
import app.clicks.GameListAdapter;
import helpers.InputHelper;
import helpers.ProgressDialog;

/** The user's played games, with a filter dialog of five boxes (all, single, jodi, pana, sangam). */
public class GameHistory extends Screen {
    public RecyclerView list;
    public GameListAdapter filter;
    /**
     * Seeded from filter.mode each time the dialog opens, then changed by the boxes while the
     * dialog is open.
     */
    public int pendingFilter;
    public boolean firstChecked, secondChecked, thirdChecked, fourthChecked, fifthChecked;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_game_history);
        filter = new GameListAdapter(this, new ArrayList<>());
        InputHelper.setLayoutManager(1, list);
        list.setAdapter(filter);
        games.add(this, getString(R.string.filter), v -> showFilter());
        ProgressDialog pd = new ProgressDialog(this);
        pd.show();
        // The progress dialog is dismissed on the success path and also handed to ErrorHandler for
        // the failure path.
        post("game_history", null, r -> {
            pd.dismiss();
            JSONArray d = games.data(this, r);
            for (int i = 0; i < d.length(); i++) {
                JSONObject g = d.optJSONObject(i);
                filter.games.add(new String[]{g.optString("market"), g.optString("game"), g.optString("number"),
                        g.optString("amount"), g.optString("type"), g.optString("date")});
            }
            // One notify after the loop redraws all the appended rows at once.
            filter.notifyDataSetChanged();
        }, new ErrorHandler(this, 0, pd));
    }

    /** A box checked selects its filter (its unchecking: all); the apply button shows only that box checked. */
    void check(int i) {
        pendingFilter = i;
        firstChecked = i == 0;
        secondChecked = i == 1;
        thirdChecked = i == 2;
        fourthChecked = i == 3;
        fifthChecked = i == 4;
    }

    void showFilter() {
        // Starting from the adapter's current mode makes the boxes show the filter already
        // applied.
        check(filter.mode);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        AlertDialog d = new AlertDialog.Builder(this).setView(box).create();
        String[] names = getResources().getStringArray(R.array.filters);
        CheckBox[] c = new CheckBox[5];
        for (int i = 0; i < 5; i++) {
            final int f = i;
            c[i] = new CheckBox(this);
            c[i].setText(names[i]);
            c[i].setChecked(i == pendingFilter);
            // Checking box f selects f. Unchecking the selected box falls back to 0, and
            // unchecking any other box keeps the current choice. For example, with 3 selected,
            // unchecking 3 sets 0, while unchecking 1 leaves 3.
            c[i].setOnCheckedChangeListener((v, on) -> check(on ? f : f == pendingFilter ? 0 : pendingFilter));
            box.addView(c[i]);
        }
        TextView apply = new TextView(this, null, 0, R.style.B);
        apply.setText(R.string.filter);
        apply.setOnClickListener(new GameHistoryFilterClickListener(this, c[0], c[1], c[2], c[3], c[4], d));
        box.addView(apply);
        d.show();
    }
}
