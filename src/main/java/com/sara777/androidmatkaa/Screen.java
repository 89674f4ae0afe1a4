/*
 * Base activity for every screen. show() sets the layout and fills public View fields by matching
 * field names to resource ids, and on() wires clicks. extra() and list() read intent data, and
 * prefs() opens the app's private preferences. post() and send() make form POSTs that always carry
 * the stored session, and screens that set lockCase get lockPrompt on every resume while
 * SessionState.pinRequired is set.
 */
package com.sara777.androidmatkaa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lucky9.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.clicks.AppConfig;
import app.clicks.DialogClickListener;
import app.clicks.SessionState;
import helpers.Launcher;
import helpers.ViewHelper;

/**
 * Base of the screens. A screen declares its views as public fields named like their layout ids;
 * show() binds them.
 */
public class Screen extends Activity {
    public final Launcher lockLauncher = new Launcher(this, 1);
    /** A lock screen's DialogClickListener case; its lock prompt shows on every resume. */
    protected int lockCase = -1;

    @Override
    protected void onResume() {
        super.onResume();
        // The default of -1 skips the prompt; a subclass sets lockCase in onCreate, which runs
        // before the first onResume.
        if (lockCase >= 0) lockPrompt(lockCase);
    }

    protected void show(int layout) {
        setContentView(layout);
        // getFields returns public fields, inherited ones included, so only public fields are ever
        // bound.
        for (Field field : getClass().getFields()) {
            int id = getResources().getIdentifier(field.getName(), "id", getPackageName());
            // A field binds only if an id shares its name, its type is a View, and it is not
            // static. For example, a public EditText amountInput gets R.id.amountInput, while an
            // int totalAmount is skipped. A matching id with no view in this layout sets null.
            if (id != 0 && View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                try {
                    field.set(this, findViewById(id));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    protected void on(int id, View.OnClickListener listener) {
        // This throws NullPointerException when the id is not in the current layout, so show()
        // must run first.
        findViewById(id).setOnClickListener(listener);
    }

    /** The intent's string extra, "" when absent. */
    public String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    /** The "list" extra, or a new empty list. */
    @SuppressWarnings("unchecked")
    public ArrayList<String> list() {
        Serializable list = getIntent().getSerializableExtra("list");
        // The cast is unchecked; the extra is taken to be an ArrayList of strings.
        return list == null ? new ArrayList<>() : (ArrayList<String>) list;
    }

    public SharedPreferences prefs() {
        return getSharedPreferences(AppConfig.appKey, Context.MODE_PRIVATE);
    }

    /** Posts the params and the stored session to AppConfig.baseUrl + path. */
    public void post(String path, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // A caller's map is used and changed in place, gaining the session entry.
        final Map<String, String> body = params == null ? new HashMap<>() : params;
        body.put("session", prefs().getString("session", ""));
        // Method 1 is Volley's POST, and the body goes out as form parameters from getParams.
        StringRequest request = new StringRequest(1, AppConfig.baseUrl + path, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }
        };
        send(request);
    }

    /** Queues the request with no timeout, as the first commit's requests are sent. */
    public void send(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is built from the application context for every request.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    /** While a PIN is required, asks for it; the button runs the screen's lock branch of DialogClickListener. */
    protected void lockPrompt(int caseId) {
        // Returns at once when no PIN is required, so lockCase screens show nothing then.
        if (!SessionState.pinRequired) return;
        View view = LayoutInflater.from(this).inflate(R.layout.msg_dialog_error, null);
        ((TextView) view.findViewById(R.id.msg)).setText(R.string.txt_app_locked);
        ((TextView) view.findViewById(R.id.close)).setText(R.string.ok);
        AlertDialog dialog = ViewHelper.createDialog(new AlertDialog.Builder(this), view, false);
        view.findViewById(R.id.close).setOnClickListener(new DialogClickListener(this, caseId, dialog));
        dialog.show();
    }
}
