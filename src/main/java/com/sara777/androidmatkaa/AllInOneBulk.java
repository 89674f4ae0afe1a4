/*
 * Bulk bet screen. onCreate loads the valid numbers and the game, market and open_av extras, then
 * wires add and submit to the two ClickHandler classes. Pending bets live in numberList,
 * amountList and typeList, and after a delete single_bet.refresh updates the summary and the
 * total.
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

/** Numbers of any length; adds only while the open session is available. */
public class AllInOneBulk extends Screen implements BetHistoryCallback {
    public EditText numberInput, amountInput;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    /**
     * The three bet lists are parallel: index i of each list is one bet.
     */
    public ArrayList<String> validNumbers, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String openAvailable, numbers, types, game, market;
    public int selectedSession, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.allinonebulk);
        validNumbers = list();
        game = extra("game");
        market = extra("market");
        openAvailable = extra("open_av");
        // app.clicks.ClickHandler and app.click.ClickHandler are different classes that take their
        // arguments in opposite orders, (host, kind) and (kind, host).
        on(R.id.add, new app.clicks.ClickHandler(this, 0));
        on(R.id.submit, new ClickHandler(2, this));
    }

    @Override
    public void onBetDeleted(int position) {
        // refresh returns the new total, which is kept in totalAmount.
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
