/*
 * Checks the deposit, withdraw, withdraw-details and profile screens against the backend after a
 * login. Each test opens a screen, awaits the asynchronous reply and asserts the fields, the
 * progress dialog and any toast or dialog. The failure tests reuse the same screens with a stale
 * session, replies that are not JSON or no network, and expect the progress dialog closed in every
 * case.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lucky9.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.clicks.AppConfig;

public class WalletTest extends BaseTest {
    /**
     * Kept from login so the deposit test can check that the request carries it.
     */
    String session;

    @Before
    public void login() {
        session = loginAs(M);
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void depositHandsTileAmountToPaymentClient() {
        deposit_money d = open(deposit_money.class, null);
        click(d, R.id.a500);
        assertEquals("500", d.amountInput.getText().toString());
        click(d, R.id.submit);
        await(() -> d.paymentClient.amount != null);
        // The tile amount is sent with two decimals: 500 becomes 500.00.
        assertEquals("500.00", d.paymentClient.amount);
        assertEquals(M, d.paymentClient.extra);
        assertFalse(d.paymentClient.paid);
        assertEquals(32, d.hash.length());
        assertEquals(session, backend.last("deposit").get("session"));
        assertFalse(d.progressDialog.isShowing());
    }

    @Test
    public void depositRefused() {
        deposit_money d = open(deposit_money.class, null);
        // Overwriting the session after the screen opens makes only the submit request carry a
        // session the backend refuses.
        pref("session", "old");
        click(d, R.id.a100);
        click(d, R.id.submit);
        await(() -> dialog() != null && dialog().isShowing());
        assertEquals("Session expired", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertNull(d.paymentClient.amount);
    }

    @Test
    public void withdrawShowsPopupTimingAndBankDetails() throws Exception {
        backend.user(M).getJSONObject("bank").put("acno", "12345").put("ifsc", "ABCD0001");
        withdraw w = open(withdraw.class, null);
        // The terms popup appears on opening and must be accepted before the rest is checked.
        await(() -> dialog() != null);
        AlertDialog popup = dialog();
        assertEquals("Withdrawals are paid to your bank account.", ((TextView) popup.findViewById(R.id.condition)).getText().toString());
        popup.findViewById(R.id.accept).performClick();
        assertFalse(popup.isShowing());
        assertEquals("Minimum withdrawal is 500.", w.contentView.getText().toString());
        // The double space is part of the expected text, so the timing line is matched exactly as
        // built.
        assertEquals("Withdraw requests from 10:00 to  18:00", w.timingView.getText().toString());
        assertEquals(View.VISIBLE, w.bankDetailsLayout.getVisibility());
        assertEquals("12345", w.accountNumberView.getText().toString());
        assertEquals("ABCD0001", w.ifscView.getText().toString());
        // Fields the backend leaves unset show Not updated, here UPI; the same holds for branch
        // below.
        assertEquals("Not updated", w.upiView.getText().toString());
        assertFalse(w.progressDialog.isShowing());
    }

    @Test
    public void withdrawDetailsFillsFieldsAndQr() throws Exception {
        backend.user(M).getJSONObject("bank").put("acno", "12345").put("name", "Asha").put("upi", "asha@bank")
                .put("qr_code_image", "qr/a.png");
        WithdrawDetails w = open(WithdrawDetails.class, null);
        // Waiting on the QR drawable, loaded from the seeded image path, is the sign that the
        // reply was handled.
        await(() -> w.qrImageView.getDrawable() != null);
        assertEquals("12345", text(w, R.id.accountNoValueText));
        assertEquals("Asha", text(w, R.id.nameValueText));
        assertEquals("asha@bank", text(w, R.id.upiValueText));
        assertEquals("Not updated", text(w, R.id.branchValueText));
        assertFalse(w.progressDialog.isShowing());
    }

    @Test
    public void withdrawRepliesThatAreNotJsonCloseTheDialog() {
        // baseUrl is static, so every screen opened after this sends its requests under this path.
        AppConfig.baseUrl = backend.url() + "storage/";
        withdraw w = open(withdraw.class, null);
        WithdrawDetails d = open(WithdrawDetails.class, null);
        await(() -> !w.progressDialog.isShowing() && !d.progressDialog.isShowing());
        // idle lets work posted after the dialogs close run before the layout is checked.
        idle();
        assertEquals(View.GONE, w.bankDetailsLayout.getVisibility());
    }

    @Test
    public void profileShowsUserAndStoresBalance() throws Exception {
        backend.user(M).put("wallet", "750");
        profile p = open(profile.class, null);
        await(() -> p.walletView.getText().length() > 0);
        assertEquals("User " + M, p.nameView.getText().toString());
        assertEquals(M, p.mobileView.getText().toString());
        assertEquals("750", p.walletView.getText().toString());
        // The balance must also land in the screen's preferences, not only on screen.
        assertEquals("750", p.prefs().getString("wallet", ""));
        assertFalse(p.progressDialog.isShowing());
    }

    @Test
    public void refusedSessionGoesToHandleError() {
        // The session is stale before any screen opens: each screen's refused reply shows one
        // toast, so the count reaches 1 and then 2.
        pref("session", "old");
        profile p = open(profile.class, null);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Session expired", toast());
        assertEquals("", p.walletView.getText().toString());
        withdraw w = open(withdraw.class, null);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Session expired", toast());
        // Unlike with a good session, withdraw shows no terms popup when refused.
        assertNull(dialog());
        assertEquals(View.GONE, w.bankDetailsLayout.getVisibility());
    }

    @Test
    public void networkFailureClosesDialogAndToasts() {
        offline();
        // Toasts are counted per screen, reaching 1, 2 and 3; only the last one's text is
        // compared.
        String msg = "Check your internet connection";
        deposit_money d = open(deposit_money.class, null);
        click(d, R.id.a1000);
        click(d, R.id.submit);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertFalse(d.progressDialog.isShowing());
        WithdrawDetails w = open(WithdrawDetails.class, null);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(w.progressDialog.isShowing());
        profile p = open(profile.class, null);
        await(() -> ShadowToast.shownToastCount() == 3);
        assertFalse(p.progressDialog.isShowing());
        assertEquals(msg, toast());
    }
}
