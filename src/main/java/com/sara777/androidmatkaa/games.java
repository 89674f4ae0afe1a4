/*
 * Lists the games of one market and starts the matching bet screen with the extras it needs. It
 * also holds static helpers that the other screens share. SCREENS and GAMES are read with the same
 * index as R.array.game_names, so all three must keep the same order and length. open takes the
 * list kind and an optional type from GAMES to build the number list and the intent. page, add and
 * data build the shared row page and unwrap list replies.
 */
package com.sara777.androidmatkaa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lucky9.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.clicks.AppConfig;
import app.clicks.ClickHandler;

/** A market's game list; also the small page helpers the market and route screens share. */
public class games extends Screen {
    // Bet screen of each entry of R.array.game_names, and its "<list kind>[halfsangam type] <game>".
    static final Class<?>[] SCREENS = {single_bet.class, AllinOne.class, jodi_bulk.class, group_jodi.class,
            digit_based_jodi.class, CrossingJodi.class, RedBracket.class, AllinOne.class, single_panna_bulk.class,
            AllinOne.class, AllinOne.class, choice_pana_spdp.class, SpMotor.class, OddEven.class, AllInOneBulk.class,
            main_bulk.class, halfsangam.class, halfsangam.class, HalfSangamFamily.class, FamilySangam.class,
            fullsangam.class};
    /**
     * Entry format: first character is the kind for list(int), any further characters before the
     * space are the type extra, the rest is the game; "50 halfsangam" gives kind 5, type "0", game
     * "halfsangam".
     */
    static final String[] GAMES = {"0 single", "1 jodi", "1 jodi", "1 jodi", "1 jodi", "1 jodi", "1 Red Bracket",
            "2 singlepatti", "2 singlepatti", "3 doublepatti", "4 triplepatti", "5 choicepana", "2 singlepatti",
            "0 oddeven", "6 allinone", "0 single", "50 halfsangam", "51 halfsangam", "0 halfsangamfamily",
            "5 familysangam", "5 fullsangam"};

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        page(this, R.string.t_games);
        setTitle(extra("market"));
        String[] names = getResources().getStringArray(R.array.game_names);
        // Loops over the resource array, so it must not be longer than GAMES or SCREENS or open
        // would index past their end.
        for (int i = 0; i < names.length; i++) {
            // Copied to a final local so each lambda captures its own index.
            final int g = i;
            add(this, names[i], v -> open(g));
        }
    }

    void open(int g) {
        String e = GAMES[g], av = extra("is_open");
        // A space at index 1 means the entry has no type.
        int sp = e.indexOf(' ');
        // The list extra is list(kind) from the first character; an empty is_open becomes open_av
        // "1", any other value is passed as is, and is_open and is_close are forwarded unchanged.
        Intent i = new Intent(this, SCREENS[g]).putExtra("market", extra("market")).putExtra("game", e.substring(sp + 1))
                .putExtra("list", list(e.charAt(0) - '0')).putExtra("open_av", av.isEmpty() ? "1" : av)
                .putExtra("is_open", av).putExtra("is_close", extra("is_close"));
        // "51 halfsangam" gives type "1"; "1 jodi" has a single character before the space and
        // gets no type extra.
        if (sp > 1) i.putExtra("type", e.substring(1, sp));
        startActivity(i);
    }

    /** Valid numbers: 0 digits, 1 jodis 00-99, 2 single, 3 double, 4 triple panas, 5 all panas, 6 all. */
    public static ArrayList<String> list(int kind) {
        ArrayList<String> l = new ArrayList<>();
        // Digits, jodis, then all panas in that order: 10 + 100 + 220 = 330 entries.
        if (kind == 6) {
            l.addAll(list(0));
            l.addAll(list(1));
            l.addAll(list(5));
        } else if (kind < 2) {
            // Kind 0 gives "0" to "9"; kind 1 pads to two digits, "00" to "99".
            for (int i = 0; i < (kind == 0 ? 10 : 100); i++) l.add(kind == 0 ? "" + i : String.format("%02d", i));
        } else {
            // pana digits ascend with 0 as the highest (1..9, 0): 128, 190, 100, 000
            for (int a = 1; a <= 10; a++)
                for (int b = a; b <= 10; b++)
                    for (int c = b; c <= 10; c++) {
                        // Counts equal neighbours in the sorted triple: 0 is a single pana (kind
                        // 2, 120 of them), 1 a double (kind 3, 90), 2 a triple (kind 4, 10); a=1,
                        // b=9, c=10 gives 0.
                        int same = (a == b ? 1 : 0) + (b == c ? 1 : 0);
                        // % 10 turns the 10 back into digit 0, so a=b=c=10 prints "000"; kind 5
                        // keeps all 220.
                        if (kind == 5 || kind == same + 2) l.add("" + a % 10 + b % 10 + c % 10);
                    }
        }
        return l;
    }

    /** Shows the shared page layout (rows and a back view) with a title. */
    static void page(Screen s, int title) {
        // Must run before add, which looks up R.id.rows in this layout; back is bound to
        // ClickHandler case 8.
        s.show(R.layout.page);
        s.setTitle(title);
        s.on(R.id.back, new ClickHandler(s, 8));
    }

    /** Adds a row to the page: a button with a listener, plain text without. */
    static TextView add(Screen s, CharSequence text, View.OnClickListener l) {
        // With defStyleAttr 0 the style resource is applied directly: W for plain rows, B for
        // tappable ones.
        TextView t = new TextView(s, null, 0, l == null ? R.style.W : R.style.B);
        t.setText(text);
        if (l != null) t.setOnClickListener(l);
        ((LinearLayout) s.findViewById(R.id.rows)).addView(t);
        return t;
    }

    /** The "data" array of a list reply; on a refusal the server's message is shown. */
    static JSONArray data(Activity a, String reply) {
        try {
            JSONObject j = new JSONObject(reply);
            // success must be the string "1"; optString gives "" when the key is missing, which
            // counts as a refusal.
            if (j.optString("success").equals("1")) return j.getJSONArray("data");
            AppConfig.handleError(a, j);
        } catch (JSONException e) {
            // A parse error, a missing data array or a refusal all end in an empty array, so
            // callers never receive null.
            e.printStackTrace();
        }
        return new JSONArray();
    }
}
