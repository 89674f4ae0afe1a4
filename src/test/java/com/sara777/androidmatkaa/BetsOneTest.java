package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lucky9.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class BetsOneTest extends BaseTest {
    String session;

    @Before
    public void login() {
        session = loginAs(M);
    }

    // types the number and amount (or only the amount) and taps the view that carries the handler
    void tap(Activity a, int id, String... in) {
        if (in.length > 1) ((TextView) a.findViewById(R.id.numberInput)).setText(in[0]);
        if (in.length > 0) ((TextView) a.findViewById(R.id.amountInput)).setText(in[in.length - 1]);
        click(a, id);
    }

    String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    String dialogText(int id) {
        return text(dialog().findViewById(id));
    }

    @Test
    public void singleBetChecksAddsBySessionSubmitsAndThankyouReturns() {
        single_bet s = game(0, "1", single_bet.class);
        tap(s, R.id.add, "12", "10");
        assertNotNull(s.numberInput.getError());
        tap(s, R.id.add, "3", "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "3", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "4", "20");
        assertEquals("2 30", text(s.totalBidsView) + text(s.numberInput) + text(s.amountInput) + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        assertEquals("3,4 10,20 OPEN,CLOSE single Kalyan " + session,
                p.get("numbers") + " " + p.get("amounts") + " " + p.get("types") + " " + p.get("game") + " " + p.get("market") + " " + p.get("session"));
        assertEquals("970", stored("wallet"));
        thankyou t = follow(s, thankyou.class);
        go(t, R.id.back, games.class, "market", "Kalyan", "is_open", "1", "is_close", "");
        assertTrue(t.isFinishing());
        go(open(thankyou.class, null), R.id.back, MainActivity.class);
    }

    @Test
    public void allInOneTagsByGameAndSession() {
        AllinOne s = game(1, "", AllinOne.class);
        tap(s, R.id.add, "05", "10");
        assertEquals("", s.types.get(0));
        s = game(7, "", AllinOne.class);
        tap(s, R.id.add, "123", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "124", "10");
        tap(s, R.id.submit);
        assertEquals("[OPEN, CLOSE] 20 OPEN,CLOSE", s.types + " " + text(s.totalAmountView) + " " + place(s).get("types"));
    }

    @Test
    public void allInOneBulkAddsDeletesConfirmsAndChecksBalance() {
        AllInOneBulk s = game(14, "0", AllInOneBulk.class);
        tap(s, R.id.add, "12", "10");
        assertTrue(s.numberList.isEmpty());
        s = game(14, "", AllInOneBulk.class);
        tap(s, R.id.submit);
        assertNull(dialog());
        tap(s, R.id.add, "12", "600");
        tap(s, R.id.add, "5", "600");
        tap(s, R.id.add, "5", "10");
        assertEquals("[, OPEN, OPEN]", s.typeList.toString());
        tap(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        dialog().findViewById(R.id.close).performClick();
        s.betsRecycler.findViewById(R.id.delete).performClick();
        assertEquals("2 610", text(s.totalBidsView) + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        assertTrue(dialogText(R.id.title).startsWith("Kalyan - "));
        assertEquals("2 610 1000 390", dialogText(R.id.total_bid) + " " + dialogText(R.id.total_amount) + " "
                + dialogText(R.id.before_deduction) + " " + dialogText(R.id.after_deduction));
        assertEquals("5,5", place(s).get("numbers"));
    }

    @Test
    public void mainBulkTabsClearSessionAndGames() {
        main_bulk s = game(15, "0", main_bulk.class);
        for (int[] t : new int[][]{{R.id.session2, 1}, {R.id.firstTab, 0}, {R.id.secondTab, 1}}) {
            s.betNumbers.add("1");
            s.betAmounts.add("10");
            s.inputField7.setText("50");
            tap(s, t[0]);
            assertEquals(t[1] + " [] 0", s.selectedTab + " " + s.betNumbers + text(s.inputField7) + " " + text(s.totalAmountText));
        }
        for (String g : new String[]{"3", "6"}) {
            tap(s, g.equals("3") ? R.id.game3 : R.id.game6);
            Intent i = next(s);
            assertEquals(g + " Kalyan", i.getStringExtra("game") + " " + i.getStringExtra("market"));
        }
        assertTrue(s.isFinishing());
    }

    @Test
    public void pannaScreensAddByDigitsCheckBalanceAndSubmit() {
        single_panna_bulk s = game(8, "0", single_panna_bulk.class);
        tap(s, R.id.add, "", "10");
        assertNotNull(s.numberInput.getError());
        tap(s, R.id.add, "1234", "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "1234", "10");
        assertEquals("[123, 124, 134, 234] 40", s.numberList + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        assertEquals("CLOSE,CLOSE,CLOSE,CLOSE", place(s).get("types"));
        choice_pana_spdp c = game(11, "", choice_pana_spdp.class);
        tap(c, R.id.add, "12", "10");
        pref("wallet", "30");
        tap(c, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        pref("wallet", "960");
        tap(c, R.id.submit);
        assertEquals("111,112,122,222 choicepana", place(c).get("numbers") + " " + backend.last("place_bet").get("game"));
    }

    @Test
    public void spMotorSessionsClosedOpenAndSubmit() {
        SpMotor s = game(12, "0", SpMotor.class);
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "123", "10");
        tap(s, R.id.openTab);
        tap(s, R.id.add, "123", "10");
        assertEquals("0 Bidding closed", s.numberList.size() + " " + text(s.submitButton));
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "Kalyan").putExtra("timing", "10:00"));
        row(g, 1).performClick();
        s = follow(g, SpMotor.class);
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "34", "10");
        tap(s, R.id.submitButton);
        Map<String, String> p = place(s);
        assertEquals("112,122,334,344 OPEN,OPEN,CLOSE,CLOSE 10:00", p.get("numbers") + " " + p.get("types") + " " + p.get("timing"));
    }

    @Test
    public void oddEvenAddsTabsDeletesAndSubmits() {
        OddEven s = game(13, "", OddEven.class);
        tap(s, R.id.add, "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "10");
        s.oddOption.setChecked(false);
        tap(s, R.id.add, "10");
        assertEquals("[1, 3, 5, 7, 9, 0, 2, 4, 6, 8] 100", s.numberList + " " + text(s.totalAmountView));
        tap(s, R.id.closeTab);
        assertEquals(s.getColor(R.color.accent), s.closeTab.getCurrentTextColor());
        tap(s, R.id.openTab);
        assertEquals(s.getColor(R.color.accent), s.openTab.getCurrentTextColor());
        s.bidList.findViewById(R.id.delete).performClick();
        assertEquals("9 90", text(s.totalBidsView) + " " + text(s.totalAmountView));
        pref("wallet", "50");
        tap(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        pref("wallet", "1000");
        tap(s, R.id.submit);
        assertEquals("3,5,7,9,0,2,4,6,8", place(s).get("numbers"));
    }

    @Test
    public void submitRefusalShowsTheMessage() throws Exception {
        backend.user(M).put("wallet", "5");
        single_bet s = game(0, "", single_bet.class);
        tap(s, R.id.add, "3", "10");
        tap(s, R.id.submit);
        dialog().findViewById(R.id.submit).performClick();
        await(() -> "Insufficient balance".equals(toast()));
        assertFalse(s.isFinishing());
    }
}
