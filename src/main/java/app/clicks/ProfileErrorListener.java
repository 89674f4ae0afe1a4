/*
 * Volley error callback for the profile activity. It logs the stack trace, dismisses the
 * activity's progress dialog and shows a short toast asking the user to check their internet
 * connection.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.profile;

/**
 * Handles network errors from the profile request.
 */
public final class ProfileErrorListener implements Response.ErrorListener {

	public final profile activity;

	public ProfileErrorListener(profile activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.progressDialog.dismiss();
		Toast.makeText(activity, activity.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
