/*
 * Dialog button listener that shares the log as plain text. It wraps an ACTION_SEND intent in a
 * chooser titled with the share string, so the user picks the target app.
 */
package app.clicks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lucky9.R;

/** Sends the startup log as plain text through the share chooser. */
public final class ShareLogListener implements DialogInterface.OnClickListener {
    public final Activity host;
    public final String log;

    public ShareLogListener(Activity host, String log) {
        this.host = host;
        this.log = log;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, log);
        host.startActivity(Intent.createChooser(send, host.getString(R.string.share)));
    }
}
