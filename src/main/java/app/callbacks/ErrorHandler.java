/*
 * Volley error listener for a request that put up a progress dialog. target must be a Context and
 * payload the ProgressDialog. Both are cast only when an error arrives, so a wrong type fails at
 * that point with a ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lucky9.R;

import helpers.ProgressDialog;

/** Network failure of a request that shows a progress dialog. */
public final class ErrorHandler implements Response.ErrorListener {
    public final Object target;
    public final Object payload;

    public ErrorHandler(Object target, int n, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Context context = (Context) this.target;
        error.printStackTrace();
        ((ProgressDialog) this.payload).hide();
        Toast.makeText(context, context.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
    }
}
