/*
 * One object serves as click listener, reply handler and error handler. A click posts the dialog's
 * text to "send_to_all"; success closes the dialog, and every reply's msg is shown as a toast. A
 * network error leaves the dialog open and shows a check-internet toast.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lucky9.R;
import com.sara777.androidmatkaa.ChatList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Submit of the send-to-all dialog: sends the typed message to every user.
 */
public final class SendToAllClickListener implements View.OnClickListener, Response.Listener<String>, Response.ErrorListener {

	public final ChatList host;
	public final AlertDialog dialog;
	public final EditText message;

	public SendToAllClickListener(ChatList host, AlertDialog dialog, EditText message) {
		this.host = host;
		this.dialog = dialog;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, String> params = new HashMap<>();
		// The text is read at click time; an empty message is still sent.
		params.put("message", message.getText().toString());
		// post comes from host's Screen base; passing this twice routes both the reply and the
		// error back to this object.
		host.post("send_to_all", params, this, this);
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject reply = new JSONObject(response);
			// The dialog stays open, with the text, when the server refuses.
			if (reply.getString("success").equals("1")) {
				dialog.dismiss();
			}
			Toast.makeText(host, reply.getString("msg"), Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			// A reply missing success or msg is only logged, with no toast.
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		Toast.makeText(host, host.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
	}
}
