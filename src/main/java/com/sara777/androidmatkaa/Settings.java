/*
 * Settings screen. The result switch is restored from the "result" preference and then wired to
 * TopicToggleListener case 2, and passbook runs click handler case 13.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.lucky9.R;

import app.clicks.ToggleHost;
import app.clicks.TopicToggleListener;

/** Settings: the "result" notifications switch and the way to the passbook. */
public class Settings extends Screen implements ToggleHost {
    public CompoundButton resultSwitch;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.settings);
        // The switch shows the recorded subscription before its listener is set.
        resultSwitch.setChecked(prefs().getBoolean("result", false));
        resultSwitch.setOnCheckedChangeListener(new TopicToggleListener(this, 2));
        on(R.id.passbook, new app.click.ClickHandler(13, this));
    }
}
