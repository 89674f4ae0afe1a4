/*
 * Opens the transactions page, with lockCase set first as on other locked screens.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

public class transactions extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 17;
        games.page(this, R.string.t_transactions);
    }
}
