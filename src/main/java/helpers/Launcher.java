/*
 * Fixes the host and request code once, so every launch through one Launcher returns under the
 * same code for the host to tell apart.
 */
package helpers;

import android.app.Activity;
import android.content.Intent;

/** Starts a screen for a result that comes back to the host's onActivityResult. */
public final class Launcher {
    public final Activity host;
    public final int requestCode;

    public Launcher(Activity host, int requestCode) {
        this.host = host;
        this.requestCode = requestCode;
    }

    public void launch(Intent intent) {
        host.startActivityForResult(intent, requestCode);
    }
}
