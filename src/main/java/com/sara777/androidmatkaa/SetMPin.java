/*
 * Lock screen variant that, on finishing, opens the home screen once an mpin has been stored.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;

// The lock screen with no PIN stored: the first 4 digits become the PIN, then the app opens.
public class SetMPin extends LockScreen {
    @Override
    public void finish() {
        if (!prefs.getString("mpin", "").equals("")) startActivity(new Intent(this, MainActivity.class));
        super.finish();
    }
}
