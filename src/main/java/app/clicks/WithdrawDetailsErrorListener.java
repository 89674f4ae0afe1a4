package app.clicks;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Handles network errors from the bank/UPI details request.
 */
public final class WithdrawDetailsErrorListener implements x3.p_2.a_2 {

	public final WithdrawDetails withdrawActivity;

	public WithdrawDetailsErrorListener(WithdrawDetails activity) {
		this.withdrawActivity = activity;
	}

	@Override
	public void e(x3.t_2 error) {
		// Any failure closes the progress dialog and shows the check-internet toast. The error
		// itself is only printed to the log.
		error.printStackTrace();
		withdrawActivity.progressDialog.dismiss();
		Toast.makeText(withdrawActivity, withdrawActivity.getString(R.string.txt_check_internet), 0).show();
	}
}
