/*
 * A spinner-only dialog that stays up until its owner closes it.
 */
package helpers;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while a request runs. */
public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back and outside taps cannot close it, so the owner must call dismiss when its request
        // ends.
        setCancelable(false);
    }
}
