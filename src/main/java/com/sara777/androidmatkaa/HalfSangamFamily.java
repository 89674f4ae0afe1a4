/*
 * Half sangam family screen. validNumbers comes from the "list" extra, and families come from
 * FamilySangam.getFamily. Bets collected in three parallel lists are totalled through
 * single_bet.refresh and submitted with single_bet.confirm.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.click.ClickHandler;
import app.clicks.BetHistoryCallback;

public class HalfSangamFamily extends Screen implements BetHistoryCallback {
    public EditText firstInput, secondInput, amountInput;
    public Spinner sessionSpinner;
    public RecyclerView betList;
    public View submitLayout;
    public TextView totalBidsView, totalAmountView;
    public ArrayList<String> validNumbers, numbers = new ArrayList<>(), amounts = new ArrayList<>(), types = new ArrayList<>();
    public int amountSum;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // lockCase 2 makes Screen.onResume raise the lock prompt with this screen's dialog case.
        lockCase = 2;
        show(R.layout.halfsangamfamily);
        // list() returns a new empty list when the extra is absent, so validNumbers is never null
        // after onCreate.
        validNumbers = list();
        on(R.id.add, new ClickHandler(8, this));
        on(R.id.submit, v -> single_bet.confirm(this, -1, numbers, amounts, types));
    }

    /** The family of a pana, as FamilySangam.getFamily gives it. */
    public String[] expandNumbers(String number) {
        return FamilySangam.getFamily(number);
    }

    @Override
    public void onBetDeleted(int position) {
        amountSum = single_bet.refresh(numbers, amounts, submitLayout, totalBidsView, totalAmountView);
    }
}
