package app.clicks;

import android.widget.Toast;

import com.lucky9.R;
import com.sara777.androidmatkaa.profile;

/**
 * Handles network errors from the profile request.
 */
public final class ProfileErrorListener implements x3.p_2.a_2 {

	public final profile activity;

	public ProfileErrorListener(profile activity) {
		this.activity = activity;
	}

	@Override
	public void e(x3.t_2 error) {
		// Every network error closes the dialog and shows the same check-internet toast. A
		// duration of 0 is Toast.LENGTH_SHORT.
		error.printStackTrace();
		activity.progressDialog.dismiss();
		Toast.makeText(activity, activity.getString(R.string.txt_check_internet), 0).show();
	}
}
