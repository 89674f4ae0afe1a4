package com.sara777.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.clicks.AppConfig;
import server.Backend;

public class MarketsTest extends BaseTest {
    static View row(Activity a, int i) {
        return ((ViewGroup) a.findViewById(R.id.rows)).getChildAt(i);
    }

    static View item(RecyclerView l, int i) {
        return ((ViewGroup) l.getChildAt(0)).getChildAt(i);
    }

    static int items(RecyclerView l) {
        return ((ViewGroup) l.getChildAt(0)).getChildCount();
    }

    static List<?> list(Intent i) {
        return (List<?>) i.getSerializableExtra("list");
    }

    // Clicks v and returns the screen it starts, checking its class and string extras ("key", "value", ...).
    Intent tap(Activity a, View v, Class<?> to, String... extras) {
        v.performClick();
        Intent i = next(a);
        assertEquals(to.getName(), i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) assertEquals(extras[k + 1], i.getStringExtra(extras[k]));
        return i;
    }

    @Test
    public void marketsOpenTheGameListWhichOpensTheBetScreensAndThankyouReturns() {
        loginAs("9000000001");
        bazar b = open(bazar.class, null);
        await(() -> items(b.list) == 2);
        View open = item(b.list, 0).findViewById(R.id.layout), closed = item(b.list, 1).findViewById(R.id.layout);
        assertEquals(b.getColor(R.color.md_green_800), ((ColorDrawable) open.getBackground()).getColor());
        assertEquals(b.getColor(R.color.md_red_600), ((ColorDrawable) closed.getBackground()).getColor());
        closed.performClick();
        assertEquals(b.getString(R.string.txt_market_closed), toast());
        Intent i = tap(b, open, games.class, "market", "KALYAN", "is_open", "1", "is_close", null);
        games g = open(games.class, i);
        Intent h = tap(g, row(g, 17), halfsangam.class, "market", "KALYAN", "game", "halfsangam", "type", "1",
                "open_av", "1", "is_open", "1");
        assertEquals(220, list(h).size());

        thankyou t = open(thankyou.class, new Intent().putExtra("market", "KALYAN").putExtra("is_open", "0").putExtra("is_close", "1"));
        tap(t, t.findViewById(R.id.back), games.class, "market", "KALYAN", "is_open", "0", "is_close", "1");
        assertTrue(t.isFinishing());
        t = open(thankyou.class, null);
        tap(t, t.findViewById(R.id.back), MainActivity.class);
    }

    @Test
    public void validNumberLists() {
        int[] sizes = {10, 100, 120, 90, 10, 220, 330};
        for (int k = 0; k < 7; k++) assertEquals(sizes[k], games.list(k).size());
        assertTrue(games.list(1).containsAll(Arrays.asList("00", "07", "99")));
        assertTrue(games.list(2).containsAll(Arrays.asList("128", "190", "890")));
        assertFalse(games.list(2).contains("100") || games.list(2).contains("210"));
        assertTrue(games.list(3).containsAll(Arrays.asList("100", "119", "550")));
        assertTrue(games.list(4).containsAll(Arrays.asList("000", "777")));
    }

    @Test
    public void networkFailureAndRefusalAreShown() {
        Backend down = Backend.start(0);
        AppConfig.baseUrl = down.url();
        down.stop();
        bazar b = open(bazar.class, null);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(b.progressDialog.isShowing());
        starline_timings s = open(starline_timings.class, null);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(s.progressDialog.isShowing());
        assertEquals(b.getString(R.string.txt_check_internet), toast());
        AppConfig.baseUrl = backend.url();
        open(GameHistory.class, null);
        await(() -> "Session expired".equals(toast()));
    }

    @Test
    public void delhiGamesAndMarkets() {
        loginAs("9000000001");
        DelhiJodiMarkets m = open(DelhiJodiMarkets.class, null);
        tap(m, row(m, 2), ResultHistory.class, "type", "jackpot");
        bazar b = open(bazar.class, tap(m, row(m, 1), bazar.class, "type", "delhi"));
        await(() -> items(b.list) == 2);
        DelhiGames d = open(DelhiGames.class, tap(b, item(b.list, 0).findViewById(R.id.layout), DelhiGames.class, "market", "KALYAN"));
        Class<?>[] to = {RedBracket.class, group_jodi.class};
        String[] game = {"Red Bracket", "jodi"};
        for (int k = 0; k < 2; k++) {
            Intent i = tap(d, row(d, k), to[k], "market", "KALYAN", "game", game[k], "open_av", "1");
            assertEquals(games.list(1), list(i));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        }
    }

