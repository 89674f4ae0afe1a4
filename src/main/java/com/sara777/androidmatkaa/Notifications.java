/*
 * Notifications page set up entirely by games.page with its title string.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

public class Notifications extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_notifications);
    }
}
