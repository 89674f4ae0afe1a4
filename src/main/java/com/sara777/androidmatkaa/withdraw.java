/*
 * Shows the withdraw screen and requests withdraw_info while a spinner is up.
 * WithdrawResponseCallback receives the screen, whose public views hold the account and payment
 * details. ErrorHandler receives the spinner along with the screen.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lucky9.R;

import app.callbacks.ErrorHandler;
import app.clicks.ClickHandler;
import app.clicks.WithdrawResponseCallback;
import helpers.ProgressDialog;

public class withdraw extends Screen {
    public TextView contentView, timingView, accountNumberView, holderNameView, ifscView, bankNameView, upiView, paytmView, phonepeView, gpayView;
    public View bankDetailsLayout;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.withdraw);
        on(R.id.passbook, new ClickHandler(this, 29));
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        post("withdraw_info", null, new WithdrawResponseCallback(this), new ErrorHandler(this, 0, progressDialog));
    }
}
