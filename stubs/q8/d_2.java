// Stands in for the Firebase app object: the running application, its data-collection setting and its event store.
package q8;

import android.content.Context;

import java.util.function.Supplier;

public class d_2 {
    static d_2 i;
    public final Context c;
    public final Supplier<j9.a_2> g;
    public final d6.o s;

    d_2(Context c) {
        this.c = c;
        j9.a_2 dataCollection = new j9.a_2();
        g = () -> dataCollection;
        s = new d6.o(c, "events.db", new d6.e(200));
    }

    /** The app of the running application (made again when the application changes). */
    public static synchronized d_2 b() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (i == null || i.c != app) i = new d_2(app);
        return i;
    }

    /** Checks that the app is not deleted; nothing deletes it here. */
    public void a() {
    }
}
