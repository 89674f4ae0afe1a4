/*
 * Posts a screen's bets as one "place_bet" request and handles the reply. A progress dialog covers
 * the request; on success the returned wallet is stored and the thank-you screen opens. A refusal
 * shows the server's message, and network failures go to ErrorHandler.
 */
package app.clicks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.sara777.androidmatkaa.Screen;
import com.sara777.androidmatkaa.thankyou;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ErrorHandler;
import helpers.ProgressDialog;

/** Sends the comma-joined bets of a screen; the server checks the balance and records them. */
public final class BetSubmitter {
    /**
     * numbers, amounts and types are comma-joined strings whose items match by position, for
     * example "12,34" with "10,20".
     */
    public static void submit(final Activity host, String numbers, String amounts, String types, String game, final String market, String extra) {
        // The cast throws a ClassCastException unless host is a Screen, whose post and extra are
        // used below.
        final Screen screen = (Screen) host;
        final ProgressDialog progressDialog = new ProgressDialog(host);
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("numbers", numbers);
        params.put("amounts", amounts);
        params.put("types", types);
        params.put("game", game);
        params.put("market", market);
        // extra is the starline timing slot; empty means the screen's own timing extra
        params.put("timing", extra.isEmpty() ? screen.extra("timing") : extra);
        screen.post("place_bet", params, response -> {
            progressDialog.hide();
            try {
                JSONObject result = new JSONObject(response);
                // success is compared as the string "1"; any other value counts as a refusal.
                if (result.getString("success").equals("1")) {
                    // Saved before finishing, so the next screen reads the new balance.
                    AppConfig.saveBalance(host, result.getString("wallet"));
                    host.startActivity(new Intent(host, thankyou.class).putExtra("market", market)
                            .putExtra("is_open", screen.extra("is_open")).putExtra("is_close", screen.extra("is_close"))
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    // Finishing removes the bet screen, so back does not return to it.
                    host.finish();
                } else {
                    Toast.makeText(host, result.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; the dialog is already hidden at this point.
                e.printStackTrace();
            }
        }, new ErrorHandler(host, 0, progressDialog));
    }
}
