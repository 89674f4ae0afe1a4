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
        session = loginAs("9000000001");
    }

    Intent in(String game, int kind) {
        return new Intent().putExtra("market", "Kalyan").putExtra("game", game).putExtra("list", games.list(kind));
    }

    // types the number and amount (or only the amount) and taps the view that carries the handler
    void tap(Activity a, int id, String... in) {
        if (in.length > 1) ((TextView) a.findViewById(R.id.numberInput)).setText(in[0]);
        if (in.length > 0) ((TextView) a.findViewById(R.id.amountInput)).setText(in[in.length - 1]);
        a.findViewById(id).performClick();
        idle();
    }

    String text(Object v) {
        return ((TextView) v).getText().toString();
    }

    String dialogText(int id) {
        return text(dialog().findViewById(id));
    }

    // submits the open confirm dialog; what the server got
    Map<String, String> place(Activity a) {
        dialog().findViewById(R.id.submit).performClick();
        await(a::isFinishing);
        return backend.last("place_bet");
    }

    void wallet(Activity a, String w) {
        a.getSharedPreferences("cuevasoft", 0).edit().putString("wallet", w).commit();
    }

    @Test
    public void singleBetChecksAddsBySessionAndSubmits() {
        single_bet s = open(single_bet.class, in("single", 0));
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
        assertEquals("970", s.prefs().getString("wallet", ""));
    }

    @Test
    public void allInOneTagsByGameAndSession() {
        AllinOne s = open(AllinOne.class, in("jodi", 1));
        tap(s, R.id.add, "05", "10");
        assertEquals("", s.types.get(0));
        s = open(AllinOne.class, in("singlepatti", 2));
        tap(s, R.id.add, "123", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "124", "10");
        tap(s, R.id.submit);
        assertEquals("[OPEN, CLOSE] 20 OPEN,CLOSE", s.types + " " + text(s.totalAmountView) + " " + place(s).get("types"));
    }

    @Test
    public void allInOneBulkAddsDeletesConfirmsAndChecksBalance() {
        AllInOneBulk s = open(AllInOneBulk.class, in("allinone", 6).putExtra("open_av", "0"));
        tap(s, R.id.add, "12", "10");
        assertTrue(s.numberList.isEmpty());
        s = open(AllInOneBulk.class, in("allinone", 6).putExtra("open_av", "1"));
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
        main_bulk s = open(main_bulk.class, in("single", 0).putExtra("open_av", "0"));
        s.betNumbers.add("1");
        s.betAmounts.add("10");
        s.inputField7.setText("50");
        tap(s, R.id.session2);
        assertEquals("1 [] 0", s.selectedTab + " " + s.betNumbers + text(s.inputField7) + " " + text(s.totalAmountText));
        tap(s, R.id.firstTab);
        assertEquals(0, s.selectedTab);
        for (String g : new String[]{"3", "6"}) {
            tap(s, g.equals("3") ? R.id.game3 : R.id.game6);
            Intent i = next(s);
            assertEquals(g + " Kalyan", i.getStringExtra("game") + " " + i.getStringExtra("market"));
        }
        assertTrue(s.isFinishing());
    }

    @Test
    public void pannaScreensAddByDigitsCheckBalanceAndSubmit() {
        single_panna_bulk s = open(single_panna_bulk.class, in("singlepatti", 2).putExtra("open_av", "0"));
        tap(s, R.id.add, "", "10");
        assertNotNull(s.numberInput.getError());
        tap(s, R.id.add, "1234", "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "1234", "10");
        assertEquals("[123, 124, 134, 234] 40", s.numberList + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        assertEquals("CLOSE,CLOSE,CLOSE,CLOSE", place(s).get("types"));
        choice_pana_spdp c = open(choice_pana_spdp.class, in("choicepana", 5));
        tap(c, R.id.add, "12", "10");
        wallet(c, "30");
        tap(c, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        wallet(c, "960");
        tap(c, R.id.submit);
        assertEquals("111,112,122,222 choicepana", place(c).get("numbers") + " " + backend.last("place_bet").get("game"));
    }

    @Test
    public void spMotorSessionsClosedOpenAndSubmit() {
        SpMotor s = open(SpMotor.class, in("doublepatti", 3).putExtra("open_av", "0"));
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.openTab);
        tap(s, R.id.add, "12", "10");
        assertEquals("0 Bidding closed", s.numberList.size() + " " + text(s.submitButton));
        s = open(SpMotor.class, in("doublepatti", 3).putExtra("timing", "10:00"));
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "34", "10");
        tap(s, R.id.submitButton);
        Map<String, String> p = place(s);
        assertEquals("112,122,334,344 OPEN,OPEN,CLOSE,CLOSE 10:00", p.get("numbers") + " " + p.get("types") + " " + p.get("timing"));
    }

    @Test
    public void oddEvenAddsTabsDeletesAndSubmits() {
        OddEven s = open(OddEven.class, in("oddeven", 0));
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
        wallet(s, "50");
        tap(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        wallet(s, "1000");
        tap(s, R.id.submit);
        assertEquals("3,5,7,9,0,2,4,6,8", place(s).get("numbers"));
    }

    @Test
    public void submitRefusalAndThankyouRoutes() throws Exception {
        backend.user("9000000001").put("wallet", "5");
        single_bet s = open(single_bet.class, in("single", 0).putExtra("is_open", "1"));
        tap(s, R.id.add, "3", "10");
        tap(s, R.id.submit);
        dialog().findViewById(R.id.submit).performClick();
        await(() -> "Insufficient balance".equals(toast()));
        assertFalse(s.isFinishing());
        backend.user("9000000001").put("wallet", "100");
        tap(s, R.id.submit);
        place(s);
        assertEquals("90", s.prefs().getString("wallet", ""));
        thankyou t = open(thankyou.class, next(s));
        tap(t, R.id.back);
        Intent i = next(t);
        assertEquals(games.class.getName() + " Kalyan 1", i.getComponent().getClassName() + " " + i.getStringExtra("market") + " " + i.getStringExtra("is_open"));
        t = open(thankyou.class, new Intent());
        tap(t, R.id.back);
        assertEquals(MainActivity.class.getName(), next(t).getComponent().getClassName());
    }
}
