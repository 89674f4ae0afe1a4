// Stand-in for AppCompat's AlertController: holds the dialog params the builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AppCompat's AlertController also builds the dialog's views; here only params remain.
 */
public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
