/*
 * Volley error listener for the login request: it logs the error, hides the login screen's
 * progress dialog and shows a check-internet toast. The kind argument does not change this.
 */
package app.clicks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lucky9.R;
import com.sara777.androidmatkaa.login;

/** Login network failure: closes the wait dialog and asks to check the connection. */
public final class LoginErrorListener implements Response.ErrorListener {
    public final login host;

    public LoginErrorListener(login host, int kind) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        host.progressDialog.hide();
        Toast.makeText(host, R.string.txt_check_internet, Toast.LENGTH_SHORT).show();
    }
}
