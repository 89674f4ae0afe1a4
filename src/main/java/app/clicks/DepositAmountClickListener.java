package app.clicks;

import android.view.View;
import android.widget.EditText;

import com.lucky9.R;
import com.sara777.androidmatkaa.deposit_money;

/**
 * Sets the preset amount into the amount EditText when a tile is tapped.
 */
public final class DepositAmountClickListener implements View.OnClickListener {

	public final String amount;
	public final deposit_money activity;

	public DepositAmountClickListener(deposit_money activity, String amount) {
		this.activity = activity;
		this.amount = amount;
	}

	@Override
	public void onClick(View v) {
		// The field is looked up on each tap. The preset replaces any typed amount rather than
		// adding to it.
		EditText amountField = activity.findViewById(R.id.amount);
		amountField.setText(amount);
	}
}
