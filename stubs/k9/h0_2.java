// Stands in for Firebase Messaging's service request: an intent and the task that ends it.
package k9;

import android.content.Intent;

public class h0_2 {
    public static class a_2 {
        public final Intent a;
        public final i7.i_2<Void> b = new i7.i_2<>();

        a_2(Intent intent) {
            a = intent;
        }
    }
}
