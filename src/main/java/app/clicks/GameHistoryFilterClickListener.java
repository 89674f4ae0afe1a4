package app.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.sara777.androidmatkaa.GameHistory;

/**
 * Restores the five checkboxes of the game history filter dialog from the
 * saved states, applies the pending filter and closes the dialog.
 */
public final class GameHistoryFilterClickListener implements View.OnClickListener {

	public final CheckBox firstCheckBox;
	public final CheckBox secondCheckBox;
	public final CheckBox thirdCheckBox;
	public final CheckBox fourthCheckBox;
	public final CheckBox fifthCheckBox;
	public final GameHistory gameHistory;
	public final AlertDialog dialog;

	public GameHistoryFilterClickListener(GameHistory gameHistory,
								   CheckBox firstCheckBox, CheckBox secondCheckBox,
								   CheckBox thirdCheckBox, CheckBox fourthCheckBox,
								   CheckBox fifthCheckBox, AlertDialog dialog) {
		this.gameHistory = gameHistory;
		this.firstCheckBox = firstCheckBox;
		this.secondCheckBox = secondCheckBox;
		this.thirdCheckBox = thirdCheckBox;
		this.fourthCheckBox = fourthCheckBox;
		this.fifthCheckBox = fifthCheckBox;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Restore the checkboxes to the saved states
		firstCheckBox.setChecked(gameHistory.firstChecked);
		secondCheckBox.setChecked(gameHistory.secondChecked);
		thirdCheckBox.setChecked(gameHistory.thirdChecked);
		fourthCheckBox.setChecked(gameHistory.fourthChecked);
		fifthCheckBox.setChecked(gameHistory.fifthChecked);

		// Apply this filter
		gameHistory.filter.mode = gameHistory.pendingFilter;
		gameHistory.filter.notifyDataSetChanged();
		gameHistory.filter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
