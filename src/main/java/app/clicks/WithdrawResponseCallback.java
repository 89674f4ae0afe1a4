/*
 * Handles the successful response of the withdraw screen's request. It hides the progress dialog,
 * parses the body as JSON and shows a popup with the HTML withdrawPopupInfo text. It then fills
 * the content, the withdrawal time window and, when bank_details_available is true, eight payout
 * detail fields. A missing key or a non-JSON body jumps to the catch block, which hands the parsed
 * body to AppConfig.handleError.
 */
package app.clicks;

import com.android.volley.Response;

import android.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lucky9.R;
import com.sara777.androidmatkaa.withdraw;

import org.json.JSONException;
import org.json.JSONObject;

public final class WithdrawResponseCallback implements Response.Listener<String> {
    public final withdraw withdrawScreen;

    public WithdrawResponseCallback(withdraw instance) {
        this.withdrawScreen = instance;
    }

    @Override
    public final void onResponse(String body) {
        String response = (String) body;
        withdraw withdrawScreen = this.withdrawScreen;
        // Hidden before parsing, so the spinner closes whether or not the body is valid JSON.
        withdrawScreen.progressDialog.hide();
        Log.e("edsa", "efsdc" + response);
        try {
            JSONObject json = new JSONObject(response);
            AlertDialog.Builder builder = new AlertDialog.Builder(withdrawScreen);
            View dialogView = LayoutInflater.from(withdrawScreen).inflate(R.layout.withdraw_pop_up, null);
            final TextView conditionView = dialogView.findViewById(R.id.condition);
            TextView acceptView = dialogView.findViewById(R.id.accept);
            conditionView.setText(json.getString("withdrawPopupInfo"));
            // The second setText replaces the plain text with the HTML rendering; 63 is
            // Html.FROM_HTML_MODE_COMPACT.
            conditionView.setText(Html.fromHtml(json.getString("withdrawPopupInfo"), 63));
            builder.setView(dialogView);
            builder.setCancelable(true);
            // The popup is shown before the remaining keys are read, so a key missing further down
            // leaves it open while the catch block runs.
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // The accept button is wired only after show, through a DialogDismissListener holding
            // this dialog.
            DialogDismissListener dismissListener = new DialogDismissListener(dialog, 18);
            acceptView.setOnClickListener(dismissListener);
            withdrawScreen.contentView.setText(Html.fromHtml(json.getString("content"), 63));
            // Builds the localized timing label, withdrawFrom, the localized to text, then
            // withdrawTo. For example, with 09:00 and 17:00 it reads label 09:00 to  17:00, with
            // two spaces before the end time.
            StringBuilder timing = new StringBuilder(withdrawScreen.getString(R.string.txt_withdraw_request_timing));
            timing.append(" ");
            timing.append(json.getString("withdrawFrom"));
            timing.append(" ");
            timing.append(withdrawScreen.getString(R.string.txt_to));
            timing.append("  ");
            timing.append(json.getString("withdrawTo"));
            withdrawScreen.timingView.setText(timing.toString());
            // getBoolean throws JSONException if the key is absent; when the value is false, the
            // bank layout's visibility is left as it was.
            if (json.getBoolean("bank_details_available")) {
                JSONObject bankDetails = json.getJSONObject("bank_details");
                withdrawScreen.bankDetailsLayout.setVisibility(View.VISIBLE);
                // Each of the eight fields shows its value, or the not updated text when the value
                // is an empty string. A missing key aborts the remaining fields through the catch
                // block.
                if (bankDetails.getString("acno").equals("")) {
                    withdrawScreen.accountNumberView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.accountNumberView.setText(bankDetails.getString("acno"));
                }
                if (bankDetails.getString("name").equals("")) {
                    withdrawScreen.holderNameView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.holderNameView.setText(bankDetails.getString("name"));
                }
                if (bankDetails.getString("ifsc").equals("")) {
                    withdrawScreen.ifscView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.ifscView.setText(bankDetails.getString("ifsc"));
                }
                if (bankDetails.getString("bank").equals("")) {
                    withdrawScreen.bankNameView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.bankNameView.setText(bankDetails.getString("bank"));
                }
                if (bankDetails.getString("upi").equals("")) {
                    withdrawScreen.upiView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.upiView.setText(bankDetails.getString("upi"));
                }
                if (bankDetails.getString("paytm").equals("")) {
                    withdrawScreen.paytmView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.paytmView.setText(bankDetails.getString("paytm"));
                }
                if (bankDetails.getString("phonepe").equals("")) {
                    withdrawScreen.phonepeView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.phonepeView.setText(bankDetails.getString("phonepe"));
                }
                if (bankDetails.getString("gpay").equals("")) {
                    withdrawScreen.gpayView.setText(withdrawScreen.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen.gpayView.setText(bankDetails.getString("gpay"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The same response is parsed again for AppConfig.handleError. If the response is not
            // JSON at all, this second parse fails too and is only logged.
            try {
                // handleError receives the screen and the object parsed again from the same body.
                AppConfig.handleError(withdrawScreen, new JSONObject(response));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // The progress dialog is hidden again on this error path.
            withdrawScreen.progressDialog.hide();
        }
    }
}
