/*
 * Family sangam betting screen. getFamily expands a pana into its family and uses pana() to put
 * digits in canonical order. Bets gathered in three parallel lists are totalled through
 * single_bet.refresh and submitted with single_bet.confirm.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import app.clicks.BetHistoryCallback;
import app.clicks.ClickHandler;

public class FamilySangam extends Screen implements BetHistoryCallback {
    public EditText firstInput, secondInput, amountInput;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    public ArrayList<String> numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.sangam);
        on(R.id.add, new ClickHandler(this, 7));
        on(R.id.submit, v -> single_bet.confirm(this, -1, numberList, amountList, typeList));
    }

    /**
     * The family of a pana: every pana made by swapping any of its digits for its cut (digit + 5),
     * digits ascending with 0 last. The pana itself comes first; anything else has none (empty).
     */
    public static String[] getFamily(String number) {
        Set<String> family = new LinkedHashSet<>();
        // Only three digits already in canonical order qualify. For example, "123" qualifies,
        // while "321" or "12" return an empty array.
        if (number.matches("\\d{3}") && number.equals(pana(number))) {
            // Each of the 8 masks picks a subset of the three positions to cut. For example, for
            // "128", mask 5 cuts positions 0 and 2, giving "623", which is stored as pana "236".
            for (int m = 0; m < 8; m++) {
                char[] c = number.toCharArray();
                for (int i = 0; i < 3; i++) {
                    if ((m >> i & 1) == 1) c[i] = (char) ('0' + (c[i] - '0' + 5) % 10);
                }
                // The LinkedHashSet drops repeats and keeps mask order, so mask 0 puts the pana
                // itself first.
                family.add(pana(new String(c)));
            }
        }
        return family.toArray(new String[0]);
    }

    static String pana(String number) {
        // ':' sorts after '9', so 0 goes last
        char[] c = number.replace('0', ':').toCharArray();
        Arrays.sort(c);
        return new String(c).replace(':', '0');
    }

    @Override
    public void onBetDeleted(int position) {
        // The totals are rebuilt from the whole lists, whatever the position.
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
