/*
 * Fetches the profile with a progress dialog up. On success it fills name, mobile and wallet, and
 * stores the wallet as the balance through AppConfig.saveBalance. Network failures go to
 * ProfileErrorListener.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.TextView;

import com.lucky9.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.clicks.AppConfig;
import app.clicks.ProfileErrorListener;
import helpers.ProgressDialog;

public class profile extends Screen {
    public TextView nameView, mobileView, walletView;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.profile);
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        post("profile", null, r -> {
            // Dismissed first, so it closes whether the reply succeeds, is refused or fails to
            // parse.
            progressDialog.dismiss();
            try {
                JSONObject o = new JSONObject(r);
                // A missing success key throws into the catch instead of reaching handleError; a
                // refusal leaves the views unchanged.
                if (!o.getString("success").equals("1")) {
                    AppConfig.handleError(this, o);
                    return;
                }
                nameView.setText(o.getString("name"));
                mobileView.setText(o.getString("mobile"));
                walletView.setText(o.getString("wallet"));
                // Runs only after all three views are set, so a missing key stops before the
                // balance is saved.
                AppConfig.saveBalance(this, o.getString("wallet"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, new ProfileErrorListener(this));
    }
}
