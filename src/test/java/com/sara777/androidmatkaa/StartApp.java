/*
 * Drives the app from its launcher screen to a placed bet and checks the stored wallet. Each step
 * clicks a view, then follow waits for the intent that click started, builds and sets up that
 * activity and prints its visible texts, so screens must start one another in this order.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The app's start: splash against the backend stand-in, then in as a user; prints each screen. */
public class StartApp extends BaseTest {

    @Test
    public void start() throws Exception {
        // Starting at 1000, the 100 bet must leave 900 for the last check.
        backend.addUser("9876543210", "Demo Player", "secret", "1000");
        // as at a process start, the manifest's start-up provider runs before the launcher screen
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        Activity screen = follow(open(splash.class, null));
        ((EditText) screen.findViewById(R.id.mobileInput)).setText("9876543210");
        ((EditText) screen.findViewById(R.id.passwordInput)).setText("secret");
        // Login leads through two launches: tap takes the first, and follow takes the one it
        // starts, which must hold the PIN field.
        screen = tap(screen, R.id.submit);
        screen = follow(screen);
        ((EditText) screen.findViewById(R.id.pinInput)).setText("1234");
        screen = follow(screen);
        screen = tap(screen, find(screen.getWindow().getDecorView(), "Markets"));
        // A copy is needed since screen is reassigned and so cannot be captured by the lambda; the
        // market list loads later, so await polls for it.
        Activity markets = screen;
        await(() -> texts(markets.getWindow().getDecorView()).contains("KALYAN"));
        screen = tap(screen, find(screen.getWindow().getDecorView(), "KALYAN"));
        screen = tap(screen, find(screen.getWindow().getDecorView(), "Single Digit"));
        ((EditText) screen.findViewById(R.id.numberInput)).setText("5");
        ((EditText) screen.findViewById(R.id.amountInput)).setText("100");
        screen.findViewById(R.id.add).performClick();
        screen.findViewById(R.id.submit).performClick();
        System.out.println("[dialog] " + texts(dialog().getWindow().getDecorView()));
        dialog().findViewById(R.id.submit).performClick();
        screen = follow(screen);
        assertEquals("900", screen.getSharedPreferences("cuevasoft", 0).getString("wallet", ""));
    }

    private Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        return follow(screen);
    }

    /**
     * Labels often sit inside a clickable row, so the loop climbs parents until one has a click
     * listener.
     */
    private Activity tap(Activity screen, View view) throws Exception {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        return follow(screen);
    }

    /** Opens the screen that from started, as the system would, and prints it. */
    private Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from Robolectric's queue, so the one-slot
        // array keeps it once found.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        Class<? extends Activity> type = from.getClassLoader().loadClass(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create through resume and visible, so the screen is laid out before it is
        // printed.
        Activity screen = Robolectric.buildActivity(type, next[0]).setup().get();
        idle();
        print(screen);
        return screen;
    }

    private void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + texts(screen.getWindow().getDecorView()));
    }

    /**
     * A view that is not VISIBLE is skipped with all its children, so a GONE row's texts never
     * show.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
