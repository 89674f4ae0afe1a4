package com.sara777.androidmatkaa;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;

import com.lucky9.R;

import java.util.Arrays;

import org.junit.Test;

import app.clicks.SessionState;

public class BetsTwoTest extends BaseTest {
    static Intent in(String game, int kind) {
        return new Intent().putExtra("market", "Kalyan").putExtra("game", game).putExtra("list", games.list(kind));
    }

    static void set(EditText e, String s) {
        e.setText(s);
    }

    void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    // Confirms and submits through the dialog; returns the numbers the server got.
    String submit(Activity a) {
        tap(a, R.id.submit);
        dialog().findViewById(R.id.submit).performClick();
        await(a::isFinishing);
        return backend.last("place_bet").get("numbers");
    }

    @Test
    public void jodiBulkOpenSessionDropsBetsWhenClosedAndBackFinishes() {
        loginAs("9000000001");
        for (String av : new String[]{"1", "0"}) {
            jodi_bulk s = open(jodi_bulk.class, in("jodi", 1).putExtra("open_av", av));
            s.numbers.add("12"); s.amounts.add("10"); s.types.add("");
            s.session = 1;
            tap(s, R.id.openButton);
            assertEquals(0, s.session);
            assertEquals(av.equals("1") ? 1 : 0, s.numbers.size());
            tap(s, R.id.back);
            assertTrue(s.isFinishing());
        }
    }

    @Test
    public void groupJodiCloseKeepsAndRecountsOpenDropsWhenClosed() {
        loginAs("9000000001");
        group_jodi s = open(group_jodi.class, in("jodi", 1).putExtra("open_av", "0"));
        s.numberList.addAll(Arrays.asList("12", "34")); s.amountList.addAll(Arrays.asList("10", "20")); s.typeList.addAll(Arrays.asList("", ""));
        tap(s, R.id.closeTab);
        assertEquals(1, s.session);
        assertEquals("2", s.totalBidsView.getText().toString());
        assertEquals("30", s.totalAmountView.getText().toString());
        assertEquals(View.VISIBLE, s.submitLayout.getVisibility());
        tap(s, R.id.openTab);
        assertEquals(0, s.session);
        assertTrue(s.numberList.isEmpty());
        assertEquals("0", s.totalAmountView.getText().toString());
        assertEquals(View.GONE, s.submitLayout.getVisibility());
    }

    @Test
    public void lockPromptsOpenLockScreen() {
        loginAs("9000000001");
        for (Class<? extends Activity> c : Arrays.asList(jodi_bulk.class, group_jodi.class, HalfSangamFamily.class)) {
            SessionState.pinRequired = Boolean.TRUE;
            Activity s = open(c, in("jodi", 1));
            dialog().findViewById(R.id.close).performClick();
            idle();
            assertEquals(LockScreen.class.getName(), next(s).getComponent().getClassName());
        }
    }

