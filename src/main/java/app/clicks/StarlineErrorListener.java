/*
 * Volley error callback for the starline timings activity. It logs the stack trace, dismisses the
 * activity's progress dialog and shows a short toast telling the user to check their internet
 * connection.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.starline_timings;

/**
 * Handles network errors from the starline timings request.
 */
public final class StarlineErrorListener implements Response.ErrorListener {

	public final starline_timings activity;

	public StarlineErrorListener(starline_timings activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		activity.progressDialog.dismiss();
		Toast.makeText(activity, activity.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
