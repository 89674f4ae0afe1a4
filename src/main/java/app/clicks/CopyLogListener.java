/*
 * Dialog button listener that copies the given log text to the clipboard under the label "log" and
 * confirms with a toast.
 */
package app.clicks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.lucky9.R;

/** Puts the startup log on the clipboard. */
public final class CopyLogListener implements DialogInterface.OnClickListener {
    public final Activity host;
    public final String log;

    public CopyLogListener(Activity host, String log) {
        this.host = host;
        this.log = log;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The new clip replaces whatever was on the clipboard. getSystemService(Class) needs API
        // level 23 or later.
        host.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("log", log));
        Toast.makeText(host, R.string.txt_log_copied, Toast.LENGTH_SHORT).show();
    }
}
