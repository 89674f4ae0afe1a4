/*
 * Single-number bet screen, plus static helpers that the other bet screens share. A bet is one
 * entry in each of three parallel lists: number, amount and OPEN or CLOSE. add checks the inputs
 * and appends, and refresh updates the bar and totals and returns the sum. confirm shows the
 * dialog, which hands submit to DialogClickListener or sends the bets through BetSubmitter.
 * Screens call add, then refresh, and confirm on submit; the list adapter receives the host as its
 * BetHistoryCallback.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.click.ClickHandler;
import app.clicks.AppConfig;
import app.clicks.BetConfirmAdapter;
import app.clicks.BetHistoryAdapter;
import app.clicks.BetSubmitter;
import app.clicks.BetHistoryCallback;
import app.clicks.DialogClickListener;
import app.clicks.DialogDismissListener;

import helpers.InputHelper;
import helpers.ViewHelper;

/** One number at a time, tagged by the session tab; also holds the confirm dialog and totals the bet screens share. */
public class single_bet extends Screen implements BetHistoryCallback {
    public EditText numberInput, amountInput;
    public RecyclerView betList;
    public View submitLayout;
    public TextView totalBidsView, totalAmountView, openTab, closeTab;
    /**
     * validNumbers is set in onCreate; the three bet lists start empty and always keep the same
     * length.
     */
    public ArrayList<String> validNumbers, numberList = new ArrayList<>(), amountList = new ArrayList<>(), typeList = new ArrayList<>();
    /**
     * types is typeList joined by commas, refreshed on each submit.
     */
    public String numbers, types, game, market;
    /**
     * session 0, the default, is the open tab; amountSum is refresh's last total.
     */
    public int session, amountSum;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.single_bet);
        validNumbers = list();
        game = extra("game");
        market = extra("market");
        on(R.id.add, new ClickHandler(24, this));
        // The open tab resets session to 0 and lights itself; the close tab is handled by
        // app.clicks ClickHandler 26.
        on(R.id.openTab, v -> {
            session = 0;
            light(openTab, closeTab);
        });
        on(R.id.closeTab, new app.clicks.ClickHandler(this, 26));
        on(R.id.submit, v -> {
            types = TextUtils.join(",", typeList);
            // caseId 14: the dialog's submit goes to DialogClickListener case 14 instead of
            // BetSubmitter.
            confirm(this, 14, numberList, amountList, typeList);
        });
    }

    @Override
    public void onBetDeleted(int position) {
        amountSum = refresh(numberList, amountList, submitLayout, totalBidsView, totalAmountView);
    }

    /** Lights the picked session tab and dims the other, as the tab handlers do. */
    public static void light(TextView picked, TextView other) {
        // The picked tab gets the accent text on the round login background; the other gets white
        // text on gray.
        picked.setTextColor(picked.getContext().getColor(R.color.accent));
        picked.setBackgroundResource(R.drawable.login_button_round);
        other.setTextColor(other.getContext().getColor(R.color.md_white_1000));
        other.setBackgroundResource(R.drawable.button_gray_round);
    }

    /**
     * The add of a screen's number and amount inputs, as on this screen: a listed number and an amount
     * from AppConfig.minAmount to maxAmount, typed OPEN or CLOSE by the session, shown in the list with delete.
     */
    public static <S extends Screen & BetHistoryCallback> void add(S host, int session, ArrayList<String> n, ArrayList<String> a, ArrayList<String> t, RecyclerView list) {
        // Looked up by id on the host, so every screen that uses add needs views with
        // R.id.numberInput and R.id.amountInput.
        EditText number = host.findViewById(R.id.numberInput), amount = host.findViewById(R.id.amountInput);
        // The number must be in host.list() exactly as typed; against a jodi list from
        // games.list(1), "5" fails and "05" passes.
        if (!host.list().contains(number.getText().toString())) {
            number.setError(host.getString(R.string.txt_enter_valid_number));
        } else if (InputHelper.isEmpty(amount) || InputHelper.parseInt(amount) < AppConfig.minAmount || InputHelper.parseInt(amount) > AppConfig.maxAmount) {
            amount.setError(host.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
        } else {
            n.add(number.getText().toString());
            a.add(amount.getText().toString());
            // Session 0 means OPEN, any other value CLOSE.
            t.add(session == 0 ? "OPEN" : "CLOSE");
            InputHelper.setLayoutManager(1, list);
            // A new adapter over the same lists on every add, with the host as its delete
            // callback.
            list.setAdapter(new BetHistoryAdapter(n, a, t, host));
            // Cleared only on success, so a rejected entry stays in the inputs to be corrected.
            number.setText("");
            amount.setText("");
        }
    }

    /** Shows the bar, count and total of a bet list as the add paths do; returns the total. */
    public static int refresh(List<String> n, List<String> a, View bar, TextView count, TextView total) {
        // An empty list hides the bar.
        bar.setVisibility(n.isEmpty() ? View.GONE : View.VISIBLE);
        ViewHelper.showCount(n, new StringBuilder(), "", count);
        int sum = 0;
        // Each amount must parse as an int: "50" and "20" give 70.
        for (String s : a) sum += Integer.parseInt(s);
        // Screens without a total view pass null; the sum is still returned.
        if (total != null) InputHelper.showValue(new StringBuilder(), sum, "", total);
        return sum;
    }

    /**
     * The bet_confirm dialog (the error dialog when the balance is short, nothing with no bets).
     * Its submit runs DialogClickListener(host, caseId), or with caseId -1 places the bets itself.
     */
    public static void confirm(Screen host, int caseId, ArrayList<String> n, ArrayList<String> a, ArrayList<String> t) {
        // With no bets it returns before any balance check or dialog.
        if (n.isEmpty()) return;
        int total = 0;
        for (String s : a) total += Integer.parseInt(s);
        String market = host.extra("market");
        // A short balance swaps to the error layout, which wires only close and has no submit.
        boolean ok = AppConfig.hasBalance(host, total);
        View v = LayoutInflater.from(host).inflate(ok ? R.layout.bet_confirm : R.layout.msg_dialog_error, null);
        AlertDialog d = ViewHelper.createDialog(new AlertDialog.Builder(host), v, ok);
        // Cancel on the confirm layout, or close on the error layout, dismisses the dialog.
        v.findViewById(ok ? R.id.cancel : R.id.close).setOnClickListener(new DialogDismissListener(d, 0));
        // The title is the market, then today's date as dd-MMM-yyyy in the device locale; the
        // total row shows the bet count and the summed amount.
        if (ok) {
            ((TextView) v.findViewById(R.id.title)).setText(market + " - " + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date()));
            ((TextView) v.findViewById(R.id.total_amount)).setText(InputHelper.showCountNewBuilder(n, new StringBuilder(), "", v.findViewById(R.id.total_bid)).append(total).toString());
            ((TextView) v.findViewById(R.id.before_deduction)).setText(AppConfig.beforeDeduction(host));
            ((TextView) v.findViewById(R.id.after_deduction)).setText(AppConfig.afterDeduction(host, total));
            RecyclerView r = v.findViewById(R.id.recycler);
            InputHelper.setLayoutManager(1, r);
            // Lists every bet with its amount and type.
            r.setAdapter(new BetConfirmAdapter(n, a, t));
            // caseId 0 or above hands submit to DialogClickListener along with the dialog; -1
            // dismisses and posts the comma-joined lists with the game and market extras and an
            // empty last argument.
            v.findViewById(R.id.submit).setOnClickListener(caseId >= 0 ? new DialogClickListener(host, caseId, d) : x -> {
                d.dismiss();
                BetSubmitter.submit(host, TextUtils.join(",", n), TextUtils.join(",", a), TextUtils.join(",", t), host.extra("game"), market, "");
            });
        }
        // Transparent window background so the layout's own shape shows, for both layouts.
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.show();
    }
}
