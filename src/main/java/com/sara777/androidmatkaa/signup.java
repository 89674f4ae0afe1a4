/*
 * Signup screen. Submit goes to app.click ClickHandler 23 and back to app.clicks ClickHandler 25.
 * When a started activity returns RESULT_OK, register posts the form to "register". It shows the
 * server's msg, and it finishes on success "1".
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.lucky9.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.clicks.ClickHandler;
import helpers.Launcher;

public class signup extends Screen {
    public EditText mobileInput, nameInput, passwordInput;
    public final Launcher otpLauncher = new Launcher(this, 2);

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.signup);
        on(R.id.submit, new app.click.ClickHandler(23, this));
        on(R.id.back, new ClickHandler(this, 25));
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Any request code with RESULT_OK leads to register; a cancelled result leaves the form as
        // it is.
        if (result == RESULT_OK) register();
    }

    public void register() {
        Map<String, String> p = new HashMap<>();
        // The fields are read when register runs, so the values are what the form holds when the
        // result comes back.
        p.put("mobile", mobileInput.getText().toString());
        p.put("name", nameInput.getText().toString());
        p.put("password", passwordInput.getText().toString());
        post("register", p, r -> {
            try {
                JSONObject o = new JSONObject(r);
                // The msg is shown on both success and refusal; only success "1" closes the
                // screen.
                Toast.makeText(this, o.getString("msg"), Toast.LENGTH_SHORT).show();
                if (o.getString("success").equals("1")) finish();
            } catch (JSONException e) {
                // Bad JSON is only logged; no toast appears and the screen stays open.
                e.printStackTrace();
            }
        }, e -> Toast.makeText(this, R.string.txt_check_internet, Toast.LENGTH_SHORT).show());
    }
}
