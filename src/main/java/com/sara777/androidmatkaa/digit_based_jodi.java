/*
 * Jodi bet screen for digit input. Add goes to app.clicks ClickHandler case 18 and submit to
 * app.click ClickHandler 16. Bets live in three parallel lists, one entry per bet. A deleted row
 * makes single_bet.refresh recount the bar, count and total from those lists.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.BetHistoryCallback;

public class digit_based_jodi extends Screen implements BetHistoryCallback {
    public EditText firstDigitInput, secondDigitInput, amountInput;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    /**
     * jodiList is set in onCreate; the other three start empty and must keep the same length,
     * index i of each describing one bet.
     */
    public ArrayList<String> jodiList, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String game, market, numbersJoined, typesJoined;
    /**
     * totalAmount holds the sum single_bet.refresh last returned.
     */
    public int selectedSession, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.digit_based_jodi);
        jodiList = list();
        game = extra("game");
        market = extra("market");
        on(R.id.add, new app.clicks.ClickHandler(this, 18));
        on(R.id.submit, new app.click.ClickHandler(16, this));
    }

    @Override
    public void onBetDeleted(int position) {
        // Recomputed from the whole lists rather than adjusted by the deleted row, so the totals
        // cannot drift from what is listed.
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
