/*
 * Single bet screen. onCreate loads the valid numbers and the game, then wires add, the two
 * session tabs and submit. numbers, amounts and types hold the pending bets by position, and after
 * a delete single_bet.refresh redraws the bar and returns the new sum.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.clicks.BetHistoryCallback;

/** Any listed number; the session tabs tag later bets OPEN or CLOSE. */
public class AllinOne extends Screen implements BetHistoryCallback {
    public EditText numberInput, amountInput;
    public RecyclerView betList;
    public View submitLayout;
    public TextView totalBidsView, totalAmountView, openTab, closeTab;
    public ArrayList<String> validNumbers, numbers = new ArrayList<>(), amounts = new ArrayList<>(), types = new ArrayList<>();
    public String game;
    public int session, amountSum;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.single_bet);
        validNumbers = list();
        game = extra("game");
        on(R.id.add, new ClickHandler(3, this));
        on(R.id.openTab, v -> {
            // session 0 is the open tab; light then highlights openTab against closeTab.
            session = 0;
            single_bet.light(openTab, closeTab);
        });
        // closeTab goes through app.clicks.ClickHandler kind 1 rather than a lambda like openTab.
        on(R.id.closeTab, new app.clicks.ClickHandler(this, 1));
        // Submit passes the three parallel lists to single_bet.confirm.
        on(R.id.submit, v -> single_bet.confirm(this, -1, numbers, amounts, types));
    }

    @Override
    public void onBetDeleted(int position) {
        amountSum = single_bet.refresh(numbers, amounts, submitLayout, totalBidsView, totalAmountView);
    }
}
