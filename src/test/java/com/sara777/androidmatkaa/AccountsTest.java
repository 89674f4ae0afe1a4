/*
 * Drives the account screens end to end against the test backend: login by mobile and password,
 * login by user name, sign-up with and without an OTP, recovery, the PIN lock, logout and exit,
 * offline failures and the startup-issue dialog. Each test fills a screen's public inputs, taps,
 * then waits for the network reply before checking toasts, field errors, stored preferences or the
 * next started screen.
 */
package com.sara777.androidmatkaa;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.clicks.SessionState;
import helpers.LogBuffer;

public class AccountsTest extends BaseTest {
    void submit(Activity a) {
        click(a, R.id.submit);
    }

    /** The screen the app's start moves on to. */
    <T extends Activity> T start(Class<T> to) {
        // splash finishes only after its settings reply arrives, so start waits for that before
        // reading which screen splash started.
        splash s = open(splash.class, null);
        await(s::isFinishing);
        return follow(s, to);
    }

    @Test
    public void logInWithMobileAndPasswordThenSetPin() {
        String session = backend.addUser("m1", "Asha", "pw", "500");
        login a = start(login.class);
        // Empty fields are caught on the screen one at a time, mobile then password, before any
        // request is sent.
        submit(a);
        assertNotNull(a.mobileInput.getError());
        a.mobileInput.setText("m1");
        submit(a);
        assertNotNull(a.passwordInput.getError());
        a.passwordInput.setText("bad");
        submit(a);
        // A wrong password reaches the server and comes back as a toast.
        await(() -> "Invalid mobile or password".equals(toast()));
        a.passwordInput.setText("pw");
        submit(a);
        await(a::isFinishing);
        // stored joins the five preference values with spaces, so one assertion checks the whole
        // saved login.
        assertEquals(session + " Asha m1 true 500", stored("session", "name", "mobile", "login", "wallet"));
        // Login leads to LockScreen, then to SetMPin, where typing four digits stores the PIN
        // without a submit tap.
        SetMPin s = follow(follow(a, LockScreen.class), SetMPin.class);
        s.pinInput.setText("4321");
        assertEquals("4321", stored("mpin"));
        started(s, MainActivity.class);
    }

    @Test
    public void logInWithUserName() {
        backend.addUser("m2", "Ben", "pw", "0");
        // The username button on login leads to LoginUsername.
        LoginUsername a = follow(click(open(login.class, null), R.id.username), LoginUsername.class);
        submit(a);
        assertNotNull(a.usernameInput.getError());
        a.usernameInput.setText("m9");
        submit(a);
        await(() -> "Unknown user".equals(toast()));
        a.usernameInput.setText("m2");
        // The name typed here is the one stored locally, while profile later shows the server's
        // name, Ben.
        a.nameInput.setText("Benny");
        submit(a);
        await(a::isFinishing);
        // A user-name login starts SetMPin with new_account "yes".
        started(a, SetMPin.class, "new_account", "yes");
        assertEquals("Benny m2 true", stored("name", "mobile", "login"));
        profile p = open(profile.class, null);
        await(() -> "Ben m2".equals(p.nameView.getText() + " " + p.mobileView.getText()));
    }

    @Test
    public void signUpDirectlyOrWithOtp() throws Exception {
        // Registers this mobile beforehand so the sign-up below is refused as a duplicate.
        backend.addUser("9000000003", "Cy", "pw", "0");
        signup s = follow(click(start(login.class), R.id.signup), signup.class);
        // Nine digits are rejected as a mobile number before the other fields are checked.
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
        // A refused sign-up keeps the screen open.
        assertFalse(s.isFinishing());
        assertTrue(click(s, R.id.back).isFinishing());
        // Set before the next start so splash stores it, which sends the next sign-up through OTP
        // verification.
        backend.otpForSignup = "1";
        signup o = follow(click(start(login.class), R.id.signup), signup.class);
        o.mobileInput.setText("9000000013");
        o.nameInput.setText("Dan");
        o.passwordInput.setText("pw2");
        submit(o);
        // Peeked, not consumed, so follow can still read the intent; it is used later to send the
        // verification result back with receiveResult.
        IntentForResult r = shadowOf(o).peekNextStartedActivityForResult();
        OTPVerification v = follow(o, OTPVerification.class);
        // otp is filled once the server's OTP reply arrives.
        await(() -> v.otp != null);
        v.otpInput.setText("0000");
        submit(v);
        assertEquals(v.getString(R.string.txt_invalid_otp), toast());
        v.otpInput.setText(v.otp);
        submit(v);
        // Hands the verification screen's result code back to signup, which then completes the
        // registration.
        shadowOf(o).receiveResult(r.intent, shadowOf(v).getResultCode(), null);
        await(o::isFinishing);
        assertEquals("pw2", backend.user("9000000013").getString("password"));
    }

