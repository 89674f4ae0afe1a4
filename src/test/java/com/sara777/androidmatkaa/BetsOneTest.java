/*
 * Exercises each bet screen reached from the Kalyan games list or a starline timing: input checks,
 * adding bets per session tab, totals and deletes, the balance check before confirming, and what
 * place_bet receives. Every test runs as user M with 1000 in the wallet, so wallet values after a
 * bet are 1000 minus the placed total.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
        // Two or more values fill number then amount, one value fills only the amount, and none
        // just taps.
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
        // A two-digit number is refused by the single game.
        assertNotNull(s.numberInput.getError());
        tap(s, R.id.add, "3", "5");
        // An amount of 5 is refused, while 10 is accepted.
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "3", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "4", "20");
        tap(s, R.id.openTab);
        tap(s, R.id.add, "5", "10");
        // Both inputs clear after each add, so the texts read count 3, two empty inputs, then the
        // total 10 + 20 + 10 = 40.
        assertEquals("3 40", text(s.totalBidsView) + text(s.numberInput) + text(s.amountInput) + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        // Each bet keeps the tab that was selected when it was added, so the types are OPEN,
        // CLOSE, OPEN.
        assertEquals("3,4,5 10,20,10 OPEN,CLOSE,OPEN single Kalyan " + session,
                p.get("numbers") + " " + p.get("amounts") + " " + p.get("types") + " " + p.get("game") + " " + p.get("market") + " " + p.get("session"));
        // 1000 − 40 leaves 960.
        assertEquals("960", stored("wallet"));
        thankyou t = follow(s, thankyou.class);
        // is_close reads "" because the games screen never received it.
        go(t, R.id.back, games.class, "market", "Kalyan", "is_open", "1", "is_close", "");
        assertTrue(t.isFinishing());
        // Without a market, back leads home.
        go(open(thankyou.class, null), R.id.back, MainActivity.class);
    }

    @Test
    public void allInOneTagsByGameAndSession() {
        AllinOne s = game(1, "", AllinOne.class);
        tap(s, R.id.add, "05", "10");
        // Row 1 stores an empty type, while row 7 below records the selected tab.
        assertEquals("", s.types.get(0));
        s = game(7, "", AllinOne.class);
        tap(s, R.id.add, "123", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "124", "10");
        tap(s, R.id.openTab);
        tap(s, R.id.add, "125", "10");
        tap(s, R.id.submit);
        // Three bets of 10 total 30.
        assertEquals("30 OPEN,CLOSE,OPEN", text(s.totalAmountView) + " " + place(s).get("types"));
    }

    @Test
    public void allInOneBulkAddsDeletesConfirmsAndChecksBalance() {
        AllInOneBulk s = game(14, "0", AllInOneBulk.class);
        tap(s, R.id.add, "12", "10");
        // With is_open "0", nothing is added.
        assertTrue(s.numberList.isEmpty());
        s = game(14, "", AllInOneBulk.class);
        tap(s, R.id.submit);
        // Submitting with no bets opens no dialog.
        assertNull(dialog());
        tap(s, R.id.add, "12", "600");
        tap(s, R.id.add, "5", "600");
        tap(s, R.id.add, "5", "10");
        // The two-digit bet gets an empty type, while the single digits get OPEN.
        assertEquals("[, OPEN, OPEN]", s.typeList.toString());
        tap(s, R.id.submit);
        // 600 + 600 + 10 = 1210 exceeds the wallet's 1000, so a message dialog shows instead of
        // the confirm.
        assertNotNull(dialog().findViewById(R.id.msg));
        dialog().findViewById(R.id.close).performClick();
        // The first delete button removes the first bet, "12", leaving 600 + 10 = 610.
        s.betsRecycler.findViewById(R.id.delete).performClick();
        assertEquals("2 610", text(s.totalBidsView) + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        assertTrue(dialogText(R.id.title).startsWith("Kalyan - "));
        // The confirm dialog shows the wallet before and after the bet: 1000 − 610 = 390.
        assertEquals("2 610 1000 390", dialogText(R.id.total_bid) + " " + dialogText(R.id.total_amount) + " "
                + dialogText(R.id.before_deduction) + " " + dialogText(R.id.after_deduction));
        assertEquals("5,5", place(s).get("numbers"));
    }

    @Test
    public void mainBulkTabsClearSessionAndGames() {
        main_bulk s = game(15, "0", main_bulk.class);
        // Each pair is a tab and the selectedTab it sets, and every switch clears the bets, the
        // amount field and the total.
        for (int[] t : new int[][]{{R.id.session2, 1}, {R.id.firstTab, 0}, {R.id.secondTab, 1}}) {
            s.inputField7.setText("50");
            tap(s, t[0]);
            assertEquals(t[1] + " [] 0", s.selectedTab + " " + s.betNumbers + text(s.inputField7) + " " + text(s.totalAmountText));
        }
        for (String g : new String[]{"3", "6"}) {
            // The game buttons start the next screen with that game and the market, and leave this
            // screen finishing.
            tap(s, g.equals("3") ? R.id.game3 : R.id.game6);
            Intent i = next(s);
            assertEquals(g + " Kalyan", i.getStringExtra("game") + " " + i.getStringExtra("market"));
        }
        assertTrue(s.isFinishing());
    }

    @Test
    public void mainBulkEntersEachDigitsAmountAndSubmitsWithTheTiming() {
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "Kalyan").putExtra("timing", "10:00"));
        row(g, 0).performClick();
        main_bulk s = follow(g, main_bulk.class);
        s.inputField3.setText("10");
        s.inputField7.setText("20");
        s.inputField5.setText("30");
        // Clearing a digit's amount drops that bet, leaving 10 + 20 = 30 across two bets.
        s.inputField5.setText("");
        assertEquals("2 30", text(s.betCountText) + " " + text(s.totalAmountText));
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        // Coming from a starline timing, the request carries the timing.
        assertEquals("3,7 10,20 OPEN,OPEN single 10:00", p.get("numbers") + " " + p.get("amounts") + " " + p.get("types")
                + " " + p.get("game") + " " + p.get("timing"));
    }

    @Test
    public void jodiBulkAddsBySessionOpenDropsWhenClosedAndSubmits() {
        jodi_bulk s = game(2, "0", jodi_bulk.class);
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.openButton);
        // With is_open "0", switching to the open session empties the numbers.
        assertTrue(s.numbers.isEmpty());
        assertTrue(click(s, R.id.back).isFinishing());
        s = game(2, "", jodi_bulk.class);
        tap(s, R.id.add, "123", "10");
        // A three-digit jodi is refused.
        assertNotNull(((TextView) s.findViewById(R.id.numberInput)).getError());
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.closeButton);
        tap(s, R.id.add, "34", "20");
        tap(s, R.id.openButton);
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        // 1000 − (10 + 20) leaves 970.
        assertEquals("12,34 10,20 OPEN,CLOSE jodi 970", p.get("numbers") + " " + p.get("amounts") + " " + p.get("types")
                + " " + p.get("game") + " " + stored("wallet"));
    }

    @Test
    public void groupJodiAddsAndRecountsCloseKeepsOpenDropsWhenClosed() {
        group_jodi s = game(3, "0", group_jodi.class);
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "12", "5");
        // An amount of 5 is refused here as well.
        assertNotNull(((TextView) s.findViewById(R.id.amountInput)).getError());
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.add, "34", "20");
        assertEquals("2 30", text(s.totalBidsView) + " " + text(s.totalAmountView));
        tap(s, R.id.openTab);
        // With is_open "0", the open tab empties the list, zeroes the total and hides the submit
        // bar.
        assertEquals("[] 0 " + View.GONE, s.numberList + " " + text(s.totalAmountView) + " " + s.submitLayout.getVisibility());
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "56", "10");
        tap(s, R.id.add, "78", "10");
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        assertEquals("56,78 CLOSE,CLOSE", p.get("numbers") + " " + p.get("types"));
    }

    @Test
    public void pannaScreensAddByDigitsCheckBalanceAndSubmit() {
        single_panna_bulk s = game(8, "0", single_panna_bulk.class);
        // An empty number is refused before the amount is checked.
        tap(s, R.id.add, "", "10");
        assertNotNull(s.numberInput.getError());
        tap(s, R.id.add, "1234", "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "1234", "10");
        // "1234" becomes its four three-digit pannas in ascending order, and 4 × 10 = 40.
        assertEquals("[123, 124, 134, 234] 40", s.numberList + " " + text(s.totalAmountView));
        tap(s, R.id.submit);
        // is_open "0" tags every panna CLOSE.
        assertEquals("CLOSE,CLOSE,CLOSE,CLOSE", place(s).get("types"));
        choice_pana_spdp c = game(11, "", choice_pana_spdp.class);
        tap(c, R.id.add, "12", "10");
        // The four pannas total 40, which a wallet of 30 cannot cover, so a message dialog shows.
        pref("wallet", "30");
        tap(c, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        pref("wallet", "960");
        tap(c, R.id.submit);
        // "12" yields 111, 112, 122 and 222, and the request's game is choicepana.
        assertEquals("111,112,122,222 choicepana", place(c).get("numbers") + " " + backend.last("place_bet").get("game"));
    }

    @Test
    public void spMotorSessionsClosedOpenAndSubmit() {
        SpMotor s = game(12, "0", SpMotor.class);
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "123", "10");
        tap(s, R.id.openTab);
        tap(s, R.id.add, "123", "10");
        // With is_open "0", neither tab adds a bet, and the submit button reads "Bidding closed".
        assertEquals("0 Bidding closed", s.numberList.size() + " " + text(s.submitButton));
        starline_games g = open(starline_games.class, new Intent().putExtra("market", "Kalyan").putExtra("timing", "10:00"));
        // Row 1 of a timing's games is SP motor.
        row(g, 1).performClick();
        s = follow(g, SpMotor.class);
        tap(s, R.id.add, "12", "10");
        tap(s, R.id.closeTab);
        tap(s, R.id.add, "34", "10");
        tap(s, R.id.submitButton);
        Map<String, String> p = place(s);
        // "12" gives 112 and 122 under OPEN, "34" gives 334 and 344 under CLOSE, and the timing is
        // sent.
        assertEquals("112,122,334,344 OPEN,OPEN,CLOSE,CLOSE 10:00", p.get("numbers") + " " + p.get("types") + " " + p.get("timing"));
    }

    @Test
    public void oddEvenAddsTabsDeletesAndSubmits() {
        OddEven s = game(13, "", OddEven.class);
        tap(s, R.id.add, "5");
        assertNotNull(s.amountInput.getError());
        tap(s, R.id.add, "10001");
        // 10001 adds nothing, so the list stays empty.
        assertTrue(s.numberList.isEmpty());
        tap(s, R.id.add, "10");
        tap(s, R.id.closeTab);
        // The selected tab takes the accent colour.
        assertEquals(s.getColor(R.color.accent), s.closeTab.getCurrentTextColor());
        // With odd unchecked, the next add takes the even digits.
        s.oddOption.setChecked(false);
        tap(s, R.id.add, "10");
        // Odd digits come first, then even, so ten bets of 10 total 100.
        assertEquals("[1, 3, 5, 7, 9, 0, 2, 4, 6, 8] 100", s.numberList + " " + text(s.totalAmountView));
        tap(s, R.id.openTab);
        assertEquals(s.getColor(R.color.accent), s.openTab.getCurrentTextColor());
        // Deleting the first bet, 1, leaves 9 bets and 90.
        s.bidList.findViewById(R.id.delete).performClick();
        assertEquals("9 90", text(s.totalBidsView) + " " + text(s.totalAmountView));
        // A wallet of 50 is below 90, so a message dialog shows.
        pref("wallet", "50");
        tap(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.msg));
        pref("wallet", "1000");
        tap(s, R.id.submit);
        Map<String, String> p = place(s);
        // The remaining odd digits were added under OPEN and the even ones under CLOSE.
        assertEquals("3,5,7,9,0,2,4,6,8 OPEN,OPEN,OPEN,OPEN,CLOSE,CLOSE,CLOSE,CLOSE,CLOSE", p.get("numbers") + " " + p.get("types"));
    }

    @Test
    public void submitRefusalShowsTheMessage() throws Exception {
        // Only the server's wallet is lowered, so the screen's check passes and the server refuses
        // the bet.
        backend.user(M).put("wallet", "5");
        single_bet s = game(0, "", single_bet.class);
        tap(s, R.id.add, "3", "10");
        tap(s, R.id.submit);
        dialog().findViewById(R.id.submit).performClick();
        await(() -> "Insufficient balance".equals(toast()));
        // A refused bet keeps the screen open.
        assertFalse(s.isFinishing());
    }
}
