/*
 * Collects panna bets from typed digits. Each Add tap passes both inputs and the three lists to
 * SpMotor.addPanas, and only when it reports success does single_bet.refresh recount the bids and
 * total and store that total. Submit first joins the types with commas, then hands the lists to
 * single_bet.confirm.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lucky9.R;

import java.util.ArrayList;

/** Panas of the list made of the typed digits (SpMotor.addPanas); submitted through its own confirm dialog. */
public class single_panna_bulk extends Screen {
    public EditText numberInput, amountInput;
    public TextView totalBidsView, totalAmountView;
    /**
     * numberList, amountList and typeList are parallel, so index i of each describes the same bet;
     * change them together or the submitted rows mismatch.
     */
    public ArrayList<String> validNumbers, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String numbers, types, game, market;
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.single_panna_bulk);
        validNumbers = list();
        game = extra("game");
        market = extra("market");
        on(R.id.add, v -> {
            // The session is read on every tap: only an open_av of exactly "0" tags the added
            // pannas CLOSE, and any other value tags them OPEN.
            if (SpMotor.addPanas(numberInput, amountInput, validNumbers, extra("open_av").equals("0") ? "CLOSE" : "OPEN", numberList, amountList, typeList))
                totalAmount = single_bet.refresh(numberList, amountList, findViewById(R.id.submit), totalBidsView, totalAmountView);
        });
        on(R.id.submit, v -> {
            types = TextUtils.join(",", typeList);
            single_bet.confirm(this, 15, numberList, amountList, typeList);
        });
    }
}
