/*
 * Drives the bet-entry screens through the shared test base. Each test opens one screen with game,
 * fills its inputs and presses add, then checks the numbers, count and total the screen keeps.
 * Some tests then submit through the confirm dialog and read back the request the backend
 * recorded. Before submitting, the wallet balance is set with pref so that the screen's balance
 * check sees the needed amount.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.lucky9.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class BetsTwoTest extends BaseTest {
    @Before
    public void login() {
        // Every test here needs user M's session in place before its screen opens, which is why
        // this runs under @Before.
        loginAs(M);
    }

    static void set(EditText e, String s) {
        e.setText(s);
    }

    // Confirms and submits through the dialog; returns the numbers the server got.
    String submit(Activity a) {
        // Clicking submit opens the confirm dialog, and place takes what the click returns. It
        // yields the fields of the placed bet, of which only the comma-joined numbers field is
        // read.
        return place(click(a, R.id.submit)).get("numbers");
    }

    @Test
    public void digitBasedJodiAddsByDigitChecksBalanceAndSubmits() {
        digit_based_jodi s = game(4, "", digit_based_jodi.class);
        set(s.firstDigitInput, "3"); set(s.amountInput, "10");
        click(s, R.id.add);
        set(s.secondDigitInput, "5"); set(s.amountInput, "10");
        click(s, R.id.add);
        // Two adds of ten numbers each. Digit 3 in first place gives 30 to 39, and digit 5 in
        // second place gives 05 to 95. That makes 20 entries, the last being 95, and 20 × 10 =
        // 200.
        assertEquals(20, s.numberList.size());
        assertEquals("30", s.numberList.get(0));
        assertEquals("95", s.numberList.get(19));
        assertEquals("", s.typeList.get(0));
        assertEquals(200, s.totalAmount);
        // A wallet one short of the 200 total must stop the bet at a dialog instead of submitting
        // it.
        pref("wallet", "199");
        click(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.close));
        // A wallet exactly equal to the total is enough, so the bet goes through and thankyou
        // opens.
        pref("wallet", "200");
        assertTrue(submit(s).startsWith("30,31,"));
        started(s, thankyou.class);
    }

    @Test
    public void crossingJodiCrossesCheckedDigitsAndDeleteRecounts() {
        CrossingJodi s = game(5, "", CrossingJodi.class);
        s.digit1Check.setChecked(true); s.digit2Check.setChecked(true);
        set(s.amountInput, "5");
        click(s, R.id.add);
        // An amount of 5 is refused while 10 is accepted, so the screen's minimum lies between
        // them.
        assertNotNull(s.amountInput.getError());
        set(s.amountInput, "10");
        click(s, R.id.add);
        // Checking digits 1 and 2 crosses them both ways: 2 × 2 = 4 jodis at 10 each gives 40.
        assertEquals(Arrays.asList("11", "12", "21", "22"), s.numberList);
        assertEquals("40", s.totalAmountView.getText().toString());
        // Deleting the first row must recompute both the count and the sum: 3 bids and 30.
        rows(s.betsRecycler).getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(3, s.numberList.size());
        assertEquals("3", s.totalBidsView.getText().toString());
        assertEquals(30, s.totalAmount);
    }

    @Test
    public void redBracketConfirmShowsAndSubmitsTheAddedBets() {
        RedBracket s = game(6, "", RedBracket.class);
        s.halfBracketCheck.setChecked(true);
        set(s.amountInput, "10");
        click(s, R.id.add);
        assertEquals(100, s.totalAmount);
        // The half bracket at amount 10 yields ten jodis, 100 in all, and the confirm dialog lists
        // the same ten rows.
        assertEquals("05,16,27,38,49,50,61,72,83,94", submit(s));
        assertEquals(10, rows(dialog().findViewById(R.id.recycler)).getChildCount());
        assertEquals("Red Bracket", backend.last("place_bet").get("game"));
    }

    @Test
    public void familySangamPairsBothFamiliesAndRejectsBadInput() {
        FamilySangam s = game(19, "", FamilySangam.class);
        set(s.firstInput, "Line 1"); set(s.amountInput, "10");
        click(s, R.id.add);
        // A non-numeric first entry is refused with a toast before the amount is looked at.
        assertEquals(s.getString(R.string.txt_enter_valid_number), toast());
        set(s.firstInput, "123"); set(s.secondInput, "116"); set(s.amountInput, "");
        click(s, R.id.add);
        assertNotNull(s.amountInput.getError());
        set(s.amountInput, "5");
        click(s, R.id.add);
        // Both entries are valid here, but amount 5 is below the minimum, so nothing is added.
        assertTrue(s.numberList.isEmpty());
        set(s.firstInput, "321"); set(s.amountInput, "10");
        click(s, R.id.add);
        // 321 is refused on the first input itself, before any pairing.
        assertNotNull(s.firstInput.getError());
        set(s.firstInput, "123"); set(s.secondInput, "116"); set(s.amountInput, "10");
        click(s, R.id.add);
        // The families of 123 and 116 are crossed into 32 pairs at 10 each, making 320. The typed
        // pair leads the submitted string.
        assertEquals(32, s.numberList.size());
        assertTrue(s.numberList.containsAll(Arrays.asList("123 - 116", "678 - 666", "236 - 111")));
        assertEquals(320, s.totalAmount);
        assertTrue(submit(s).startsWith("123 - 116,"));
    }

    @Test
    public void halfSangamFamilyExpandsByTheSession() {
        HalfSangamFamily s = game(18, "", HalfSangamFamily.class);
        set(s.firstInput, "1"); set(s.secondInput, "128"); set(s.amountInput, "10");
        click(s, R.id.add);
        // In the first session, the digit is fixed and panna 128 is expanded over its family into
        // 8 pairs, 80 in all.
        assertEquals(8, s.numbers.size());
        assertTrue(s.numbers.containsAll(Arrays.asList("1 - 128", "1 - 367", "1 - 236")));
        assertEquals(80, s.amountSum);
        set(s.firstInput, "1"); set(s.amountInput, "10");
        // Without a second input the add is refused and the list stays at 8.
        click(s, R.id.add);
        assertEquals(8, s.numbers.size());
        // The second session swaps the sides: the panna is typed first and expanded over its
        // family, while the digit stays fixed.
        s.sessionSpinner.setSelection(1);
        set(s.firstInput, "116"); set(s.secondInput, "5"); set(s.amountInput, "10");
        click(s, R.id.add);
        assertEquals(Arrays.asList("116 - 5", "166 - 5", "666 - 5", "111 - 5"), s.numbers);
        assertEquals("40", s.totalAmountView.getText().toString());
    }

    @Test
    public void sangamPanasMustBeListedAndAmountAtLeastMinimum() {
        fullsangam f = game(20, "", fullsangam.class);
        set(f.firstInput, "123"); set(f.secondInput, "321"); set(f.amountInput, "10");
        // Both pannas must be in the screen's list. 321 is not, so a toast shows and nothing is
        // added.
        click(f, R.id.add);
        assertEquals(f.getString(R.string.txt_select_valid_number), toast());
        set(f.secondInput, "456"); set(f.amountInput, "5");
        click(f, R.id.add);
        assertNotNull(f.amountInput.getError());
        set(f.amountInput, "10");
        click(f, R.id.add);
        assertEquals(Arrays.asList("123 - 456"), f.numberList);
        // halfsangam pairs a digit with one panna. 321 is refused here too, leaving the single
        // earlier entry.
        halfsangam h = game(17, "", halfsangam.class);
        set(h.firstInput, "5"); set(h.secondInput, "123"); set(h.amountInput, "10");
        click(h, R.id.add);
        assertEquals(Arrays.asList("5 - 123"), h.numberList);
        set(h.firstInput, "5"); set(h.secondInput, "321"); set(h.amountInput, "10");
        click(h, R.id.add);
        assertEquals(1, h.numberList.size());
    }
}
