/*
 * Walks the market, result and navigation screens while logged in as M. bazar lists markets from
 * the backend, and the games, Delhi and starline pages route on to bet screens. ResultHistory and
 * GameHistory show backend data, and a final table checks where single buttons lead. go clicks a
 * view and returns the intent it started, matched against the expected class and extra pairs. open
 * starts a screen for inspection.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketsTest extends BaseTest {
    /**
     * Bet screens receive their selectable numbers as a serializable extra named list.
     */
    static List<?> list(Intent i) {
        return (List<?>) i.getSerializableExtra("list");
    }

    @Before
    public void login() {
        loginAs(M);
    }

    @Test
    public void marketsOpenTheGameListWhichOpensTheBetScreens() {
        bazar b = open(bazar.class, null);
        await(() -> rows(b.list).getChildCount() == 2);
        View open = rows(b.list).getChildAt(0).findViewById(R.id.layout), closed = rows(b.list).getChildAt(1).findViewById(R.id.layout);
        // Open markets are painted green and closed ones red, and tapping a closed one only shows
        // a toast.
        assertEquals(b.getColor(R.color.md_green_800), ((ColorDrawable) open.getBackground()).getColor());
        assertEquals(b.getColor(R.color.md_red_600), ((ColorDrawable) closed.getBackground()).getColor());
        closed.performClick();
        assertEquals(b.getString(R.string.txt_market_closed), toast());
        // The null value pairs is_close with no value in the expected extras.
        games g = open(games.class, go(b, open, games.class, "market", "KALYAN", "is_open", "1", "is_close", null));
        Intent h = go(g, row(g, 17), halfsangam.class, "market", "KALYAN", "game", "halfsangam", "type", "1",
                "open_av", "1", "is_open", "1");
        assertEquals(220, list(h).size());
    }

    @Test
    public void refusalAndNetworkFailureAreShown() {
        // A stale session makes the backend refuse with a toast. Offline, bazar and
        // starline_timings then each add one toast and must hide their progress dialogs.
        pref("session", "old");
        open(GameHistory.class, null);
        await(() -> "Session expired".equals(toast()));
        offline();
        bazar b = open(bazar.class, null);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(b.progressDialog.isShowing());
        starline_timings s = open(starline_timings.class, null);
        await(() -> ShadowToast.shownToastCount() == 3);
        assertFalse(s.progressDialog.isShowing());
        assertEquals(b.getString(R.string.txt_check_internet), toast());
    }

    @Test
    public void delhiGamesAndMarkets() {
        DelhiJodiMarkets m = open(DelhiJodiMarkets.class, null);
        go(m, row(m, 2), ResultHistory.class, "type", "jackpot");
        bazar b = open(bazar.class, go(m, row(m, 1), bazar.class, "type", "delhi"));
        await(() -> rows(b.list).getChildCount() == 2);
        DelhiGames d = open(DelhiGames.class, go(b, rows(b.list).getChildAt(0).findViewById(R.id.layout), DelhiGames.class, "market", "KALYAN"));
        // Rows 0 and 1 of DelhiGames open RedBracket and group_jodi. Both receive games.list(1)
        // and carry exactly the new-task flag.
        Class<?>[] to = {RedBracket.class, group_jodi.class};
        String[] game = {"Red Bracket", "jodi"};
        for (int k = 0; k < 2; k++) {
            Intent i = go(d, row(d, k), to[k], "market", "KALYAN", "game", game[k], "open_av", "1");
            assertEquals(games.list(1), list(i));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        }
    }

    @Test
    public void starlineMarketsTimingsGamesAndResults() {
        bazar b = open(bazar.class, new Intent().putExtra("type", "starline"));
        await(() -> rows(b.list).getChildCount() == 1);
        starline_timings s = open(starline_timings.class, go(b, rows(b.list).getChildAt(0).findViewById(R.id.layout), starline_timings.class, "market", "STARLINE"));
        // Rows appear only after the timings arrive, so the test waits for the fourth before
        // tapping.
        await(() -> row(s, 3) != null);
        go(s, row(s, 0), ResultHistory.class, "type", "starline");
        starline_games g = open(starline_games.class, go(s, row(s, 2), starline_games.class, "market", "STARLINE", "timing", "01:00 PM"));
        // Row 0 opens the bulk single screen with 90 numbers, and row 1 opens SpMotor with
        // games.list(3).
        assertEquals(90, list(go(g, row(g, 0), main_bulk.class, "market", "STARLINE", "game", "single", "timing", "01:00 PM", "open_av", "0")).size());
        assertEquals(games.list(3), list(go(g, row(g, 1), SpMotor.class, "game", "doublepatti", "timing", "01:00 PM")));
    }

    @Test
    public void resultsOfTheType() {
        ResultHistory r = open(ResultHistory.class, new Intent().putExtra("type", "jackpot"));
        await(() -> row(r, 0) != null);
        assertEquals("jackpot", backend.last("results").get("type"));
        assertTrue(((TextView) row(r, 0)).getText().toString().startsWith("KALYAN  123-68-350"));
    }

    @Test
    public void gameHistoryFilterAndRows() {
        // Three bets by M whose other fields hold their own key names, so only number differs
        // between them.
        for (String n : new String[]{"5", "12", "1 - 234"}) {
            Map<String, String> bet = new LinkedHashMap<>();
            for (String k : new String[]{"market", "game", "amount", "type", "date"}) bet.put(k, k);
            bet.put("mobile", M);
            bet.put("number", n);
            backend.bets.add(bet);
        }
        GameHistory h = open(GameHistory.class, null);
        await(() -> rows(h.list).getChildCount() == 3);
        View item = rows(h.list).getChildAt(1), details = item.findViewById(R.id.detailsLayout);
        // One tap expands the details and a second collapses them. The arrow image is set
        // asynchronously, hence the wait.
        item.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        ImageView arrow = item.findViewById(R.id.arrow);
        await(() -> arrow.getDrawable() != null);
        item.performClick();
        assertEquals(View.GONE, details.getVisibility());
        for (int[] f : new int[][]{{2, 2, 1}, {2, 0, 3}}) { // tap box f[0]: filter f[1], rows f[2]
            row(h, 0).performClick();
            ViewGroup box = (ViewGroup) shadowOf(dialog()).getView();
            box.getChildAt(f[0]).performClick();
            // Child 5 of the filter box applies the choice and closes the dialog.
            box.getChildAt(5).performClick();
            assertEquals(f[1], h.filter.mode);
            assertEquals(f[2], rows(h.list).getChildCount());
            // Exactly the chosen box stays checked.
            for (int k = 0; k < 5; k++) assertEquals(k == f[1], ((CheckBox) box.getChildAt(k)).isChecked());
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void routes() {
        rate r = open(rate.class, null);
        go(r, row(r, 0), passbook.class);
        r = open(rate.class, null);
        go(r, row(r, 1), MainActivity.class);
        assertTrue(r.isFinishing());
        Wallet w = open(Wallet.class, null);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, go(w, row(w, 0), played.class).getFlags());
        // Each entry gives a screen, the button to press, and the expected next activity, or null
        // when the button only closes the screen.
        Object[][] to = {{Settings.class, R.id.passbook, passbook.class}, {WithdrawDetails.class, R.id.my_bids, my_bids.class},
                {WithdrawDetails.class, R.id.passbook, passbook.class}, {withdraw.class, R.id.passbook, passbook.class},
                {MainActivity.class, R.id.bell, Notifications.class}, {earn.class, R.id.back, null},
                {DepositHistory.class, R.id.back, null}, {Videos.class, R.id.close, null}, {funds.class, R.id.back, null}};
        for (Object[] x : to) {
            Activity a = open((Class<? extends Activity>) x[0], null);
            a.findViewById((Integer) x[1]).performClick();
            Intent i = next(a);
            assertEquals(x[2] == null ? null : ((Class<?>) x[2]).getName(), i == null ? null : i.getComponent().getClassName());
            // Every screen except MainActivity finishes on that click.
            assertEquals(x[0] != MainActivity.class, a.isFinishing());
        }
    }
}
