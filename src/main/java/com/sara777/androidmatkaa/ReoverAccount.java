/*
 * Account recovery screen. Resend asks the server for an OTP for the typed mobile number and keeps
 * the returned otp and user data. Submit's handler, case 12, is given this screen and can use
 * them.
 */
package com.sara777.androidmatkaa;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lucky9.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.clicks.ClickHandler;

public class ReoverAccount extends Screen {
    public TextView resendButton;
    public EditText mobileInput, otpInput, mpinInput;
    public String otp;
    public JSONObject userData;
    public Context context;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        context = this;
        show(R.layout.reover_account);
        on(R.id.resendButton, new app.click.ClickHandler(12, this));
        on(R.id.submit, new ClickHandler(this, 12));
    }

    // Asks the server for an OTP; the button shows the wait text until the reply comes.
    public void resendOtp() {
        resendButton.setText(R.string.txt_sending_otp);
        Map<String, String> p = new HashMap<>();
        p.put("mobile", mobileInput.getText().toString());
        post("recover", p, r -> {
            // The button text is restored on both the success and error paths, so it never stays
            // on the sending text.
            resendButton.setText(R.string.resend_otp);
            try {
                JSONObject o = new JSONObject(r);
                // A reply without success "1" shows its msg and leaves otp and userData as they
                // were.
                if (!o.getString("success").equals("1")) {
                    Toast.makeText(this, o.getString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                otp = o.getString("otp");
                userData = o.getJSONObject("data");
            } catch (JSONException e) {
                // If parsing fails after otp was read, the new otp is kept but userData is not
                // updated.
                e.printStackTrace();
            }
        }, e -> {
            resendButton.setText(R.string.resend_otp);
            Toast.makeText(this, R.string.txt_check_internet, Toast.LENGTH_SHORT).show();
        });
    }
}