    @Test
    public void recoverAccount() {
        String session = backend.addUser("m4", "Dee", "pw", "750");
        ReoverAccount r = follow(click(open(login.class, null), R.id.recover), ReoverAccount.class);
        r.mobileInput.setText("m4");
        // The second tap comes before the wait between resends has passed, so it is refused with a
        // toast.
        r.resendButton.performClick();
        r.resendButton.performClick();
        assertEquals(r.getString(R.string.txt_wait_before_resend), toast());
        // Waits for the OTP and for the button's label to return to resend_otp.
        await(() -> r.otp != null && r.resendButton.getText().toString().equals(r.getString(R.string.resend_otp)));
        // Two digits count as no OTP entered, while a full wrong OTP gives the invalid-OTP toast.
        r.otpInput.setText("12");
        submit(r);
        assertEquals(r.getString(R.string.enter_otp), toast());
        r.otpInput.setText("0000");
        submit(r);
        assertEquals(r.getString(R.string.txt_invalid_otp), toast());
        r.otpInput.setText(r.otp);
        // A two-digit PIN is refused with a field error.
        r.mpinInput.setText("12");
        submit(r);
        assertNotNull(r.mpinInput.getError());
        r.mpinInput.setText("5678");
        submit(r);
        // Recovery stores the new PIN as mpin along with the login.
        assertEquals(session + " Dee m4 true 5678", stored("session", "name", "mobile", "login", "mpin"));
        follow(r, MainActivity.class);
        // The wallet is filled from the server only after MainActivity opens.
        await(() -> "750".equals(stored("wallet")));
    }

    @Test
    public void pinLockFromStart() {
        loginAs("m5");
        // With the flag set, start goes to LockScreen instead of login.
        SessionState.pinRequired = true;
        LockScreen l = start(LockScreen.class);
        l.pinInput.setText("1111");
        // A wrong PIN opens a dialog and clears the input for another try.
        assertEquals(l.getString(R.string.txt_mpin_does_not_match), ((TextView) dialog().findViewById(R.id.msg)).getText().toString());
        assertEquals("", l.pinInput.getText().toString());
        l.pinInput.setText("1234");
        started(l, MainActivity.class);
        // A correct PIN clears the global flag.
        assertFalse(SessionState.pinRequired);
        LockScreenReset r = open(LockScreenReset.class, null);
        // Row 0 of the reset page opens funds.
        go(r, row(r, 0), funds.class);
    }

    @Test
    public void lockPromptsOpenLockScreenWhichReturnsLockPassed() {
        loginAs(M);
        Intent i = null;
        for (Class<?> c : new Class<?>[]{DelhiJodiMarkets.class, HalfSangamFamily.class, SpDpTp.class, bank_history.class,
                group_jodi.class, jodi_bulk.class, my_bids.class, played.class, starline_timings.class, transactions.class}) {
            // Set before each screen so that each one prompts for the PIN.
            SessionState.pinRequired = true;
            Activity a = open(c.asSubclass(Activity.class), null);
            AlertDialog d = dialog();
            d.findViewById(R.id.close).performClick();
            assertFalse(d.isShowing());
            // Closing the prompt starts LockScreen for a result with request code 1.
            assertEquals(1, shadowOf(a).peekNextStartedActivityForResult().requestCode);
            // i keeps the last LockScreen intent, which is opened after the loop.
            i = started(a, LockScreen.class);
        }
        LockScreen l = open(LockScreen.class, i);
        l.pinInput.setText("1234");
        // -1 is RESULT_OK; the result extra "lock_passed" and the cleared flag show that the lock
        // passed.
        assertEquals("-1 lock_passed false", shadowOf(l).getResultCode() + " "
                + shadowOf(l).getResultIntent().getStringExtra("result") + " " + SessionState.pinRequired);
    }

    @Test
    public void logOutAndExit() {
        loginAs("m7");
        MainActivity m = click(open(MainActivity.class, null), R.id.logout);
        dialog().findViewById(R.id.close).performClick();
        // Logging out removes session and mpin, so both read as "-".
        assertEquals("- -", stored("session", "mpin"));
        started(m, splash.class);
        // Back on the main screen asks first, and closing that dialog finishes the screen.
        m.onBackPressed();
        dialog().findViewById(R.id.close).performClick();
        assertTrue(m.isFinishing());
        login a = open(login.class, null);
        a.onBackPressed();
        // On login, Back also asks first, and the positive button exits.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void networkFailuresAskToCheckConnection() {
        // Every request below fails because the backend is stopped.
        offline();
        login a = open(login.class, null);
        String t = a.getString(R.string.txt_check_internet);
        a.mobileInput.setText("1");
        a.passwordInput.setText("1");
        submit(a);
        await(() -> t.equals(toast()));
        // Reset so that each await sees only the toast of the next screen.
        ShadowToast.reset();
        LoginUsername u = open(LoginUsername.class, null);
        u.usernameInput.setText("1");
        submit(u);
        await(() -> t.equals(toast()));
        ShadowToast.reset();
        ReoverAccount r = click(open(ReoverAccount.class, null), R.id.resendButton);
        await(() -> t.equals(toast()));
        // After the failure, the resend button shows its normal label again.
        assertEquals(r.getString(R.string.resend_otp), r.resendButton.getText().toString());
    }

    @Test
    public void startupIssueLogCopiedAndShared() {
        offline();
        splash s = open(splash.class, null);
        // The startup-issue dialog appears only after the settings request fails.
        await(() -> dialog() != null);
        // Captured before the buttons are used, so it holds the lines logged during the failed
        // start.
        String log = String.join("\n", LogBuffer.lines) + "\n";
        // The positive button copies the log to the clipboard.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(log, s.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The negative button starts a share chooser, whose EXTRA_INTENT carries the log as
        // EXTRA_TEXT.
        dialog().getButton(BUTTON_NEGATIVE).performClick();
        idle();
        Intent share = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(log, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
