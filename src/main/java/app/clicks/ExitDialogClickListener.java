package app.clicks;

import android.content.DialogInterface;

/**
 * Closes the exit confirmation dialog and finishes the owning activity.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	public final ExitDialogOwner activity;

	public ExitDialogClickListener(ExitDialogOwner activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is cancelled first, so it is gone before the host activity finishes.
		dialog.cancel();
		activity.host.finish();
	}
}
