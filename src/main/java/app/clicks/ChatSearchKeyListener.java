package app.clicks;

import android.view.KeyEvent;
import android.view.View;

import app.callbacks.ErrorHandler;
import app.callbacks.ResponseHandler;

import com.sara777.androidmatkaa.ChatStart;

/**
 * Listens for the Enter key on the chat search bar and triggers the
 * conversation search API call for the chat activity.
 */
public final class ChatSearchKeyListener implements View.OnKeyListener {

	public final ChatStart activity;

	public ChatSearchKeyListener(ChatStart activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the Enter key is handled. Other keys return false, so the view processes them
		// normally.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			LoadingDialog pd = new LoadingDialog(activity);
			pd.show();
			// Perform API call
			x3.o queue = y3.k_2.a(activity.getApplicationContext());
			x3.n_2 stringRequest = new ChatSearchRequest(
					activity,
					AppConfig.baseUrl + "/conversations/search/" + activity.searchInput.getText().toString(),
					new ResponseHandler(activity, 7, pd),
					new ErrorHandler(activity, 5, pd));
			stringRequest.A = new x3.f_2(0);
			queue.a(stringRequest);
			activity.loadingView.setVisibility(View.VISIBLE);
			// Returning true consumes Enter, so the view does not apply its own Enter handling.
			return true;
		}
		return false;
	}
}
