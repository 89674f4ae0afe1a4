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
     * 0 opens the confirmation dialog; any other value adds a set of digits as bids.
     */
    public final int mode;
    public final OddEven oddEven;

    public BetConfirmListener(OddEven oddEven2, int i) {
        this.mode = i;
        this.oddEven = oddEven2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        OddEven oddEven2 = this.oddEven;
        switch (i) {
            case 0:
                // The confirmation dialog appears only when the balance covers totalAmount;
                // otherwise the error dialog is shown.
                if (AppConfig.hasBalance(oddEven2, oddEven2.totalAmount)) {
                    oddEven2.numbers = "";
                    oddEven2.types = "";
                    ArrayList<String> arrayList = oddEven2.numberList;
                    oddEven2.numbers = TextUtils.join(",", arrayList);
                    TextUtils.join(",", oddEven2.amountList);
                    ArrayList<String> arrayList2 = oddEven2.typeList;
                    oddEven2.types = TextUtils.join(",", arrayList2);
                    AlertDialog.Builder builder = new AlertDialog.Builder(oddEven2);
                    View inflate = LayoutInflater.from(oddEven2).inflate(R.layout.bet_confirm, null);
                    builder.setView(inflate);
                    builder.setCancelable(true);
                    AlertDialog create = builder.create();
                    TextView textView = (TextView) inflate.findViewById(R.id.title);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.total_bid);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.total_amount);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.cancel);
                    TextView textView5 = (TextView) inflate.findViewById(R.id.submit);
                    TextView textView6 = (TextView) inflate.findViewById(R.id.before_deduction);
                    TextView textView7 = (TextView) inflate.findViewById(R.id.after_deduction);
                    // The month abbreviation follows the device's default locale.
                    String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    textView.setText(oddEven2.market + " - " + format);
                    textView3.setText(InputHelper.showCountNewBuilder(arrayList, new StringBuilder(), "", textView2)
                            .append(oddEven2.totalAmount).append("").toString());
                    textView6.setText(AppConfig.beforeDeduction(oddEven2));
                    textView7.setText(AppConfig.afterDeduction(oddEven2, oddEven2.totalAmount));
                    BetConfirmAdapter betConfirmAdapter = new BetConfirmAdapter(arrayList, oddEven2.amountList, arrayList2);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(betConfirmAdapter);
                    // DialogClickListener case 4 joins the lists again and submits the bids from
                    // the OddEven screen.
                    textView5.setOnClickListener(new DialogClickListener(oddEven2, 4, create));
                    textView4.setOnClickListener(new DialogDismissListener(create, 6));
                    create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create.show();
                    return;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(oddEven2);
                View inflate2 = LayoutInflater.from(oddEven2).inflate(R.layout.msg_dialog_error, null);
                TextView textView8 = (TextView) inflate2.findViewById(R.id.close);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.msg);
                AlertDialog errorDialog = ViewHelper.createDialog(builder2, inflate2, false);
                textView8.setOnClickListener(new DialogDismissListener(errorDialog, 2));
                errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                errorDialog.show();
                return;
            default:
                // The amount must be non-empty and from AppConfig.minAmount to maxAmount; otherwise
                // the range message is set on the field.
                if (!InputHelper.isEmpty(oddEven2.amountInput)
                        && InputHelper.parseInt(oddEven2.amountInput) >= AppConfig.minAmount
                        && InputHelper.parseInt(oddEven2.amountInput) <= AppConfig.maxAmount) {
                    String str;
                    if (oddEven2.oddOption.isChecked()) {
                        // Odd adds 1, 3, 5, 7, 9 and even adds 0, 2, 4, 6, 8: five digits per
                        // press. Repeated presses append again, so the same digit can appear more
                        // than once.
                        InputHelper.addFour(oddEven2.numberList, "1", "3", "5", "7");
                        str = "9";
                    } else {
                        InputHelper.addFour(oddEven2.numberList, "0", "2", "4", "6");
                        str = "8";
                    }
                    oddEven2.numberList.add(str);
                    // Five calls, one for each digit just added, keep amountList the same length
                    // as numberList.
                    ViewHelper.addText(oddEven2.amountInput, oddEven2.amountList);
                    ViewHelper.addText(oddEven2.amountInput, oddEven2.amountList);
                    ViewHelper.addText(oddEven2.amountInput, oddEven2.amountList);
                    ViewHelper.addText(oddEven2.amountInput, oddEven2.amountList);
                    ViewHelper.addText(oddEven2.amountInput, oddEven2.amountList);
                    // Session 0 tags all five bids OPEN; any other session tags them CLOSE.
                    if (oddEven2.session == 0) {
                        InputHelper.addFour(oddEven2.typeList, "OPEN", "OPEN", "OPEN", "OPEN");
                        oddEven2.typeList.add("OPEN");
                    } else {
                        InputHelper.addFour(oddEven2.typeList, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
                        oddEven2.typeList.add("CLOSE");
                    }
                    BetHistoryAdapter betHistoryAdapter = new BetHistoryAdapter(oddEven2.numberList, oddEven2.amountList, oddEven2.typeList, oddEven2);
                    InputHelper.setLayoutManager(1, oddEven2.bidList);
                    oddEven2.bidList.setAdapter(betHistoryAdapter);
                    // Always true here, since five digits were just added.
                    if (oddEven2.numberList.size() > 0) {
                        oddEven2.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        oddEven2.submitLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(oddEven2.numberList, new StringBuilder(), "", oddEven2.totalBidsView);
                    // The total is recomputed over all amounts. For example, two presses of 10
                    // give ten bids totaling 100. parseInt throws if an entry is not an integer,
                    // and a very large sum can overflow int.
                    oddEven2.totalAmount = 0;
                    for (int i2 = 0; i2 < oddEven2.amountList.size(); i2++) {
                        oddEven2.totalAmount += Integer.parseInt(oddEven2.amountList.get(i2));
                    }
                    InputHelper.showValue(new StringBuilder(), oddEven2.totalAmount, "", oddEven2.totalAmountView);
                    return;
                }
                oddEven2.amountInput.setError(oddEven2.getString(R.string.txt_enter_amount_between, new Object[]{Integer.valueOf(AppConfig.minAmount), Integer.valueOf(AppConfig.maxAmount)}));
                return;
        }
    }
}
