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

public class halfsangam extends Screen implements BetHistoryCallback {
    public EditText firstInput, secondInput, amountInput;
    public RecyclerView betsRecycler;
    public View summaryLayout;
    public TextView totalBidsView, totalAmountView;
    public ArrayList<String> validPanas, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    public int totalAmount;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.sangam);
        validPanas = list();
        // type "1": open digit with close pana; otherwise open pana with close digit
        boolean digitFirst = extra("type").equals("1");
        firstInput.setHint(digitFirst ? R.string.b2_open_digit : R.string.b2_open_pana);
        secondInput.setHint(digitFirst ? R.string.b2_close_pana : R.string.b2_close_digit);
        on(R.id.add, new ClickHandler(this, 21));
        on(R.id.submit, v -> single_bet.confirm(this, -1, numberList, amountList, typeList));
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, summaryLayout, totalBidsView, totalAmountView);
    }
}
