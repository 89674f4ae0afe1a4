/*
 * Volley error callback for the bank and UPI details request on WithdrawDetails. It logs the stack
 * trace, dismisses the page's progress dialog and shows a short toast asking the user to check
 * their internet connection.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.WithdrawDetails;

/**
 * Handles network errors from the bank/UPI details request.
 */
public final class WithdrawDetailsErrorListener implements Response.ErrorListener {

	public final WithdrawDetails withdrawActivity;

	public WithdrawDetailsErrorListener(WithdrawDetails activity) {
		this.withdrawActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		withdrawActivity.progressDialog.dismiss();
		Toast.makeText(withdrawActivity, withdrawActivity.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
