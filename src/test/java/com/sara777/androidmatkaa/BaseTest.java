package com.sara777.androidmatkaa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.clicks.AppConfig;
import app.clicks.SessionState;
import helpers.LogBuffer;
import server.Backend;

/** Starts a fresh backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        AppConfig.baseUrl = backend.url();
        SessionState.pinRequired = Boolean.TRUE;
        LogBuffer.lines.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (network replies arrive from other threads). */
    protected void await(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    protected Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    protected AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A logged-in user with 1000 in the wallet and the PIN 1234, past the lock. */
    protected String loginAs(String mobile) {
        String session = backend.addUser(mobile, "User " + mobile, "secret", "1000");
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", session)
                .putString("mobile", mobile).putString("name", "User " + mobile).putString("login", "true")
                .putString("wallet", "1000").putString("mpin", "1234").commit();
        SessionState.pinRequired = Boolean.FALSE;
        return session;
    }

    /** Waits until done holds without running the main looper (for work on other threads). */
    protected void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
