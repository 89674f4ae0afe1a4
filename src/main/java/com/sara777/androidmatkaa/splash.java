/*
 * Requests the server's settings at launch and stores otp_for_signup in the preferences. It then
 * opens LockScreen when the stored login flag is "true", or login otherwise, with origin "splash".
 * A reply that is not JSON or lacks that key, and any request error, go to cannotStart instead.
 */
package com.sara777.androidmatkaa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.BackgroundTask;
import app.clicks.AppConfig;
import helpers.LogBuffer;

/** Launcher: loads the app settings, then opens login, or the PIN lock when a user is logged in. */
public class splash extends Screen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The server address goes into the log first, so a failed start shows which server was
        // tried.
        LogBuffer.add("Loading settings from " + AppConfig.baseUrl);
        post("settings", null, response -> {
            try {
                JSONObject settings = new JSONObject(response);
                prefs().edit().putString("otp_for_signup", settings.getString("otp_for_signup")).apply();
                boolean loggedIn = prefs().getString("login", "").equals("true");
                startActivity(new Intent(this, loggedIn ? LockScreen.class : login.class).putExtra("origin", "splash"));
                // Finishing removes splash from the back stack, so Back on the next screen does
                // not return to it.
                finish();
            } catch (JSONException e) {
                cannotStart(e.toString());
            }
        }, error -> cannotStart(String.valueOf(error)));
    }

    /** Shows the startup-issue dialog with the log. */
    private void cannotStart(String reason) {
        LogBuffer.add(reason);
        // Posted to the current looper rather than run inline, so the task runs after this
        // callback has returned.
        new Handler().post(new BackgroundTask(7, this));
    }
}
