/*
 * Red bracket betting screen. It reads the "market" extra, sends add to case 11 of the app.clicks
 * handler and submit to case 11 of the app.click handler, and keeps bets in three parallel lists
 * whose totals onBetDeleted recomputes.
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

import app.clicks.BetHistoryCallback;

public class RedBracket extends Screen implements BetHistoryCallback {
    public EditText amountInput;
    public CompoundButton halfBracketCheck;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    public ArrayList<String> numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String market, numbersJoined, typesJoined;
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.redbracket);
        // extra() gives "" when no market was passed.
        market = extra("market");
        on(R.id.add, new app.clicks.ClickHandler(this, 11));
        on(R.id.submit, new app.click.ClickHandler(11, this));
    }

    @Override
    public void onBetDeleted(int position) {
        // The position is ignored, and the totals are rebuilt from the whole lists.
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
