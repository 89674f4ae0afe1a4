// Stands in for the start-up initializer provider; it schedules the profile installer job.
package androidx.startup;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.BackgroundTask;

public class InitializationProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(2, getContext().getApplicationContext()));
        return true;
    }

    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
