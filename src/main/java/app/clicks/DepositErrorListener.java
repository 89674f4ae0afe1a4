/*
 * Volley error listener for the deposit request: it logs the error, hides the deposit screen's
 * progress dialog and shows a check-internet toast. It reads activity.progressDialog, so that
 * dialog must be set before the request goes out.
 */
package app.clicks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lucky9.R;
import com.sara777.androidmatkaa.deposit_money;

/**
 * Handles network errors from the deposit request.
 */
public final class DepositErrorListener implements Response.ErrorListener {

	public final deposit_money activity;

	public DepositErrorListener(deposit_money activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.progressDialog.hide();
		Toast.makeText(activity, activity.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
