/*
 * Static settings and the wallet balance, shared by all screens. The balance is written to shared
 * preferences as text, and the check and preview helpers all read it through balance, so they see
 * the last saved value.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * App settings and the wallet balance, which is kept as text under "wallet" in the "cuevasoft"
 * preferences.
 */
public final class AppConfig {
    /** Server root, ending with "/". It points at this machine unless app.baseUrl is set. */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8077/");
    public static String appKey = "cuevasoft";
    public static int minAmount = 10;
    public static int maxAmount = 10000;

    public static int balance(Context host) {
        try {
            // The stored text is parsed as a double and truncated, so "125.75" gives 125; a
            // missing key reads as "0", and unparseable text gives 0.
            return (int) Double.parseDouble(host.getSharedPreferences(appKey, Context.MODE_PRIVATE).getString("wallet", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void saveBalance(Context host, String wallet) {
        // apply writes to disk later, but reads in the same process see the new value at once.
        host.getSharedPreferences(appKey, Context.MODE_PRIVATE).edit().putString("wallet", wallet).apply();
    }

    public static boolean hasBalance(Context host, int amount) {
        return balance(host) >= amount;
    }

    public static String beforeDeduction(Context host) {
        return String.valueOf(balance(host));
    }

    public static String afterDeduction(Context host, int amount) {
        // The result can go negative: a balance of 5 and an amount of 10 give "-5", and nothing
        // here calls hasBalance first.
        return String.valueOf(balance(host) - amount);
    }

    /** Runs when a reply is JSON but lacks an expected key: shows the server's message. */
    public static void handleError(Activity host, JSONObject body) {
        Toast.makeText(host, body.optString("msg"), Toast.LENGTH_SHORT).show();
    }
}
