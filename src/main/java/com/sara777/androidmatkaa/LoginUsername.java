/*
 * Username login screen that binds usernameInput and nameInput from the layout; submit runs the
 * shared click handler's case 9.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.EditText;

import com.lucky9.R;

import app.click.ClickHandler;

public class LoginUsername extends Screen {
    public EditText usernameInput, nameInput;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.login_username);
        on(R.id.submit, new ClickHandler(9, this));
    }
}
