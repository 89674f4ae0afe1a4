/*
 * Keeps fullsangam's layout, lists and submit, and relabels the two inputs for the side chosen by
 * the type extra. It also binds add again to ClickHandler case 21. games.open passes type "0" or
 * "1" from its "50 halfsangam" and "51 halfsangam" entries.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

import app.clicks.ClickHandler;

/** fullsangam with a digit on one side: the "type" extra tells which side takes the pana. */
public class halfsangam extends fullsangam {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // type "1": open digit with close pana; otherwise open pana with close digit
        boolean digitFirst = extra("type").equals("1");
        firstInput.setHint(digitFirst ? R.string.b2_open_digit : R.string.b2_open_pana);
        secondInput.setHint(digitFirst ? R.string.b2_close_pana : R.string.b2_close_digit);
        // Registered after super.onCreate, so it follows fullsangam's case 19 binding on the same
        // view.
        on(R.id.add, new ClickHandler(this, 21));
    }
}
