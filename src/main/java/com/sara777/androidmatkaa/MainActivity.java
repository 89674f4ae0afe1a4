/*
 * Home screen. It binds the layout, wires the bell and logout buttons, and adds one button per
 * section in order. Each resume reloads the "result" switch from preferences and posts "profile"
 * to store the returned wallet balance through AppConfig.saveBalance. Back press and logout both
 * use ask() to show the shared message dialog and leave the caller to wire its close button.
 */
package com.sara777.androidmatkaa;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lucky9.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.AppConfig;
import app.clicks.DialogClickListener;
import app.clicks.NotificationsClickListener;
import app.clicks.ToggleHost;
import app.clicks.TopicToggleListener;

import helpers.ViewHelper;

/** Home hub: the result notifications switch and a button for each section. */
public class MainActivity extends Screen implements ToggleHost {
    public CompoundButton resultSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(R.layout.main_activity);
        on(R.id.bell, new NotificationsClickListener(this));
        on(R.id.logout, v -> {
            AlertDialog dialog = ask(R.string.txt_logout_confirm, R.string.logout);
            // findViewById on the dialog finds the button because ask() has already shown it.
            dialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(dialog, this));
        });
        // The order must match the R.array.sections labels, since index i pairs targets[i] with
        // labels[i]. A labels array shorter than targets would throw inside the loop.
        Intent[] targets = {new Intent(this, bazar.class), new Intent(this, bazar.class).putExtra("type", "starline"),
                new Intent(this, DelhiJodiMarkets.class), new Intent(this, GameHistory.class), new Intent(this, Wallet.class),
                new Intent(this, deposit_money.class), new Intent(this, withdraw.class), new Intent(this, WithdrawDetails.class),
                new Intent(this, profile.class),
                new Intent(this, ChatList.class), new Intent(this, Settings.class), new Intent(this, Videos.class),
                new Intent(this, rate.class), new Intent(this, earn.class), new Intent(this, DepositHistory.class),
                new Intent(this, transactions.class), new Intent(this, bank_history.class), new Intent(this, SpDpTp.class),
                new Intent(this, LockScreenReset.class)};
        String[] labels = getResources().getStringArray(R.array.sections);
        for (int i = 0; i < targets.length; i++) {
            // The lambda cannot capture the changing i, so each iteration captures its own intent
            // in a local.
            Intent target = targets[i];
            games.add(this, labels[i], v -> startActivity(target));
        }
    }

    /** Each time the hub shows: the stored topic state (without toggling the topic) and the server's balance. */
    @Override
    protected void onResume() {
        super.onResume();
        // The listener is removed before setChecked, so restoring the stored value does not fire
        // TopicToggleListener; it is attached again afterwards.
        resultSwitch.setOnCheckedChangeListener(null);
        resultSwitch.setChecked(prefs().getBoolean("result", false));
        resultSwitch.setOnCheckedChangeListener(new TopicToggleListener(this, 1));
        post("profile", null, r -> {
            try {
                JSONObject o = new JSONObject(r);
                // The balance is saved only when success is "1"; any other reply, or one that
                // fails to parse, changes nothing.
                if (o.getString("success").equals("1")) AppConfig.saveBalance(this, o.getString("wallet"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, null);
    }

    @Override
    public void onBackPressed() {
        AlertDialog dialog = ask(R.string.txt_exit_confirm, R.string.exit);
        // Case 3 of DialogClickListener handles the exit button.
        dialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(this, 3, dialog));
    }

    /** Shows a question whose button the caller wires. */
    private AlertDialog ask(int message, int button) {
        View view = LayoutInflater.from(this).inflate(R.layout.msg_dialog_error, null);
        ((TextView) view.findViewById(R.id.msg)).setText(message);
        ((TextView) view.findViewById(R.id.close)).setText(button);
        AlertDialog dialog = ViewHelper.createDialog(new AlertDialog.Builder(this), view, true);
        // The dialog is shown before it is returned, so callers can find the close button in its
        // view.
        dialog.show();
        return dialog;
    }
}
