/*
 * Volley error callback for the bazar activity. It logs the stack trace, closes the activity's
 * progress dialog and shows a short toast asking the user to check their internet connection.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.bazar;

/**
 * Handles network errors from the bazar request.
 */
public final class BazarErrorListener implements Response.ErrorListener {

	public final bazar bazarActivity;

	public BazarErrorListener(bazar activity) {
		this.bazarActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		bazarActivity.progressDialog.dismiss();
		Toast.makeText(bazarActivity, bazarActivity.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
