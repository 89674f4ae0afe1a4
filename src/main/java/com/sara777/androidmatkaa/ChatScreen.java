/*
 * Loads the conversation with the user named in the mobile extra. onCreate shows the name, posts
 * "messages" under a progress dialog, and sends errors to QueryRunner kind 7. onResponse joins the
 * messages into one text, then starts ToggleTask, whose BackgroundTask 6 swaps the views on the
 * main thread.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.callbacks.BackgroundTask;
import app.callbacks.QueryRunner;
import app.clicks.AppConfig;
import helpers.ProgressDialog;

/**
 * The messages with one user (extras "mobile", "name"). primaryView shows the user's name;
 * when the messages arrive, secondaryView stands in for it for one second.
 */
public class ChatScreen extends Screen implements Response.Listener<String> {

	public TextView primaryView;
	public TextView secondaryView;
	public TextView messages;
	public ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(R.layout.chat_screen);
		on(R.id.back, new app.click.ClickHandler(5, this));
		primaryView.setText(extra("name"));
		progressDialog = new ProgressDialog(this);
		progressDialog.show();
		HashMap<String, String> params = new HashMap<>();
		// The mobile extra identifies the other user and is the only parameter sent.
		params.put("mobile", extra("mobile"));
		post("messages", params, this, new QueryRunner(this, 7, progressDialog));
	}

	@Override
	public void onResponse(String response) {
		progressDialog.hide();
		try {
			JSONObject reply = new JSONObject(response);
			JSONArray data = reply.optJSONArray("data");
			// A reply without a data array is treated as an error, and its msg is shown.
			if (data == null) {
				AppConfig.handleError(this, reply);
				return;
			}
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < data.length(); i++) {
				JSONObject message = data.getJSONObject(i);
				// Each line reads "from: message". If a message lacks either key, the call throws
				// before setText and the text stays unchanged.
				text.append(message.getString("from")).append(": ").append(message.getString("message")).append("\n");
			}
			messages.setText(text);
			// run only posts the swap through runOnUiThread, which runs it at once when already on
			// the main thread.
			new ToggleTask(this).run();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps primaryView for secondaryView on the main thread (BackgroundTask 6); the swap is
	 * undone a second later (ViewRestoreTask kind 7).
	 */
	public static final class ToggleTask implements Runnable {
		/**
		 * ViewRestoreTask kind 7 reads this back to reach the screen's views.
		 */
		public final ChatScreen outer;

		public ToggleTask(ChatScreen outer) {
			this.outer = outer;
		}

		@Override
		public void run() {
			outer.runOnUiThread(new BackgroundTask(6, this));
		}
	}
}
