/*
 * OTP screen. On creation it posts "send_otp" with the "mobile" extra and keeps the returned otp.
 * Submit compares the typed code with it and finishes with RESULT_OK on a match; otherwise it
 * shows an invalid-code toast.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.lucky9.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OTPVerification extends Screen {
    public EditText otpInput;
    public String otp;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.otp_verification);
        Map<String, String> p = new HashMap<>();
        p.put("mobile", extra("mobile"));
        post("send_otp", p, r -> {
            try {
                // If the reply cannot be parsed, otp stays null, and equals(null) never matches a
                // typed code.
                otp = new JSONObject(r).getString("otp");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, e -> Toast.makeText(this, R.string.txt_check_internet, Toast.LENGTH_SHORT).show());
        on(R.id.submit, v -> {
            if (otpInput.getText().toString().equals(otp)) {
                setResult(RESULT_OK);
                finish();
            } else Toast.makeText(this, R.string.txt_invalid_otp, Toast.LENGTH_SHORT).show();
        });
    }
}
