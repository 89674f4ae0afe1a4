/*
 * Bulk single-digit screen: each of ten fields holds the amount for its digit. Every edit rebuilds
 * the bet lists from all ten fields. The selected tab sets every bet to OPEN or CLOSE.
 * MainBulkClickListener cases 0 to 3 handle the game and tab controls. Submit passes the lists to
 * single_bet.confirm with caseId -1. openGame restarts the screen for another game, and
 * changeSession drives the tabs by number.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lucky9.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.clicks.MainBulkClickListener;

/** Ten inputs, each the amount on its digit, under an open and a close tab. */
public class main_bulk extends Screen implements TextWatcher {
    public TextView firstTab, secondTab, betCountText, totalAmountText;
    /**
     * inputFieldN is the amount for digit N; fields() keeps that order.
     */
    public EditText inputField0, inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9;
    public View submitBar;
    public ArrayList<String> betNumbers = new ArrayList<>(), betAmounts = new ArrayList<>(), betTypes = new ArrayList<>();
    public String openFlag;
    /**
     * selectedTab 0 types bets OPEN, any other value CLOSE; totalAmount is the sum refresh last
     * returned.
     */
    public int selectedTab, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.main_bulk);
        openFlag = extra("open_av");
        on(R.id.game6, new MainBulkClickListener(this, 0));
        on(R.id.firstTab, new MainBulkClickListener(this, 1));
        on(R.id.secondTab, new MainBulkClickListener(this, 2));
        on(R.id.game3, new MainBulkClickListener(this, 3));
        on(R.id.session2, new ClickHandler(21, this));
        // This screen is the one watcher for all ten fields; afterTextChanged rescans every field,
        // so it does not need to know which one changed.
        for (EditText field : fields()) field.addTextChangedListener(this);
        on(R.id.submit, v -> single_bet.confirm(this, -1, betNumbers, betAmounts, betTypes));
    }

    EditText[] fields() {
        // A new array on each call; its index is the digit, 0 to 9.
        return new EditText[]{inputField0, inputField1, inputField2, inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9};
    }

    /** The bets are the digits whose field holds an amount, typed by the selected tab. */
    @Override
    public void afterTextChanged(Editable s) {
        // Cleared and rebuilt rather than patched, so a field that was emptied leaves no stale bet
        // behind.
        betNumbers.clear();
        betAmounts.clear();
        betTypes.clear();
        EditText[] fields = fields();
        for (int digit = 0; digit < fields.length; digit++) {
            String amount = fields[digit].getText().toString();
            // Empty fields are skipped: 50 in field 3 and 20 in field 7 give numbers [3, 7],
            // amounts [50, 20], total 70.
            if (amount.isEmpty()) continue;
            betNumbers.add(String.valueOf(digit));
            betAmounts.add(amount);
            // Every bet takes the type of the tab selected at the time of the edit.
            betTypes.add(selectedTab == 0 ? "OPEN" : "CLOSE");
        }
        totalAmount = single_bet.refresh(betNumbers, betAmounts, submitBar, betCountText, totalAmountText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Reopens this screen for the given game, with the same market, list and timing. */
    public void openGame(String game) {
        // Copies the current intent so market, list and timing extras carry over, and replaces
        // only game.
        startActivity(new Intent(getIntent()).putExtra("game", game));
        // Finished so that back from the new screen does not land on the old game.
        finish();
    }

    /** Session "1" or "2" selects the first or second tab, as the tabs themselves do. */
    public void changeSession(String session) {
        // parseInt throws on anything that is not a number; onClick receives a null view, so the
        // listener's tab cases must not use their view.
        new MainBulkClickListener(this, Integer.parseInt(session)).onClick(null);
    }
}
