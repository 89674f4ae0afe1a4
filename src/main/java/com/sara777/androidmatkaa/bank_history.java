/*
 * Bank history page: sets lockCase 8 before building the shared page through games.page.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

public class bank_history extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 8;
        games.page(this, R.string.t_bank_history);
    }
}
