/*
 * POST string request for the deposit_money screen whose form body carries only the stored session
 * token. Responses and errors go to the listeners passed in.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the saved session token to the parameters of the deposit request.
 */
public final class SessionRequest extends StringRequest {

	public final deposit_money depositActivity;

	public SessionRequest(deposit_money activity, String url,
				   Response.Listener<String> listener, DepositErrorListener errorListener) {
		// Method code 1 is Volley's Request.Method.POST, so getParams supplies the form body.
		super(1, url, listener, errorListener);
		this.depositActivity = activity;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		SharedPreferences prefs = depositActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
		// Read from the "cuevasoft" preferences each time the params are built; if no token is
		// saved, the value put is null.
		String sessionToken = prefs.getString("session", null);
		params.put("session", sessionToken);
		return params;
	}
}
