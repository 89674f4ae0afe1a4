/*
 * PIN entry screen. It reads the "origin" extra and the stored "mpin", and hands digit entry to a
 * PinTextWatcher built on this screen.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.lucky9.R;

import app.clicks.PinTextWatcher;

public class LockScreen extends Screen {
    public EditText pinInput;
    public SharedPreferences prefs;
    public String origin;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // SetMPin.finish reads the stored PIN through this field, so it is set before anything
        // here can finish.
        prefs = prefs();
        origin = extra("origin");
        // Started to open the app with no PIN set yet: set one first.
        if (!origin.equals("") && prefs.getString("mpin", "").equals("")) {
            startActivity(new Intent(this, SetMPin.class));
            finish();
            return;
        }
        show(R.layout.lock_screen);
        pinInput.addTextChangedListener(new PinTextWatcher(this));
    }
}