    @Test
    public void digitBasedJodiAddsByDigitChecksBalanceAndSubmits() {
        loginAs("9000000001");
        digit_based_jodi s = open(digit_based_jodi.class, in("jodi", 1));
        set(s.firstDigitInput, "3"); set(s.amountInput, "10");
        tap(s, R.id.add);
        set(s.secondDigitInput, "5"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(20, s.numberList.size());
        assertEquals("30", s.numberList.get(0));
        assertEquals("95", s.numberList.get(19));
        assertEquals("", s.typeList.get(0));
        assertEquals(200, s.totalAmount);
        s.prefs().edit().putString("wallet", "199").commit();
        tap(s, R.id.submit);
        assertNotNull(dialog().findViewById(R.id.close));
        s.prefs().edit().putString("wallet", "200").commit();
        assertTrue(submit(s).startsWith("30,31,"));
        assertEquals(thankyou.class.getName(), next(s).getComponent().getClassName());
    }

    @Test
    public void crossingJodiCrossesCheckedDigitsAndDeleteRecounts() {
        loginAs("9000000001");
        CrossingJodi s = open(CrossingJodi.class, in("jodi", 1));
        s.digit1Check.setChecked(true); s.digit2Check.setChecked(true);
        set(s.amountInput, "5");
        tap(s, R.id.add);
        assertNotNull(s.amountInput.getError());
        set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(Arrays.asList("11", "12", "21", "22"), s.numberList);
        assertEquals("40", s.totalAmountView.getText().toString());
        ((ViewGroup) s.betsRecycler.getChildAt(0)).getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(3, s.numberList.size());
        assertEquals("3", s.totalBidsView.getText().toString());
        assertEquals(30, s.totalAmount);
    }

    @Test
    public void redBracketConfirmShowsAndSubmitsTheAddedBets() {
        loginAs("9000000001");
        RedBracket s = open(RedBracket.class, in("Red Bracket", 1));
        s.halfBracketCheck.setChecked(true);
        set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(100, s.totalAmount);
        assertEquals("05,16,27,38,49,50,61,72,83,94", submit(s));
        assertEquals(10, ((ViewGroup) ((ViewGroup) dialog().findViewById(R.id.recycler)).getChildAt(0)).getChildCount());
        assertEquals("Red Bracket", backend.last("place_bet").get("game"));
    }

    @Test
    public void familySangamPairsBothFamiliesAndRejectsBadInput() {
        loginAs("9000000001");
        FamilySangam s = open(FamilySangam.class, in("familysangam", 5));
        set(s.firstInput, "Line 1"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(s.getString(R.string.txt_enter_valid_number), toast());
        set(s.firstInput, "123"); set(s.secondInput, "116"); set(s.amountInput, "");
        tap(s, R.id.add);
        assertNotNull(s.amountInput.getError());
        set(s.firstInput, "321"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertNotNull(s.firstInput.getError());
        set(s.firstInput, "123"); set(s.secondInput, "116"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(32, s.numberList.size());
        assertTrue(s.numberList.containsAll(Arrays.asList("123 - 116", "678 - 666", "236 - 111")));
        assertEquals(320, s.totalAmount);
        assertTrue(submit(s).startsWith("123 - 116,"));
    }

    @Test
    public void halfSangamFamilyExpandsByTheSession() {
        loginAs("9000000001");
        HalfSangamFamily s = open(HalfSangamFamily.class, in("halfsangamfamily", 0));
        set(s.firstInput, "1"); set(s.secondInput, "128"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(8, s.numbers.size());
        assertTrue(s.numbers.containsAll(Arrays.asList("1 - 128", "1 - 367", "1 - 236")));
        assertEquals(80, s.amountSum);
        s.sessionSpinner.setSelection(1);
        set(s.firstInput, "116"); set(s.secondInput, "5"); set(s.amountInput, "10");
        tap(s, R.id.add);
        assertEquals(Arrays.asList("116 - 5", "166 - 5", "666 - 5", "111 - 5"), s.numbers);
        assertEquals("40", s.totalAmountView.getText().toString());
    }

    @Test
    public void sangamPanasMustBeListedAndAmountAtLeastMinimum() {
        loginAs("9000000001");
        fullsangam f = open(fullsangam.class, in("fullsangam", 5));
        set(f.firstInput, "123"); set(f.secondInput, "321"); set(f.amountInput, "10");
        tap(f, R.id.add);
        assertEquals(f.getString(R.string.txt_select_valid_number), toast());
        set(f.secondInput, "456"); set(f.amountInput, "5");
        tap(f, R.id.add);
        assertNotNull(f.amountInput.getError());
        set(f.amountInput, "10");
        tap(f, R.id.add);
        assertEquals(Arrays.asList("123 - 456"), f.numberList);
        halfsangam h = open(halfsangam.class, in("halfsangam", 5).putExtra("type", "1"));
        set(h.firstInput, "5"); set(h.secondInput, "123"); set(h.amountInput, "10");
        tap(h, R.id.add);
        assertEquals(Arrays.asList("5 - 123"), h.numberList);
        set(h.firstInput, "5"); set(h.secondInput, "321"); set(h.amountInput, "10");
        tap(h, R.id.add);
        assertEquals(1, h.numberList.size());
    }
}
