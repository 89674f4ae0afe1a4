/*
 * Handles the login reply. It hides the dialog, and on success "1" it stores the session, name,
 * mobile and login flag in host.prefs(), saves the wallet, opens LockScreen with origin "login"
 * and closes the login screen.
 */
package app.clicks;

import android.content.Intent;

import com.android.volley.Response;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.login;

import org.json.JSONException;
import org.json.JSONObject;

/** Stores the logged-in user and moves on to the PIN screen, or shows the server's message. */
public final class LoginResponseListener implements Response.Listener<String> {
    public final login host;

    public LoginResponseListener(login host) {
        this.host = host;
    }

    @Override
    public void onResponse(String response) {
        host.progressDialog.hide();
        try {
            JSONObject o = new JSONObject(response);
            // Any value other than "1" shows the server's msg; a missing success key throws and is
            // only logged.
            if (!o.getString("success").equals("1")) {
                AppConfig.handleError(host, o);
                return;
            }
            // Every getString runs before apply, so if any key is missing the call throws and
            // nothing is saved.
            host.prefs().edit().putString("session", o.getString("session")).putString("name", o.getString("name"))
                    .putString("mobile", o.getString("mobile")).putString("login", "true").apply();
            AppConfig.saveBalance(host, o.getString("wallet"));
            host.startActivity(new Intent(host, LockScreen.class).putExtra("origin", "login"));
            // Finishing keeps back from returning to the login form.
            host.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
