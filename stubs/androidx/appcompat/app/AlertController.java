// Stand-in for AppCompat's AlertController: holds the dialog params the builder fills.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context context;
        public CharSequence title;
        /** message */
        public CharSequence f;
        /** positive button text and listener */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** negative button text and listener */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** cancelable */
        public boolean k = true;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
