/*
 * Reuses single_panna_bulk unchanged except for submit, which is bound to ClickHandler case 17
 * after super.onCreate, so it is the last listener set on that view.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

/** single_panna_bulk whose confirm checks the balance first (app.clicks.ClickHandler case 17). */
public class choice_pana_spdp extends single_panna_bulk {
    public String numbersJoined, typesJoined;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        on(R.id.submit, new ClickHandler(this, 17));
    }
}
