/*
 * Handles two clicks on the odd/even bet screen, chosen by mode. Mode 0 checks the balance with
 * AppConfig.hasBalance, joins the screen's bid lists into comma strings and shows a confirmation
 * dialog. Its submit button hands off to DialogClickListener case 4, which sends the bids. Without
 * enough balance, mode 0 shows an error dialog instead. Any other mode validates the amount,
 * appends five digits with that amount and the session type to numberList, amountList and
 * typeList, redraws the bid list and recomputes totalAmount. The adapters read the three lists
 * index by index, so every append keeps them the same length.
 */
package app.clicks;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;
import com.sara777.androidmatkaa.OddEven;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import helpers.InputHelper;
import helpers.ViewHelper;

/** Mode 0 shows the bet confirmation dialog; any other mode adds the odd or even digits as bids. */
public final class BetConfirmListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the confirmation, and every other value adds a set of
     * five bids.
     */
    public final int mode;
    public final OddEven oddEven;

    public BetConfirmListener(OddEven oddEven, int mode) {
        this.mode = mode;
        this.oddEven = oddEven;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OddEven oddEven = this.oddEven;
        switch (mode) {
            case 0:
                // The balance is checked against the running total that the other mode builds;
                // false falls through to the error dialog below.
                if (AppConfig.hasBalance(oddEven, oddEven.totalAmount)) {
                    oddEven.numbers = "";
                    oddEven.types = "";
                    ArrayList<String> numberList = oddEven.numberList;
                    oddEven.numbers = TextUtils.join(",", numberList);
                    TextUtils.join(",", oddEven.amountList);
                    ArrayList<String> typeList = oddEven.typeList;
                    // types must be set here, because DialogClickListener case 4 rebuilds numbers
                    // on submit but sends types as this line left them.
                    oddEven.types = TextUtils.join(",", typeList);
                    AlertDialog.Builder builder = new AlertDialog.Builder(oddEven);
                    View dialogView = LayoutInflater.from(oddEven).inflate(R.layout.bet_confirm, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    TextView titleView = dialogView.findViewById(R.id.title);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                    TextView totalBidView = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                    TextView cancelView = dialogView.findViewById(R.id.cancel);
                    TextView submitView = dialogView.findViewById(R.id.submit);
                    TextView beforeDeductionView = dialogView.findViewById(R.id.before_deduction);
                    TextView afterDeductionView = dialogView.findViewById(R.id.after_deduction);
                    // Today's date, with the month abbreviated in the default locale, follows the
                    // market name in the dialog title.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    titleView.setText(oddEven.market + " - " + date);
                    // InputHelper.showCountNewBuilder also receives numberList and totalBidView;
                    // the builder it returns gets totalAmount appended to form the total amount
                    // text.
                    totalAmountView.setText(InputHelper.showCountNewBuilder(numberList, new StringBuilder(), "", totalBidView)
                            .append(oddEven.totalAmount).append("").toString());
                    beforeDeductionView.setText(AppConfig.beforeDeduction(oddEven));
                    afterDeductionView.setText(AppConfig.afterDeduction(oddEven, oddEven.totalAmount));
                    // The adapter gets the same three list objects, so each row pairs a number
                    // with the amount and type at its index.
                    BetConfirmAdapter betConfirmAdapter = new BetConfirmAdapter(numberList, oddEven.amountList, typeList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(betConfirmAdapter);
                    // Submit passes the screen and this dialog to DialogClickListener case 4,
                    // which dismisses the dialog and submits the joined lists.
                    submitView.setOnClickListener(new DialogClickListener(oddEven, 4, dialog));
                    cancelView.setOnClickListener(new DialogDismissListener(dialog, 6));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    return;
                }
                // Reached only when hasBalance returns false; ViewHelper.createDialog combines
                // this builder and view into the dialog.
                AlertDialog.Builder errorBuilder = new AlertDialog.Builder(oddEven);
                View errorView = LayoutInflater.from(oddEven).inflate(R.layout.msg_dialog_error, null);
                TextView closeView = errorView.findViewById(R.id.close);
                TextView msgView = errorView.findViewById(R.id.msg);
                AlertDialog errorDialog = ViewHelper.createDialog(errorBuilder, errorView, false);
                closeView.setOnClickListener(new DialogDismissListener(errorDialog, 2));
                errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                errorDialog.show();
                return;
            default:
                // The amount must be non-empty and from AppConfig.minAmount to maxAmount; otherwise
                // the range message is set on the field.
                if (!InputHelper.isEmpty(oddEven.amountInput)
                        && InputHelper.parseInt(oddEven.amountInput) >= AppConfig.minAmount
                        && InputHelper.parseInt(oddEven.amountInput) <= AppConfig.maxAmount) {
                    String lastDigit;
                    // Odd adds 1, 3, 5, 7 and then 9; even adds 0, 2, 4, 6 and then 8, so each
                    // click adds five numbers.
                    if (oddEven.oddOption.isChecked()) {
                        InputHelper.addFour(oddEven.numberList, "1", "3", "5", "7");
                        lastDigit = "9";
                    } else {
                        InputHelper.addFour(oddEven.numberList, "0", "2", "4", "6");
                        lastDigit = "8";
                    }
                    oddEven.numberList.add(lastDigit);
                    // The amount text is added five times, once per digit just added, which keeps
                    // amountList aligned with numberList.
                    ViewHelper.addText(oddEven.amountInput, oddEven.amountList);
                    ViewHelper.addText(oddEven.amountInput, oddEven.amountList);
                    ViewHelper.addText(oddEven.amountInput, oddEven.amountList);
                    ViewHelper.addText(oddEven.amountInput, oddEven.amountList);
                    ViewHelper.addText(oddEven.amountInput, oddEven.amountList);
                    // Session 0 tags all five new bids OPEN and any other session tags them CLOSE,
                    // so typeList also grows by five.
                    if (oddEven.session == 0) {
                        InputHelper.addFour(oddEven.typeList, "OPEN", "OPEN", "OPEN", "OPEN");
                        oddEven.typeList.add("OPEN");
                    } else {
                        InputHelper.addFour(oddEven.typeList, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
                        oddEven.typeList.add("CLOSE");
                    }
                    // A new adapter over the whole lists replaces the old one, so earlier bids
                    // appear again alongside the new ones.
                    BetHistoryAdapter betHistoryAdapter = new BetHistoryAdapter(oddEven.numberList, oddEven.amountList, oddEven.typeList, oddEven);
                    InputHelper.setLayoutManager(1, oddEven.bidList);
                    oddEven.bidList.setAdapter(betHistoryAdapter);
                    if (oddEven.numberList.size() > 0) {
                        oddEven.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        oddEven.submitLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(oddEven.numberList, new StringBuilder(), "", oddEven.totalBidsView);
                    // The total is summed from scratch over every stored amount. For example, one
                    // odd click at 10 and one even click at 20 give 5 × 10 + 5 × 20 = 150.
                    oddEven.totalAmount = 0;
                    for (int i = 0; i < oddEven.amountList.size(); i++) {
                        oddEven.totalAmount += Integer.parseInt(oddEven.amountList.get(i));
                    }
                    InputHelper.showValue(new StringBuilder(), oddEven.totalAmount, "", oddEven.totalAmountView);
                    return;
                }
                // Reached for an empty amount or one outside the range, and nothing is added to
                // the lists.
                oddEven.amountInput.setError(oddEven.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                return;
        }
    }
}
