/*
 * My bids page: sets lockCase 12 before building the shared page through games.page.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

public class my_bids extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        lockCase = 12;
        games.page(this, R.string.t_my_bids);
    }
}
