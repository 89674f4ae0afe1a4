package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.ClickHandler;

/** Chosen digits give the SP/DP panas of the list (SpMotor.addPanas). */
public class choice_pana_spdp extends Screen {
    public EditText numberInput, amountInput;
    public TextView totalBidsView, totalAmountView;
    public ArrayList<String> validNumbers, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public String numbersJoined, typesJoined, game, market;
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.single_panna_bulk);
        validNumbers = list();
        game = extra("game");
        market = extra("market");
        on(R.id.add, v -> {
            if (SpMotor.addPanas(numberInput, amountInput, validNumbers, extra("open_av").equals("0") ? "CLOSE" : "OPEN", numberList, amountList, typeList))
                totalAmount = single_bet.refresh(numberList, amountList, findViewById(R.id.submit), totalBidsView, totalAmountView);
        });
        on(R.id.submit, new ClickHandler(this, 17));
    }
}
