package app.clicks;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.callbacks.QueryRunner;
import app.callbacks.ResponseHandler;

import com.sara777.androidmatkaa.ChatStart;

import helpers.ProgressDialog;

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
		// Only the Enter key is handled, once on its key-down. Other keys return false, so the
		// view processes them normally.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
			ProgressDialog pd = new ProgressDialog(activity);
			pd.show();
			// Perform API call
			RequestQueue queue = Volley.newRequestQueue(activity.getApplicationContext());
			Request stringRequest = new ChatSearchRequest(
					activity,
					AppConfig.baseUrl + "/conversations/search/" + Uri.encode(activity.searchInput.getText().toString()),
					new ResponseHandler(activity, 7, pd),
					new QueryRunner(activity, 5, pd));
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			queue.add(stringRequest);
			activity.loadingView.setVisibility(View.VISIBLE);
			// Returning true consumes Enter, so the view does not apply its own Enter handling.
			return true;
		}
		return false;
	}
}
