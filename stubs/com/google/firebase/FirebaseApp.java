// Stands in for the Firebase app object: the running application, its data-collection setting and its event store.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.internal.DataCollectionConfigStorage;

import java.util.function.Supplier;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;

public class FirebaseApp {
    static FirebaseApp instance;
    public final Context applicationContext;
    public final Supplier<DataCollectionConfigStorage> dataCollectionConfigStorage;
    public final SQLiteEventStore eventStore;

    FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
        DataCollectionConfigStorage dataCollection = new DataCollectionConfigStorage();
        dataCollectionConfigStorage = () -> dataCollection;
        eventStore = new SQLiteEventStore(applicationContext, "events.db", new EventStoreConfig(200));
    }

    /** The app of the running application (made again when the application changes). */
    public static synchronized FirebaseApp getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (instance == null || instance.applicationContext != app) instance = new FirebaseApp(app);
        return instance;
    }

    /** Checks that the app is not deleted; nothing deletes it here. */
    public void checkNotDeleted() {
    }
}