    @Test
    public void starlineMarketsTimingsGamesAndResults() {
        loginAs("9000000001");
        bazar b = open(bazar.class, new Intent().putExtra("type", "starline"));
        await(() -> items(b.list) == 1);
        Intent i = tap(b, item(b.list, 0).findViewById(R.id.layout), starline_timings.class, "market", "STARLINE");
        starline_timings s = open(starline_timings.class, i);
        await(() -> ((ViewGroup) s.findViewById(R.id.rows)).getChildCount() == 4);
        tap(s, row(s, 0), ResultHistory.class, "type", "starline");
        starline_games g = open(starline_games.class, tap(s, row(s, 2), starline_games.class, "market", "STARLINE", "timing", "01:00 PM"));
        assertEquals(90, list(tap(g, row(g, 0), main_bulk.class, "market", "STARLINE", "game", "single", "timing", "01:00 PM", "open_av", "0")).size());
        assertEquals(games.list(3), list(tap(g, row(g, 1), SpMotor.class, "game", "doublepatti", "timing", "01:00 PM")));
    }

    @Test
    public void resultsOfTheTypeAndGameHistoryFilterAndRows() {
        loginAs("9000000001");
        ResultHistory r = open(ResultHistory.class, new Intent().putExtra("type", "jackpot"));
        await(() -> row(r, 0) != null);
        assertEquals("jackpot", backend.last("results").get("type"));
        assertTrue(((TextView) row(r, 0)).getText().toString().startsWith("KALYAN  123-68-350"));

        for (String n : new String[]{"5", "12", "1 - 234"}) {
            Map<String, String> bet = new LinkedHashMap<>();
            for (String k : new String[]{"market", "game", "amount", "type", "date"}) bet.put(k, k);
            bet.put("mobile", "9000000001");
            bet.put("number", n);
            backend.bets.add(bet);
        }
        GameHistory h = open(GameHistory.class, null);
        await(() -> items(h.list) == 3);
        View details = item(h.list, 1).findViewById(R.id.detailsLayout);
        item(h.list, 1).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        item(h.list, 1).performClick();
        assertEquals(View.GONE, details.getVisibility());
        for (int[] f : new int[][]{{2, 2, 1}, {2, 0, 3}}) { // tap box f[0]: filter f[1], rows f[2]
            row(h, 0).performClick();
            ViewGroup box = (ViewGroup) shadowOf(dialog()).getView();
            box.getChildAt(f[0]).performClick();
            box.getChildAt(5).performClick();
            assertEquals(f[1], h.filter.mode);
            assertEquals(f[2], items(h.list));
            for (int k = 0; k < 5; k++) assertEquals(k == f[1], ((CheckBox) box.getChildAt(k)).isChecked());
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void routes() {
        loginAs("9000000001");
        rate r = open(rate.class, null);
        tap(r, row(r, 0), passbook.class);
        r = open(rate.class, null);
        tap(r, row(r, 1), MainActivity.class);
        assertTrue(r.isFinishing());
        Wallet w = open(Wallet.class, null);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tap(w, row(w, 0), played.class).getFlags());
        Object[][] go = {{Settings.class, R.id.passbook, passbook.class}, {WithdrawDetails.class, R.id.my_bids, my_bids.class},
                {WithdrawDetails.class, R.id.passbook, passbook.class}, {withdraw.class, R.id.passbook, passbook.class},
                {MainActivity.class, R.id.bell, Notifications.class}, {earn.class, R.id.back, null},
                {DepositHistory.class, R.id.back, null}, {Videos.class, R.id.close, null}, {funds.class, R.id.back, null}};
        for (Object[] x : go) {
            Activity a = open((Class<? extends Activity>) x[0], null);
            a.findViewById((Integer) x[1]).performClick();
            Intent i = next(a);
            assertEquals(x[2] == null ? null : ((Class<?>) x[2]).getName(), i == null ? null : i.getComponent().getClassName());
            assertEquals(x[0] != MainActivity.class, a.isFinishing());
        }
    }

    @Test
    public void lockScreensAskForThePin() {
        for (Class<? extends Activity> c : Arrays.asList(DelhiJodiMarkets.class, SpDpTp.class, bank_history.class,
                my_bids.class, played.class, starline_timings.class, transactions.class)) {
            Activity a = open(c, null);
            AlertDialog d = dialog();
            d.findViewById(R.id.close).performClick();
            assertFalse(d.isShowing());
            assertEquals(LockScreen.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
    }
}
