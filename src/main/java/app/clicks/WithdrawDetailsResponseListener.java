/*
 * Success callback for the bank and UPI details request on WithdrawDetails. It closes the progress
 * dialog. When the JSON body has a "data" object, it copies nine fields into two sets of
 * TextViews, and the second set shows the not-updated text for empty values. It also loads an
 * optional QR image with Glide. A body without "data" changes nothing on screen, and a JSON error
 * is handed to AppConfig.handleError.
 */
package app.clicks;

import com.android.volley.Response;

import android.view.View;

import com.lucky9.R;
import com.sara777.androidmatkaa.WithdrawDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the bank/UPI details JSON response and populates all TextViews
 * in the WithdrawDetails page.
 */
public final class WithdrawDetailsResponseListener implements Response.Listener<String> {

	public final WithdrawDetails details;

	public WithdrawDetailsResponseListener(WithdrawDetails details) {
		this.details = details;
	}

	@Override
	public void onResponse(String body) {
		String response = (String) body;
		// Dismissed before parsing, so the dialog closes whatever the body holds.
		details.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			if (json.has("data")) {
				JSONObject data = json.getJSONObject("data");

				// getString throws JSONException if a key is absent. A missing field therefore
				// jumps to the catch block, with the fields before it already filled in.
				details.accountNoText.setText(data.getString("acno"));
				details.holderNameText.setText(data.getString("name"));
				details.ifscText.setText(data.getString("ifsc"));
				details.bankNameText.setText(data.getString("bank"));
				details.branchText.setText(data.getString("branch"));
				details.gpayText.setText(data.getString("gpay"));
				details.phonepeText.setText(data.getString("phonepe"));
				details.paytmText.setText(data.getString("paytm"));
				details.upiText.setText(data.getString("upi"));

				// Load the QR code image when one is set
				String qrCode = data.optString("qr_code_image", "");
				// optString gives "" when the key is absent, and a value of the literal text
				// "null" is also skipped. This code only ever makes the image view visible and
				// never hides it.
				if (!qrCode.isEmpty() && !qrCode.equals("null")) {
					// For example, a qr_code_image of "qr/abc.png" loads from AppConfig.baseUrl
					// followed by "/storage/qr/abc.png".
					String qrUrl = AppConfig.baseUrl + "/storage/" + qrCode;
					com.bumptech.glide.Glide.with(details)
							.load(qrUrl).into(details.qrImageView);
					details.qrImageView.setVisibility(View.VISIBLE);
				}

				// Each check below shows the fetched value, or the txt_not_updated string when the
				// server sent an empty string. For example, a paytm of "" shows the not-updated
				// text, while a upi of "abc" shows as is.
				if (data.getString("paytm").equals("")) {
					details.paytmValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.paytmValueText.setText(data.getString("paytm"));
				}
				if (data.getString("name").equals("")) {
					details.nameValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.nameValueText.setText(data.getString("name"));
				}
				if (data.getString("gpay").equals("")) {
					details.gpayValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.gpayValueText.setText(data.getString("gpay"));
				}
				if (data.getString("phonepe").equals("")) {
					details.phonepeValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.phonepeValueText.setText(data.getString("phonepe"));
				}
				if (data.getString("upi").equals("")) {
					details.upiValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.upiValueText.setText(data.getString("upi"));
				}
				if (data.getString("acno").equals("")) {
					details.accountNoValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.accountNoValueText.setText(data.getString("acno"));
				}
				if (data.getString("ifsc").equals("")) {
					details.ifscValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.ifscValueText.setText(data.getString("ifsc"));
				}
				if (data.getString("bank").equals("")) {
					details.bankValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.bankValueText.setText(data.getString("bank"));
				}
				if (data.getString("branch").equals("")) {
					details.branchValueText.setText(details.getString(R.string.txt_not_updated));
				} else {
					details.branchValueText.setText(data.getString("branch"));
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse failure, the whole body goes to AppConfig.handleError. A body that is not
			// valid JSON at all is only logged.
			try {
				AppConfig.handleError(details, new JSONObject(response));
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
			details.progressDialog.dismiss();
		}
	}
}
