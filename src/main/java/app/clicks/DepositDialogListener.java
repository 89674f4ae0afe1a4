/*
 * Dialog button listener that only dismisses the dialog it was pressed on; the deposit screen
 * passed in is not needed for that.
 */
package app.clicks;

import android.content.DialogInterface;

import com.sara777.androidmatkaa.deposit_money;

/**
 * "Okay" button of the deposit failure dialog: closes it.
 */
public final class DepositDialogListener implements DialogInterface.OnClickListener {

	public DepositDialogListener(deposit_money activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
