/*
 * Sangam bet screen on R.layout.sangam. Add goes to ClickHandler case 19, and halfsangam replaces
 * that binding. Submit calls single_bet.confirm with caseId -1, so the confirm dialog places the
 * bets itself through BetSubmitter. The three parallel lists hold one entry per bet, and deletes
 * recount the total through single_bet.refresh.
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
import app.clicks.ClickHandler;

public class fullsangam extends Screen implements BetHistoryCallback {
    public EditText firstInput, secondInput, amountInput;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    /**
     * validPanas is set in onCreate; the other three lists grow together, one entry per bet.
     */
    public ArrayList<String> validPanas, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.sangam);
        validPanas = list();
        on(R.id.add, new ClickHandler(this, 19));
        // confirm returns at once when numberList is empty, so submit with no bets does nothing.
        on(R.id.submit, v -> single_bet.confirm(this, -1, numberList, amountList, typeList));
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
