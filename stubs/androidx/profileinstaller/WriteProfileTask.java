// Stands in for the profile installer's write-profile task; kind 7 writes the profile marker.
package androidx.profileinstaller;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteProfileTask implements Runnable {
    public final int kind;
    public final Object target;

    public WriteProfileTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 7) return;
        Context c = (Context)target;
        try (FileOutputStream out = new FileOutputStream(new File(c.getCodeCacheDir(), "profile"))) {
            out.write(String.valueOf(c.getPackageManager().getPackageInfo(c.getPackageName(), 0).lastUpdateTime).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
