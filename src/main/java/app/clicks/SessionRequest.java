package app.clicks;

import android.content.SharedPreferences;

import com.sara777.androidmatkaa.deposit_money;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds the saved session token to the parameters of the deposit request.
 */
public final class SessionRequest extends y3.i_2 {

	public final deposit_money depositActivity;

	public SessionRequest(deposit_money activity, String url,
				   q1.d0_2 listener, DepositErrorListener errorListener) {
		super(1, url, listener, errorListener);
		this.depositActivity = activity;
	}

	@Override
	public Map<String, String> m() {
		Map<String, String> params = new HashMap<>();
		// Mode 0 is MODE_PRIVATE. The token comes from the "cuevasoft" preferences file.
		SharedPreferences prefs = depositActivity.getSharedPreferences("cuevasoft", 0);
		String s = prefs.getString("session", null);
		// If no token was saved, "session" is put into the parameters with a null value.
		params.put("session", s);
		return params;
	}
}
