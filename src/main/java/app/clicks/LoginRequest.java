/*
 * POST string request whose form fields are read from the login screen's inputs only when Volley
 * asks for the body, so edits made before sending are included.
 */
package app.clicks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sara777.androidmatkaa.login;

import java.util.HashMap;
import java.util.Map;

/** POSTs the mobile and password typed on the login screen. */
public final class LoginRequest extends StringRequest {
    public final login host;

    public LoginRequest(login host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // 1 is Volley's Request.Method.POST.
        super(1, url, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", host.mobileInput.getText().toString());
        params.put("password", host.passwordInput.getText().toString());
        return params;
    }
}
