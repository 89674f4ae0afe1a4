/*
 * Click handler for main_bulk whose behaviour is picked by the action code fixed at construction:
 * 0 opens game "6", 1 and 2 select the first or second tab, and any other value opens game "3".
 * Selecting a tab resets the activity's shared bet state. It clears the betNumbers, betAmounts and
 * betTypes lists and blanks the ten input fields. It then refreshes the submit bar, count text and
 * total from those now-empty lists and recolours the two tab buttons. selectedTab records which
 * tab is active for the rest of the activity.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import com.lucky9.R;
import com.sara777.androidmatkaa.main_bulk;

import java.util.ArrayList;

import helpers.InputHelper;
import helpers.ViewHelper;

/**
 * Handles clicks for main_bulk: opens game "6" or "3", or switches between
 * the two tabs, clearing all entered bets.
 */
public final class MainBulkClickListener implements View.OnClickListener {

	public final main_bulk bulkActivity;
	/**
	 * Action code, one of 0, 1 or 2; any other value takes the default branch in onClick.
	 */
	public final int action;

	public MainBulkClickListener(main_bulk bulkActivity, int action) {
		this.bulkActivity = bulkActivity;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		main_bulk bulkActivity = this.bulkActivity;
		switch (action) {
			case 0:
				bulkActivity.openGame("6");
				return;
			case 1: {
				// Tab index 0 stands for the first tab; case 2 stores 1.
				bulkActivity.selectedTab = 0;
				ArrayList<String> betNumbers = bulkActivity.betNumbers;
				betNumbers.clear();
				ArrayList<String> betAmounts = bulkActivity.betAmounts;
				betAmounts.clear();
				ArrayList<String> betTypes = bulkActivity.betTypes;
				betTypes.clear();
				bulkActivity.inputField0.setText("");
				bulkActivity.inputField1.setText("");
				bulkActivity.inputField2.setText("");
				bulkActivity.inputField3.setText("");
				bulkActivity.inputField4.setText("");
				bulkActivity.inputField5.setText("");
				bulkActivity.inputField6.setText("");
				bulkActivity.inputField7.setText("");
				bulkActivity.inputField8.setText("");
				bulkActivity.inputField9.setText("");
				// Runs after the clears, so the list is empty here and the bar is hidden. For
				// example, three bets entered before the tap still give size 0.
				if (betNumbers.size() > 0) {
					bulkActivity.submitBar.setVisibility(View.VISIBLE);
				} else {
					bulkActivity.submitBar.setVisibility(View.GONE);
				}
				TextView countText = bulkActivity.betCountText;
				ViewHelper.showCount(betNumbers, new StringBuilder(), "", countText);
				bulkActivity.totalAmount = 0;
				// Recomputes the total by parsing each stored amount as an int. With the lists
				// just cleared this sums nothing and leaves 0; a non-numeric entry would throw
				// NumberFormatException.
				for (int i = 0; i < betAmounts.size(); i++) {
					bulkActivity.totalAmount += Integer.parseInt(betAmounts.get(i));
				}
				TextView totalText = bulkActivity.totalAmountText;
				InputHelper.showValue(new StringBuilder(), bulkActivity.totalAmount, "", totalText);
				// The selected tab gets accent text on login_button_round and the other gets white
				// text on button_gray_round. Case 2 applies the same pair the other way round.
				bulkActivity.firstTab.setTextColor(bulkActivity.getResources().getColor(R.color.accent));
				bulkActivity.firstTab.setBackground(bulkActivity.getResources().getDrawable(R.drawable.login_button_round));
				bulkActivity.secondTab.setTextColor(bulkActivity.getResources().getColor(R.color.md_white_1000));
				bulkActivity.secondTab.setBackground(bulkActivity.getResources().getDrawable(R.drawable.button_gray_round));
				// When openFlag is anything but "1", the same reset and refresh run a second time
				// and end in the same empty state.
				if (!bulkActivity.openFlag.equals("1")) {
					betNumbers.clear();
					betAmounts.clear();
					betTypes.clear();
					bulkActivity.inputField0.setText("");
					bulkActivity.inputField1.setText("");
					bulkActivity.inputField2.setText("");
					bulkActivity.inputField3.setText("");
					bulkActivity.inputField4.setText("");
					bulkActivity.inputField5.setText("");
					bulkActivity.inputField6.setText("");
					bulkActivity.inputField7.setText("");
					bulkActivity.inputField8.setText("");
					bulkActivity.inputField9.setText("");
					if (betNumbers.size() > 0) {
						bulkActivity.submitBar.setVisibility(View.VISIBLE);
					} else {
						bulkActivity.submitBar.setVisibility(View.GONE);
					}
					TextView countTextAgain = bulkActivity.betCountText;
					ViewHelper.showCount(betNumbers, new StringBuilder(), "", countTextAgain);
					bulkActivity.totalAmount = 0;
					for (int i = 0; i < betAmounts.size(); i++) {
						bulkActivity.totalAmount += Integer.parseInt(betAmounts.get(i));
					}
					TextView totalTextAgain = bulkActivity.totalAmountText;
					InputHelper.showValue(new StringBuilder(), bulkActivity.totalAmount, "", totalTextAgain);
				}
				return;
			}
			case 2: {
				// Unlike case 1, this branch recolours the tabs before refreshing the totals and
				// has no openFlag check.
				bulkActivity.selectedTab = 1;
				ArrayList<String> betNumbers = bulkActivity.betNumbers;
				betNumbers.clear();
				ArrayList<String> betAmounts = bulkActivity.betAmounts;
				betAmounts.clear();
				bulkActivity.betTypes.clear();
				bulkActivity.inputField0.setText("");
				bulkActivity.inputField1.setText("");
				bulkActivity.inputField2.setText("");
				bulkActivity.inputField3.setText("");
				bulkActivity.inputField4.setText("");
				bulkActivity.inputField5.setText("");
				bulkActivity.inputField6.setText("");
				bulkActivity.inputField7.setText("");
				bulkActivity.inputField8.setText("");
				bulkActivity.inputField9.setText("");
				bulkActivity.secondTab.setTextColor(bulkActivity.getResources().getColor(R.color.accent));
				bulkActivity.secondTab.setBackground(bulkActivity.getResources().getDrawable(R.drawable.login_button_round));
				bulkActivity.firstTab.setTextColor(bulkActivity.getResources().getColor(R.color.md_white_1000));
				bulkActivity.firstTab.setBackground(bulkActivity.getResources().getDrawable(R.drawable.button_gray_round));
				if (betNumbers.size() > 0) {
					bulkActivity.submitBar.setVisibility(View.VISIBLE);
				} else {
					bulkActivity.submitBar.setVisibility(View.GONE);
				}
				TextView countText = bulkActivity.betCountText;
				ViewHelper.showCount(betNumbers, new StringBuilder(), "", countText);
				bulkActivity.totalAmount = 0;
				for (int i = 0; i < betAmounts.size(); i++) {
					bulkActivity.totalAmount += Integer.parseInt(betAmounts.get(i));
				}
				TextView totalText = bulkActivity.totalAmountText;
				InputHelper.showValue(new StringBuilder(), bulkActivity.totalAmount, "", totalText);
				return;
			}
			// Any action code other than 0, 1 or 2 lands here.
			default:
				bulkActivity.openGame("3");
				return;
		}
	}

}
