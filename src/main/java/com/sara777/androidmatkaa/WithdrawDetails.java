/*
 * Shows the payout account details. It sets the layout, points each label field at its value view,
 * and wires two navigation controls. It then puts up a progress dialog and posts "bank_details"
 * with no parameter map. The response and error listeners both receive this screen, and its views
 * and dialog are public fields.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lucky9.R;

import app.click.ClickHandler;
import app.clicks.WithdrawDetailsErrorListener;
import app.clicks.WithdrawDetailsResponseListener;
import helpers.ProgressDialog;

public class WithdrawDetails extends Screen {
    public TextView accountNoText, holderNameText, ifscText, bankNameText, branchText, gpayText, phonepeText, paytmText, upiText;
    public TextView accountNoValueText, nameValueText, ifscValueText, bankValueText, branchValueText, gpayValueText, phonepeValueText, paytmValueText, upiValueText;
    public ImageView qrImageView;
    /**
     * Public, and shown before the request goes out so it covers the whole wait.
     */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        show(R.layout.withdrawdetails);
        // One view per value: the raw and the placeholder writes go to the same view.
        accountNoText = accountNoValueText;
        holderNameText = nameValueText;
        ifscText = ifscValueText;
        bankNameText = bankValueText;
        branchText = branchValueText;
        gpayText = gpayValueText;
        phonepeText = phonepeValueText;
        paytmText = paytmValueText;
        upiText = upiValueText;
        // Two ClickHandler classes are used here: app.click takes the id first and the screen
        // second, and app.clicks on the next line takes the screen first.
        on(R.id.my_bids, new ClickHandler(15, this));
        on(R.id.passbook, new app.clicks.ClickHandler(this, 16));
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // Sent last, after the views and dialog are in place.
        post("bank_details", null, new WithdrawDetailsResponseListener(this), new WithdrawDetailsErrorListener(this));
    }
}
