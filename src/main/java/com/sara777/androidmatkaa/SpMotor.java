/*
 * SP motor betting screen. validNumbers comes from the "list" extra, and addPanas turns the typed
 * digits into every pana from it whose digits all appear in the input. Add tags those bets OPEN or
 * CLOSE by session, refuses open bets when "open_av" is not "1", and rebuilds the list and totals.
 * Submit joins the types and passes the lists to single_bet.confirm with 6.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickHandler;
import app.clicks.AppConfig;
import app.clicks.BetHistoryAdapter;
import app.clicks.BetHistoryCallback;

import helpers.InputHelper;

/** SP motor: the typed digits give every pana of the list made of them. */
public class SpMotor extends Screen implements BetHistoryCallback {
    public EditText numberInput, amountInput;
    public RecyclerView betsRecycler;
    public View sessionIndicator, summaryLayout;
    public TextView totalBidsView, submitButton, openTab, closeTab;
    public ArrayList<String> validNumbers, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String openAvailable, numbers, types, game, market;
    public int session, totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.spmotor);
        validNumbers = list();
        game = extra("game");
        market = extra("market");
        // A missing open_av extra counts as open bidding allowed.
        openAvailable = extra("open_av").isEmpty() ? "1" : extra("open_av");
        on(R.id.openTab, new app.clicks.ClickHandler(this, 13));
        on(R.id.closeTab, new ClickHandler(14, this));
        on(R.id.add, v -> {
            // no open bets while open bidding is closed
            if ((session != 0 || openAvailable.equals("1"))
                    && addPanas(numberInput, amountInput, validNumbers, session == 0 ? "OPEN" : "CLOSE", numberList, amountList, typeList)) {
                InputHelper.setLayoutManager(1, betsRecycler);
                betsRecycler.setAdapter(new BetHistoryAdapter(numberList, amountList, typeList, this));
                // null is passed here where the other screens pass their total amount view.
                totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, null);
            }
        });
        on(R.id.submitButton, v -> {
            // types holds the comma-joined types, for example "OPEN,OPEN,CLOSE" for three bets.
            types = TextUtils.join(",", typeList);
            single_bet.confirm(this, 6, numberList, amountList, typeList);
        });
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, null);
    }

    /** Adds each pana of valid whose digits all occur in the typed digits, at the amount; false (and the field's error) if none or the amount is out of range. */
    public static boolean addPanas(EditText in, EditText amount, List<String> valid, String type, List<String> n, List<String> a, List<String> t) {
        String d = in.getText().toString();
        ArrayList<String> m = new ArrayList<>();
        // A pana matches when each of its digits occurs somewhere in the typed text. For example,
        // typed "1238" matches "123" and "128" but not "145", and a repeated digit such as in
        // "112" needs only one 1 typed. Empty input matches nothing.
        for (String p : valid) if (!d.isEmpty() && p.chars().allMatch(c -> d.indexOf(c) >= 0)) m.add(p);
        if (m.isEmpty()) {
            in.setError(in.getContext().getString(R.string.txt_enter_valid_number));
        } else if (InputHelper.isEmpty(amount) || InputHelper.parseInt(amount) < AppConfig.minAmount || InputHelper.parseInt(amount) > AppConfig.maxAmount) {
            amount.setError(in.getContext().getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
        } else {
            // Every matched pana gets its own bet at the same amount and type, which keeps the
            // three lists aligned.
            for (String p : m) {
                n.add(p);
                a.add(amount.getText().toString());
                t.add(type);
            }
            // Both fields are cleared only on success, so a rejected entry stays in place for
            // correction.
            in.setText("");
            amount.setText("");
            return true;
        }
        return false;
    }
}
