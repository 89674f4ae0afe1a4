/*
 * Crossing jodi betting screen. addDigitBets pairs one digit with every checked digit box and
 * appends one bet per pair to three parallel lists, then rebuilds the bet list view and the
 * totals. Submit passes the same lists to single_bet.confirm.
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

import app.clicks.BetHistoryAdapter;
import app.clicks.BetHistoryCallback;
import app.clicks.ClickHandler;

import helpers.InputHelper;

public class CrossingJodi extends Screen implements BetHistoryCallback {
    public EditText amountInput;
    public CompoundButton digit0Check, digit1Check, digit2Check, digit3Check, digit4Check, digit5Check, digit6Check, digit7Check, digit8Check, digit9Check;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    /**
     * These lists run in parallel: entry i of each one describes the same bet, so every add
     * appends to all three.
     */
    public ArrayList<String> numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.crossingjodi);
        on(R.id.add, new ClickHandler(this, 4));
        on(R.id.submit, v -> single_bet.confirm(this, -1, numberList, amountList, typeList));
    }

    /** Crosses digit with every checked digit: one jodi each at the typed amount. */
    public void addDigitBets(String digit) {
        // The array order maps index i to the box for digit i, so each jodi is the given digit
        // followed by i. For example, digit "3" with boxes 2 and 7 checked adds "32" and "37".
        CompoundButton[] c = {digit0Check, digit1Check, digit2Check, digit3Check, digit4Check, digit5Check, digit6Check, digit7Check, digit8Check, digit9Check};
        for (int i = 0; i < 10; i++) {
            if (c[i].isChecked()) {
                numberList.add(digit + i);
                // The amount text is copied exactly as typed into every bet added in this call.
                amountList.add(amountInput.getText().toString());
                typeList.add("");
            }
        }
        InputHelper.setLayoutManager(1, betsRecycler);
        betsRecycler.setAdapter(new BetHistoryAdapter(numberList, amountList, typeList, this));
        // onBetDeleted ignores its position, so -1 only reuses it to recompute the totals after
        // the add.
        onBetDeleted(-1);
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
