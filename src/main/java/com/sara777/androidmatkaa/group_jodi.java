/*
 * Group jodi screen with open and close tabs. lockCase 10 is set before the layout. The tabs go to
 * two ClickHandler cases, and add and submit use single_bet's shared add, refresh and confirm.
 * Each bet is typed OPEN or CLOSE by session.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.util.ArrayList;

import app.clicks.BetHistoryCallback;

public class group_jodi extends Screen implements BetHistoryCallback {
    public TextView openTab, closeTab, totalBidsView, totalAmountView;
    public RecyclerView betsRecycler;
    public View submitLayout;
    /**
     * session 0, the default, tags new bets OPEN and any other value CLOSE; totalAmount is
     * refresh's last sum.
     */
    public int session, totalAmount;
    /**
     * From the open_av extra, which games.open sets to "1" when is_open is empty.
     */
    public String openAvailable;
    public ArrayList<String> numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 10;
        show(R.layout.group_jodi);
        openAvailable = extra("open_av");
        on(R.id.openTab, new app.clicks.ClickHandler(this, 20));
        on(R.id.closeTab, new app.click.ClickHandler(18, this));
        on(R.id.add, v -> {
            single_bet.add(this, session, numberList, amountList, typeList, betsRecycler);
            // Runs after every add, rejected ones included, so the bar and totals always match the
            // lists.
            totalAmount = single_bet.refresh(numberList, amountList, submitLayout, totalBidsView, totalAmountView);
        });
        // caseId -1 makes the confirm dialog submit the bets itself.
        on(R.id.submit, v -> single_bet.confirm(this, -1, numberList, amountList, typeList));
    }

    @Override
    public void onBetDeleted(int position) {
        totalAmount = single_bet.refresh(numberList, amountList, submitLayout, totalBidsView, totalAmountView);
    }
}
