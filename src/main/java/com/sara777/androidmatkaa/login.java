/*
 * Login screen. Submit goes to app.click ClickHandler 20 and signup to app.clicks ClickHandler 23.
 * Two rows open the username login and the account recovery screens directly. Back asks through
 * ExitDialogOwner instead of closing the screen.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lucky9.R;

import app.clicks.ClickHandler;
import app.clicks.ExitDialogOwner;
import helpers.ProgressDialog;

public class login extends Screen {
    public EditText mobileInput, passwordInput;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.login);
        on(R.id.submit, new app.click.ClickHandler(20, this));
        on(R.id.signup, new ClickHandler(this, 23));
        on(R.id.username, v -> startActivity(new Intent(this, LoginUsername.class)));
        on(R.id.recover, v -> startActivity(new Intent(this, ReoverAccount.class)));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never finishes this activity; only the
        // exit dialog decides.
        new ExitDialogOwner(this).show();
    }
}
