/*
 * View click listener that closes the given AlertDialog; kind does not change what it does.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

/** Closes the dialog. */
public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
