/*
 * Earn page: the shared page, with back registered again to app.click ClickHandler 17 after
 * games.page registered case 8.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import com.lucky9.R;

public class earn extends Screen {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        games.page(this, R.string.t_earn);
        on(R.id.back, new app.click.ClickHandler(17, this));
    }
}
