/*
 * Bulk jodi screen with open and close tabs. lockCase 11 is set before the layout. Back goes to
 * app.clicks ClickHandler 22. Add and submit go through single_bet.add and single_bet.confirm with
 * caseId -1, and the bets are kept in three parallel lists.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.BetHistoryCallback;

public class jodi_bulk extends Screen implements BetHistoryCallback {
    public TextView openButton, closeButton;
    public RecyclerView betList;
    /**
     * 0 until the close tab sets it to 1; single_bet.add types bets OPEN for 0 and CLOSE
     * otherwise.
     */
    public int session;
    public String openAvailable;
    public ArrayList<String> numbers = new ArrayList<>(), amounts = new ArrayList<>(), types = new ArrayList<>();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 11;
        show(R.layout.jodi_bulk);
        openAvailable = extra("open_av");
        // The open tab goes to app.click ClickHandler 19, while the close tab below is handled
        // inline.
        on(R.id.openButton, new app.click.ClickHandler(19, this));
        on(R.id.closeButton, v -> {
            session = 1;
            // Lights close and dims open, matching the tab that set session.
            single_bet.light(closeButton, openButton);
        });
        on(R.id.back, new app.clicks.ClickHandler(this, 22));
        on(R.id.add, v -> single_bet.add(this, session, numbers, amounts, types, betList));
        on(R.id.submit, v -> single_bet.confirm(this, -1, numbers, amounts, types));
    }

    // No count or total views here: the rows are all there is to follow.
    @Override
    public void onBetDeleted(int position) {
    }
}
