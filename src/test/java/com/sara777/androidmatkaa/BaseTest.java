/*
 * Base of the screen tests. Before each test it starts a new Backend, points AppConfig.baseUrl at
 * it, requires the PIN and clears the startup log, and it stops the backend afterwards. Its
 * helpers open screens through Robolectric, click and run the main looper, poll for replies that
 * arrive on other threads, and read started intents, the latest toast and dialog, and the app's
 * preferences.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.clicks.AppConfig;
import app.clicks.SessionState;
import helpers.LogBuffer;
import server.Backend;

/** Starts a fresh backend stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseTest {
    /**
     * Default mobile of the bet tests and lock tests.
     */
    protected static final String M = "9000000001";
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        AppConfig.baseUrl = backend.url();
        // Every test starts with the lock required, and loginAs clears it.
        SessionState.pinRequired = Boolean.TRUE;
        // LogBuffer is static and outlives a test, so it is emptied here.
        LogBuffer.lines.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Stops the backend; the app keeps its address, so its requests fail as offline. */
    protected void offline() {
        backend.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume, so onCreate's requests have
        // already been sent on return; setClass aims a supplied intent at the screen.
        return Robolectric.buildActivity(screen, intent == null ? null : intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    protected void idle() {
        // Runs every task queued on the paused main looper, where click effects and network
        // callbacks land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (network replies arrive from other threads). */
    protected void await(BooleanSupplier done) {
        waitFor(() -> {
            idle();
            return done.getAsBoolean();
        });
    }

    /** Waits until done holds without running the main looper (for work on other threads). */
    protected void waitFor(BooleanSupplier done) {
        // Polls at most 250 times, 20 ms apart, which is about five seconds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last check, so a condition that became true after the final sleep still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    protected Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next started screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected <A extends Activity> A click(A a, int id) {
        a.findViewById(id).performClick();
        idle();
        return a;
    }

    /** The next screen a started, checked for its class and string extras ("key", "value", ...). */
    protected Intent started(Activity a, Class<?> to, String... extras) {
        Intent i = next(a);
        assertEquals(to.getName(), i.getComponent().getClassName());
        // extras must come in pairs: even positions are keys and odd positions are the expected
        // values.
        for (int k = 0; k < extras.length; k += 2) assertEquals(extras[k + 1], i.getStringExtra(extras[k]));
        return i;
    }

    /** Clicks v; the screen it starts, as started() checks it. */
    protected Intent go(Activity a, View v, Class<?> to, String... extras) {
        v.performClick();
        idle();
        return started(a, to, extras);
    }

    protected Intent go(Activity a, int id, Class<?> to, String... extras) {
        return go(a, a.findViewById(id), to, extras);
    }

    /** Opens the screen that from started. */
    protected <T extends Activity> T follow(Activity from, Class<T> to) {
        return open(to, started(from, to));
    }

    /** Row i of a page. */
    protected static View row(Activity a, int i) {
        // Page rows live in the container with id rows.
        return ((ViewGroup) a.findViewById(R.id.rows)).getChildAt(i);
    }

    /** The rows a list shows. */
    protected static ViewGroup rows(View list) {
        // A list's rows are in its first child.
        return (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }

    /** The view in v that shows text. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // Searches depth-first and returns the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    protected String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    protected AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static SharedPreferences prefs() {
        // Same preference file as the app; 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    /** Stores the preferences ("key", "value", ...). */
    protected static void pref(String... kv) {
        SharedPreferences.Editor e = prefs().edit();
        for (int k = 0; k < kv.length; k += 2) e.putString(kv[k], kv[k + 1]);
        // commit writes synchronously, so the next read already sees the values.
        e.commit();
    }

    /** The stored preferences, "-" for a missing one, joined with spaces. */
    protected static String stored(String... keys) {
        String v = "";
        // Keys "a", "b" with only a set to "x" give "x -".
        for (String k : keys) v += " " + prefs().getString(k, "-");
        return v.trim();
    }

    /** A logged-in user with 1000 in the wallet and the PIN 1234, past the lock. */
    protected String loginAs(String mobile) {
        String session = backend.addUser(mobile, "User " + mobile, "secret", "1000");
        // Mirrors the server's user on the device so screens act as logged in without the login
        // flow.
        pref("session", session, "mobile", mobile, "name", "User " + mobile, "login", "true", "wallet", "1000", "mpin", "1234");
        SessionState.pinRequired = Boolean.FALSE;
        return session;
    }

    /** Opens the market's games and taps game row g: the bet screen it starts. */
    protected <T extends Activity> T game(int g, String isOpen, Class<T> to) {
        // Every bet test starts from the Kalyan games list, with is_open as given.
        games s = open(games.class, new Intent().putExtra("market", "Kalyan").putExtra("is_open", isOpen));
        row(s, g).performClick();
        return follow(s, to);
    }

    /** Submits the open confirm dialog; what the server got. */
    protected Map<String, String> place(Activity a) {
        dialog().findViewById(R.id.submit).performClick();
        await(a::isFinishing);
        // Waits for the screen to finish after the confirm dialog, then returns the parameters of
        // the last place_bet request.
        return backend.last("place_bet");
    }
}
