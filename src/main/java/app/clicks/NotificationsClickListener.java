/*
 * Click handler that opens the Notifications activity from MainActivity. setFlags makes
 * FLAG_ACTIVITY_NEW_TASK the intent's only flag.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Notifications;

/**
 * Navigates to the notifications activity.
 */
public final class NotificationsClickListener implements View.OnClickListener {

	public final MainActivity mainActivity;

	public NotificationsClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, Notifications.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
