package com.sara777.androidmatkaa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lucky9.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clicks.AppConfig;
import server.Backend;

public class WalletTest extends BaseTest {
    static final String M = "9000000001";

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    void opens(Activity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        assertEquals(screen.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void depositHandsTileAmountToPaymentClient() {
        String session = loginAs(M);
        deposit_money d = open(deposit_money.class, null);
        d.findViewById(R.id.a500).performClick();
        assertEquals("500", d.amountInput.getText().toString());
        d.findViewById(R.id.submit).performClick();
        await(() -> d.paymentClient.amount != null);
        assertEquals("500.00", d.paymentClient.amount);
        assertEquals(M, d.paymentClient.extra);
        assertFalse(d.paymentClient.paid);
        assertEquals(32, d.hash.length());
        assertEquals(session, backend.last("deposit").get("session"));
        assertFalse(d.progressDialog.isShowing());
    }

    @Test
    public void depositRefused() {
        loginAs(M);
        deposit_money d = open(deposit_money.class, null);
        d.prefs().edit().putString("session", "old").commit();
        d.findViewById(R.id.a100).performClick();
        d.findViewById(R.id.submit).performClick();
        await(() -> dialog() != null && dialog().isShowing());
        assertEquals("Session expired", shadowOf(dialog()).getMessage().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertNull(d.paymentClient.amount);
    }

    @Test
    public void withdrawShowsPopupTimingAndBankDetails() throws Exception {
        loginAs(M);
        backend.user(M).getJSONObject("bank").put("acno", "12345").put("ifsc", "ABCD0001");
        withdraw w = open(withdraw.class, null);
        await(() -> dialog() != null);
        AlertDialog popup = dialog();
        assertEquals("Withdrawals are paid to your bank account.", ((TextView) popup.findViewById(R.id.condition)).getText().toString());
        popup.findViewById(R.id.accept).performClick();
        assertFalse(popup.isShowing());
        assertEquals("Minimum withdrawal is 500.", w.contentView.getText().toString());
        assertEquals("Withdraw requests from 10:00 to  18:00", w.timingView.getText().toString());
        assertEquals(View.VISIBLE, w.bankDetailsLayout.getVisibility());
        assertEquals("12345", w.accountNumberView.getText().toString());
        assertEquals("ABCD0001", w.ifscView.getText().toString());
        assertEquals("Not updated", w.upiView.getText().toString());
        assertFalse(w.progressDialog.isShowing());
        opens(w, R.id.passbook, passbook.class);
    }

    @Test
    public void withdrawDetailsFillsFieldsAndQr() throws Exception {
        loginAs(M);
        backend.user(M).getJSONObject("bank").put("acno", "12345").put("name", "Asha").put("upi", "asha@bank")
                .put("qr_code_image", "qr/a.png");
        WithdrawDetails w = open(WithdrawDetails.class, null);
        await(() -> w.qrImageView.getVisibility() == View.VISIBLE);
        assertEquals("12345", text(w, R.id.accountNoValueText));
        assertEquals("Asha", text(w, R.id.nameValueText));
        assertEquals("asha@bank", text(w, R.id.upiValueText));
        assertEquals("Not updated", text(w, R.id.branchValueText));
        assertFalse(w.progressDialog.isShowing());
        opens(w, R.id.my_bids, my_bids.class);
        opens(open(WithdrawDetails.class, null), R.id.passbook, passbook.class);
    }

    @Test
    public void profileShowsUserAndStoresBalance() throws Exception {
        loginAs(M);
        backend.user(M).put("wallet", "750");
        profile p = open(profile.class, null);
        await(() -> p.walletView.getText().length() > 0);
        assertEquals("User " + M, p.nameView.getText().toString());
        assertEquals(M, p.mobileView.getText().toString());
        assertEquals("750", p.walletView.getText().toString());
        assertEquals("750", p.prefs().getString("wallet", ""));
        assertFalse(p.progressDialog.isShowing());
    }

    @Test
    public void refusedSessionGoesToHandleError() {
        loginAs(M);
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).edit().putString("session", "old").commit();
        profile p = open(profile.class, null);
        await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Session expired", toast());
        assertEquals("", p.walletView.getText().toString());
        withdraw w = open(withdraw.class, null);
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Session expired", toast());
        assertNull(dialog());
        assertEquals(View.GONE, w.bankDetailsLayout.getVisibility());
    }

    @Test
    public void networkFailureClosesDialogAndToasts() {
        loginAs(M);
        Backend down = Backend.start(0);
        AppConfig.baseUrl = down.url();
        down.stop();
        String msg = "Check your internet connection";
        deposit_money d = open(deposit_money.class, null);
        d.findViewById(R.id.a1000).performClick();
        d.findViewById(R.id.submit).performClick();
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
