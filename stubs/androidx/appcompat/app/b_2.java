// Stand-in for AppCompat's AlertDialog and its Builder: builds a platform AlertDialog from the params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b_2 extends android.app.AlertDialog {
    b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public a_2 setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public b_2 create() {
            b_2 dialog = new b_2(a.context);
            dialog.setTitle(a.title);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            dialog.setCancelable(a.k);
            return dialog;
        }
    }
}
