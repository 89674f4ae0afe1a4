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

/**
 * Fills the withdraw screen from the server response: the HTML popup, content text, request timing
 * and, when present, bank details.
 */
public final class WithdrawResponseCallback implements Response.Listener<String> {
    public final withdraw withdrawScreen;

    public WithdrawResponseCallback(withdraw instance) {
        this.withdrawScreen = instance;
    }

    @Override
    public final void onResponse(String obj) {
        String str = (String) obj;
        withdraw withdrawScreen2 = this.withdrawScreen;
        // The progress dialog is hidden before parsing, so it closes on success and on a parse
        // failure alike.
        withdrawScreen2.progressDialog.hide();
        Log.e("edsa", "efsdc" + str);
        try {
            // A missing key throws JSONException and jumps to the catch block. Views filled before
            // that point keep their new text; later ones are left untouched.
            JSONObject jSONObject = new JSONObject(str);
            AlertDialog.Builder builder = new AlertDialog.Builder(withdrawScreen2);
            View inflate = LayoutInflater.from(withdrawScreen2).inflate(R.layout.withdraw_pop_up, null);
            final TextView textView = (TextView) inflate.findViewById(R.id.condition);
            TextView textView2 = (TextView) inflate.findViewById(R.id.accept);
            textView.setText(jSONObject.getString("withdrawPopupInfo"));
            textView.setText(Html.fromHtml(jSONObject.getString("withdrawPopupInfo"), 63));
            builder.setView(inflate);
            builder.setCancelable(true);
            final AlertDialog create = builder.create();
            // A transparent window background lets the inflated layout's own background show
            // through.
            create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            create.show();
            DialogDismissListener dismissListener = new DialogDismissListener(create, 18);
            textView2.setOnClickListener(dismissListener);
            withdrawScreen2.contentView.setText(Html.fromHtml(jSONObject.getString("content"), 63));
            // The result has the form "<timing text> 10:00 <to text>  18:00", with two spaces
            // before the withdrawTo value.
            StringBuilder timing = new StringBuilder(withdrawScreen2.getString(R.string.txt_withdraw_request_timing));
            timing.append(" ");
            timing.append(jSONObject.getString("withdrawFrom"));
            timing.append(" ");
            timing.append(withdrawScreen2.getString(R.string.txt_to));
            timing.append("  ");
            timing.append(jSONObject.getString("withdrawTo"));
            withdrawScreen2.timingView.setText(timing.toString());
            // The bank section is made visible only when this flag is true. Otherwise its
            // visibility stays as the layout set it.
            if (jSONObject.getBoolean("bank_details_available")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("bank_details");
                withdrawScreen2.bankDetailsLayout.setVisibility(View.VISIBLE);
                // The rule is the same for every field: an empty string shows txt_not_updated,
                // anything else shows the raw value. getString throws if a key is absent.
                if (jSONObject2.getString("acno").equals("")) {
                    withdrawScreen2.accountNumberView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.accountNumberView.setText(jSONObject2.getString("acno"));
                }
                if (jSONObject2.getString("name").equals("")) {
                    withdrawScreen2.holderNameView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.holderNameView.setText(jSONObject2.getString("name"));
                }
                if (jSONObject2.getString("ifsc").equals("")) {
                    withdrawScreen2.ifscView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.ifscView.setText(jSONObject2.getString("ifsc"));
                }
                if (jSONObject2.getString("bank").equals("")) {
                    withdrawScreen2.bankNameView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.bankNameView.setText(jSONObject2.getString("bank"));
                }
                if (jSONObject2.getString("upi").equals("")) {
                    withdrawScreen2.upiView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.upiView.setText(jSONObject2.getString("upi"));
                }
                if (jSONObject2.getString("paytm").equals("")) {
                    withdrawScreen2.paytmView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.paytmView.setText(jSONObject2.getString("paytm"));
                }
                if (jSONObject2.getString("phonepe").equals("")) {
                    withdrawScreen2.phonepeView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.phonepeView.setText(jSONObject2.getString("phonepe"));
                }
                if (jSONObject2.getString("gpay").equals("")) {
                    withdrawScreen2.gpayView.setText(withdrawScreen2.getString(R.string.txt_not_updated));
                } else {
                    withdrawScreen2.gpayView.setText(jSONObject2.getString("gpay"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The same response is parsed again for AppConfig.handleError. If the response is not
            // JSON at all, this second parse fails too and is only logged.
            try {
                AppConfig.handleError(withdrawScreen2, new JSONObject(str));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            withdrawScreen2.progressDialog.hide();
        }
    }
}
