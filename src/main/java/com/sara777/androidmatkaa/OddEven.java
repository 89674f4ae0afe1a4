/*
 * Odd/even betting screen. The open and close tabs set session to 0 or 1 and then run the shared
 * handlers for case 10, while add and submit go through BetConfirmListener cases 1 and 0. Bets
 * live in three parallel lists whose totals onBetDeleted recomputes.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.clicks.BetConfirmListener;
import app.clicks.BetHistoryCallback;

/** All odd or all even digits at one amount. */
public class OddEven extends Screen implements BetHistoryCallback {
    public EditText amountInput;
    public CompoundButton oddOption;
    public RecyclerView bidList;
    public View submitLayout;
    public TextView totalBidsView, totalAmountView, openTab, closeTab;
    public ArrayList<String> numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String numbers, types, game, market;
    /**
     * session stays 0, the open session, until a tab is tapped.
     */
    public int session, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.oddeven);
        game = extra("game");
        market = extra("market");
        // the tabs restyle through the shared handlers and set the session the bets are tagged by
        ClickHandler open = new ClickHandler(10, this);
        app.clicks.ClickHandler close = new app.clicks.ClickHandler(this, 10);
        on(R.id.openTab, v -> {
            // Set before the handler runs, so anything the handler reads already has the new
            // session.
            session = 0;
            open.onClick(v);
        });
        on(R.id.closeTab, v -> {
            session = 1;
            close.onClick(v);
        });
        on(R.id.add, new BetConfirmListener(this, 1));
        on(R.id.submit, new BetConfirmListener(this, 0));
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, submitLayout, totalBidsView, totalAmountView);
    }
}
