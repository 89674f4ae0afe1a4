/*
 * Shows an exit confirmation for the host screen. Cancel just closes the dialog, while the
 * positive button goes to ExitDialogClickListener, which gets this owner and reaches host through
 * it.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;

import com.lucky9.R;

/** The exit confirmation of a root screen; its OK button finishes the screen. */
public class ExitDialogOwner {
    public final Activity host;

    public ExitDialogOwner(Activity host) {
        this.host = host;
    }

    public void show() {
        new AlertDialog.Builder(host).setMessage(R.string.txt_exit_confirm)
                .setPositiveButton(R.string.exit, new ExitDialogClickListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
