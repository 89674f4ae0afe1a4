/*
 * Deposit screen. The preset buttons put a fixed amount through DepositAmountClickListener. Submit
 * shows the progress dialog and sends a session request to AppConfig.baseUrl plus "deposit".
 * ResponseHandler case 0 receives the reply, and DepositErrorListener receives failures.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import com.lucky9.R;

import app.callbacks.ResponseHandler;
import app.clicks.AppConfig;
import app.clicks.DepositAmountClickListener;
import app.clicks.DepositErrorListener;
import app.clicks.SessionRequest;
import helpers.ProgressDialog;
import payment.PaymentClient;

public class deposit_money extends Screen {
    public EditText amountInput;
    public ProgressDialog progressDialog;
    public String hash;
    public PaymentClient paymentClient = new PaymentClient();

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.deposit_money);
        amountInput = findViewById(R.id.amount);
        // Created here but shown only on submit.
        progressDialog = new ProgressDialog(this);
        // Each preset passes its amount as a string, from "100" to "5000".
        on(R.id.a100, new DepositAmountClickListener(this, "100"));
        on(R.id.a500, new DepositAmountClickListener(this, "500"));
        on(R.id.a1000, new DepositAmountClickListener(this, "1000"));
        on(R.id.a5000, new DepositAmountClickListener(this, "5000"));
        // The dialog goes up before the request; prefs().getString falls back to "" when no mobile
        // is saved, so the handler then gets an empty mobile.
        on(R.id.submit, v -> {
            progressDialog.show();
            // The reply hands the typed amount to the payment client with the payer's mobile.
            send(new SessionRequest(this, AppConfig.baseUrl + "deposit",
                    new ResponseHandler(this, 0, prefs().getString("mobile", "")), new DepositErrorListener(this)));
        });
    }
}
