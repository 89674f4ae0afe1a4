// Stands in for the payment gateway client (billing) the deposit screen starts: records the charge, answers unpaid.
package payment;

import android.app.Activity;

public class PaymentClient {
    public String amount, extra;
    public boolean paid;

    // Starts a checkout of amount; without a gateway nothing is paid.
    public void a(Activity host, String amount, String extra) {
        this.amount = amount;
        this.extra = extra;
    }
}
