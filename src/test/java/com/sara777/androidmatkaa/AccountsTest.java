package com.sara777.androidmatkaa;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.clicks.AppConfig;
import app.clicks.SessionState;
import helpers.LogBuffer;

public class AccountsTest extends BaseTest {
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void submit(Activity a) {
        click(a, R.id.submit);
    }

    <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent i = next(from);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    <T extends Activity> T go(Activity from, int id, Class<T> c) {
        click(from, id);
        return follow(from, c);
    }

    splash start() {
        splash s = open(splash.class, null);
        await(s::isFinishing);
        return s;
    }

    static String cls(Intent i) {
        return i.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static String prefs(String... keys) {
        String v = "";
        for (String k : keys) v += " " + RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString(k, "-");
        return v.trim();
    }

    @Test
    public void logInWithMobileAndPasswordThenSetPin() {
        String session = backend.addUser("m1", "Asha", "pw", "500");
        login a = follow(start(), login.class);
        submit(a);
        assertNotNull(a.mobileInput.getError());
        a.mobileInput.setText("m1");
        submit(a);
        assertNotNull(a.passwordInput.getError());
        a.passwordInput.setText("bad");
        submit(a);
        await(() -> "Invalid mobile or password".equals(toast()));
        a.passwordInput.setText("pw");
        submit(a);
        await(a::isFinishing);
        assertEquals(session + " Asha m1 true 500", prefs("session", "name", "mobile", "login", "wallet"));
        SetMPin s = follow(follow(a, LockScreen.class), SetMPin.class);
        s.pinInput.setText("4321");
        assertEquals("4321", prefs("mpin"));
        assertEquals("MainActivity", cls(next(s)));
    }

    @Test
    public void logInWithUserName() {
        backend.addUser("m2", "Ben", "pw", "0");
        LoginUsername a = go(open(login.class, null), R.id.username, LoginUsername.class);
        submit(a);
        assertNotNull(a.usernameInput.getError());
        a.usernameInput.setText("m9");
        submit(a);
        await(() -> "Unknown user".equals(toast()));
        a.usernameInput.setText("m2");
        a.nameInput.setText("Benny");
        submit(a);
        await(a::isFinishing);
        Intent i = next(a);
        assertEquals("Benny SetMPin yes", prefs("name") + " " + cls(i) + " " + i.getStringExtra("new_account"));
    }

    @Test
    public void signUpWithOtpThenAccountExists() throws Exception {
        backend.addUser("9000000003", "Cy", "pw", "0");
        signup s = go(open(login.class, null), R.id.signup, signup.class);
        s.mobileInput.setText("900000000");
        submit(s);
        assertNotNull(s.mobileInput.getError());
        s.mobileInput.setText("9000000003");
        submit(s);
        assertNotNull(s.nameInput.getError());
        s.nameInput.setText("Dan");
        submit(s);
        assertNotNull(s.passwordInput.getError());
        s.passwordInput.setText("pw2");
        submit(s);
        await(() -> "Mobile already registered".equals(toast()));
        s.mobileInput.setText("9000000013");
        s.prefs().edit().putString("otp_for_signup", "1").commit();
        submit(s);
        IntentForResult r = shadowOf(s).peekNextStartedActivityForResult();
        OTPVerification o = follow(s, OTPVerification.class);
        await(() -> o.otp != null);
        o.otpInput.setText("0000");
        submit(o);
        assertEquals(o.getString(R.string.txt_invalid_otp), toast());
        o.otpInput.setText(o.otp);
        submit(o);
        shadowOf(s).receiveResult(r.intent, shadowOf(o).getResultCode(), null);
        await(s::isFinishing);
        assertEquals("pw2", backend.user("9000000013").getString("password"));
    }

    @Test
    public void recoverAccount() {
        String session = backend.addUser("m4", "Dee", "pw", "0");
        ReoverAccount r = go(open(login.class, null), R.id.recover, ReoverAccount.class);
        r.mobileInput.setText("m4");
        click(r, R.id.resendButton);
        click(r, R.id.resendButton);
        assertEquals(r.getString(R.string.txt_wait_before_resend), toast());
        await(() -> r.otp != null && r.resendButton.getText().toString().equals(r.getString(R.string.resend_otp)));
        r.otpInput.setText("12");
        submit(r);
        assertEquals(r.getString(R.string.enter_otp), toast());
        r.otpInput.setText("0000");
        submit(r);
        assertEquals(r.getString(R.string.txt_invalid_otp), toast());
        r.otpInput.setText(r.otp);
        r.mpinInput.setText("12");
        submit(r);
        assertNotNull(r.mpinInput.getError());
        r.mpinInput.setText("5678");
        submit(r);
        assertEquals(session + " Dee m4 true 5678", prefs("session", "name", "mobile", "login", "mpin"));
        assertEquals("MainActivity", cls(next(r)));
    }

    @Test
    public void pinLockFromStart() {
        loginAs("m5");
        SessionState.pinRequired = true;
        LockScreen l = follow(start(), LockScreen.class);
        l.pinInput.setText("1111");
        assertEquals(l.getString(R.string.txt_mpin_does_not_match), ((TextView) dialog().findViewById(R.id.msg)).getText().toString());
        assertEquals("", l.pinInput.getText().toString());
        l.pinInput.setText("1234");
        assertEquals("MainActivity", cls(next(l)));
        assertFalse(SessionState.pinRequired);
        LockScreenReset r = open(LockScreenReset.class, null);
        MarketsTest.row(r, 0).performClick();
        follow(r, funds.class);
    }

    @Test
    public void lockPromptsReturnLockPassed() {
        loginAs("m6");
        // my_bids: the stored PIN; played: none stored, so the first four digits become it
        for (String pin : new String[] {"1234", "4321"}) {
            SessionState.pinRequired = true;
            Class<? extends Activity> c = pin.equals("1234") ? my_bids.class : played.class;
            Activity m = open(c, null);
            dialog().findViewById(R.id.close).performClick();
            IntentForResult f = shadowOf(m).peekNextStartedActivityForResult();
            LockScreen l = follow(m, LockScreen.class);
            if (pin.equals("4321")) l.prefs.edit().remove("mpin").commit();
            l.pinInput.setText(pin);
            assertEquals("1 -1 lock_passed false " + pin, f.requestCode + " " + shadowOf(l).getResultCode() + " "
                    + shadowOf(l).getResultIntent().getStringExtra("result") + " " + SessionState.pinRequired + " " + prefs("mpin"));
        }
    }

    @Test
    public void logOutAndExit() {
        loginAs("m7");
        MainActivity m = open(MainActivity.class, null);
        click(m, R.id.logout);
        dialog().findViewById(R.id.close).performClick();
        assertEquals("- -", prefs("session", "mpin"));
        assertEquals("splash", cls(next(m)));
        m.onBackPressed();
        dialog().findViewById(R.id.close).performClick();
        assertTrue(m.isFinishing());
        login a = open(login.class, null);
        a.onBackPressed();
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void networkFailuresAskToCheckConnection() {
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        login a = open(login.class, null);
        String t = a.getString(R.string.txt_check_internet);
        a.mobileInput.setText("1");
        a.passwordInput.setText("1");
        submit(a);
        await(() -> t.equals(toast()));
        ShadowToast.reset();
        LoginUsername u = open(LoginUsername.class, null);
        u.usernameInput.setText("1");
        submit(u);
        await(() -> t.equals(toast()));
        ShadowToast.reset();
        ReoverAccount r = open(ReoverAccount.class, null);
        click(r, R.id.resendButton);
        await(() -> t.equals(toast()));
        assertEquals(r.getString(R.string.resend_otp), r.resendButton.getText().toString());
    }

    @Test
    public void startupIssueLogCopiedAndShared() {
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        splash s = open(splash.class, null);
        await(() -> dialog() != null);
        String log = String.join("\n", LogBuffer.lines) + "\n";
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(log, s.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        dialog().getButton(BUTTON_NEGATIVE).performClick();
        idle();
        Intent share = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(log, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
