/*
 * POST string request for the user-name login. username and name are read from LoginUsername's
 * inputs when Volley builds the body, not when the request is made.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.LoginUsername;

import java.util.HashMap;
import java.util.Map;

/** POSTs the user name and display name typed on the user-name login screen. */
public final class UsernameLoginRequest extends StringRequest {
    public final LoginUsername host;

    public UsernameLoginRequest(LoginUsername host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // 1 is Volley's Request.Method.POST.
        super(1, url, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", host.usernameInput.getText().toString());
        params.put("name", host.nameInput.getText().toString());
        return params;
    }
}
