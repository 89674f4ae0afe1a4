/*
 * Routes a view click to one of many screen behaviours, chosen by the integer action fixed at
 * construction; in each case the stored Context is cast to the screen class that case expects.
 * Most cases navigate or restyle the open and close session tabs. The bet-entry cases check the
 * number and amount inputs, then append to the host's numberList, amountList and typeList. After
 * that they rebuild a BetHistoryAdapter and refresh the bid count, the summed amount and whether
 * the summary shows. The three lists must stay aligned by index because each row pairs one element
 * from each. One case opens a confirmation dialog that hands off to ConfirmClickListener, and
 * another completes account recovery by storing the session in shared preferences.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;
import com.sara777.androidmatkaa.AllInOneBulk;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.CrossingJodi;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.FamilySangam;
import com.sara777.androidmatkaa.LockScreenReset;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.Videos;
import com.sara777.androidmatkaa.Wallet;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.fullsangam;
import com.sara777.androidmatkaa.funds;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.halfsangam;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.withdraw;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

import helpers.InputHelper;
import helpers.ViewHelper;

/**
 * Click handler; {@code action} selects the behaviour for the hosting screen.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. The values 0 to 28 each name one host screen. Any other
     * value falls to the default branch, which treats the host as the withdraw screen.
     */
    public final int action;
    /**
     * The screen this listener acts on. It must be an instance of the class that the chosen
     * action's branch casts to, or the cast throws ClassCastException when the view is clicked.
     */
    public final Context host;

    /**
     * Nothing is checked at construction, so a host that does not match the action only fails
     * later, on the first click.
     */
    public ClickHandler(Context host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Every branch ends with return, so no case falls through into the next one. The clicked view
     * v is never read; only the fixed action and host decide what happens.
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            // Bulk entry adds a bet only when the typed number is in validNumbers and the amount
            // lies within the inclusive AppConfig minAmount to maxAmount range.
            case 0: {
                AllInOneBulk activity = (AllInOneBulk) host;

                // The empty check runs first, so contains is only reached for non-empty text. On
                // failure an error is set on the number field and nothing else changes.
                if (InputHelper.isEmpty(activity.numberInput) || !activity.validNumbers.contains(activity.numberInput.getText().toString())) {
                    activity.numberInput.setError(activity.getString(R.string.txt_enter_valid_number));
                    return;
                }

                // Both bounds are inclusive. With a minimum of 10 and a maximum of 5000, the
                // amounts 10 and 5000 pass, while 9 is rejected with the range message.
                if (InputHelper.isEmpty(activity.amountInput) || InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                } else {
                    if (activity.validNumbers.contains(activity.numberInput.getText().toString())) {
                        // When openAvailable is anything other than "1", the validated input is
                        // silently ignored: no bet is added and no message is shown.
                        if (activity.openAvailable.equals("1")) {
                            // numberList, amountList and typeList each receive exactly one element
                            // per bet, which keeps the three lists aligned by index for the
                            // adapter.
                            ViewHelper.addText(activity.numberInput, activity.numberList);
                            ViewHelper.addText(activity.amountInput, activity.amountList);

                            // A two-character number gets an empty type. Any other length is
                            // tagged with the session: a selectedSession of 0 gives "OPEN" and any
                            // other value gives "CLOSE".
                            if (activity.numberInput.getText().toString().length() == 2) {
                                activity.typeList.add("");
                            } else {
                                activity.typeList.add(activity.selectedSession != 0 ? "CLOSE" : "OPEN");
                            }

                            // A new adapter is built over the same lists on every add, instead of
                            // notifying the existing one.
                            BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                            InputHelper.setLayoutManager(1, activity.betsRecycler);
                            activity.betsRecycler.setAdapter(adapter);
                            if (activity.numberList.size() > 0) {
                                activity.summaryLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.summaryLayout.setVisibility(View.GONE);
                            }
                            ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                            // The total is recomputed from scratch over every stored amount
                            // string, so earlier bets count too; for example, "10", "20" and "50"
                            // give 80. Integer.parseInt throws if any stored entry is not a plain
                            // integer.
                            activity.totalAmount = 0;
                            for (int i = 0; i < activity.amountList.size(); i++) {
                                activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                            }
                            InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                            // Only the number is cleared. The amount stays, so several numbers can
                            // be entered at the same stake.
                            activity.numberInput.setText("");
                        }
                    }
                    return;
                }
            }
            // Selects the close session (1) and swaps the tab styling so the close tab looks
            // active. The bet lists are left untouched.
            case 1: {
                AllinOne activity = (AllinOne) host;
                activity.session = 1;
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 2: {
                ChatList activity = (ChatList) host;
                // The chat list is not finished, so back returns to it from ChatStart.
                activity.startActivity(new Intent(activity, ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3: {
                ChatStart activity = (ChatStart) host;
                // Delegates to the activity's own back handling rather than calling finish, so any
                // back behaviour defined in ChatStart still runs.
                activity.onBackPressed();
                return;
            }
            case 4: {
                CrossingJodi activity = (CrossingJodi) host;
                // Only the amount is checked here. Each checked digit box then adds its bets
                // through addDigitBets, which updates the lists and the display.
                if (InputHelper.isEmpty(activity.amountInput) || InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                } else {
                    // Digits are visited in ascending order from 0 to 9, so bets are added in that
                    // order. With no box checked, nothing happens after the amount check.
                    if (activity.digit0Check.isChecked()) activity.addDigitBets("0");
                    if (activity.digit1Check.isChecked()) activity.addDigitBets("1");
                    if (activity.digit2Check.isChecked()) activity.addDigitBets("2");
                    if (activity.digit3Check.isChecked()) activity.addDigitBets("3");
                    if (activity.digit4Check.isChecked()) activity.addDigitBets("4");
                    if (activity.digit5Check.isChecked()) activity.addDigitBets("5");
                    if (activity.digit6Check.isChecked()) activity.addDigitBets("6");
                    if (activity.digit7Check.isChecked()) activity.addDigitBets("7");
                    if (activity.digit8Check.isChecked()) activity.addDigitBets("8");
                    if (activity.digit9Check.isChecked()) activity.addDigitBets("9");
                    return;
                }
            }
            case 5: {
                DelhiGames activity = (DelhiGames) host;
                // gameList is the activity's own list object. It is emptied before
                // prepareGameLaunch, so the "list" extra holds only what that call puts into it on
                // this click.
                ArrayList<String> gameList = activity.gameList;
                gameList.clear();
                activity.prepareGameLaunch();
                // The target screen receives the market, the game "jodi" and open_av "1" as
                // extras.
                activity.startActivity(new Intent(activity, group_jodi.class).putExtra("market", activity.market).putExtra("game", "jodi").putExtra("list", gameList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                return;
            }
            case 6: {
                DelhiJodiMarkets activity = (DelhiJodiMarkets) host;
                // Opens the same result-history screen as case 28, but with the type "jackpot".
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 7: {
                FamilySangam activity = (FamilySangam) host;
                // Any input whose text contains "Line" is rejected before the amount is looked at,
                // with a toast rather than a field error.
                if (activity.firstInput.getText().toString().contains("Line") || activity.secondInput.getText().toString().contains("Line")) {
                    Toast.makeText(activity, activity.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (InputHelper.isEmpty(activity.amountInput)) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_valid_amount));
                    return;
                }
                // Separate empty and range checks give distinct messages: an empty field shows the
                // valid-amount text, and an out-of-range number shows the bounds.
                if (InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                }
                if (!activity.firstInput.getText().toString().isEmpty()) {
                    String first = activity.firstInput.getText().toString();
                    String second = activity.secondInput.getText().toString();
                    // Unlike the other bet cases, this one clears all three lists first. Each
                    // successful click therefore replaces the previous set of bets instead of
                    // adding to it.
                    activity.numberList.clear();
                    activity.amountList.clear();
                    activity.typeList.clear();

                    // getFamily is applied twice: first to the typed text, then to the first
                    // element of that result. The second call's array is the family used below. An
                    // empty first result stops here with a field error.
                    String[] firstParts = activity.getFamily(first);

                    if (firstParts.length <= 0) {
                        activity.firstInput.setError(activity.getString(R.string.txt_enter_valid_number));
                        return;
                    }
                    String[] firstFamily = activity.getFamily(firstParts[0]);

                    String[] secondParts = activity.getFamily(second);
                    if (secondParts.length <= 0) {
                        activity.secondInput.setError(activity.getString(R.string.txt_enter_valid_number));
                        return;
                    }

                    String[] secondFamily = activity.getFamily(secondParts[0]);
                    // Every member of the first family is paired with every member of the second.
                    // Each pair gets the same amount and an empty type. For example, families of 4
                    // and 3 members give 12 bets, and with an amount of 10 the total becomes 120.
                    for (String left : firstFamily) {
                        for (String right : secondFamily) {
                            activity.numberList.add(left + " - " + right);
                            activity.amountList.add(activity.amountInput.getText().toString());
                            activity.typeList.add("");
                        }
                    }
                    BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                    InputHelper.setLayoutManager(1, activity.betsRecycler);
                    activity.betsRecycler.setAdapter(adapter);
                    if (!activity.numberList.isEmpty()) {
                        activity.summaryLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.summaryLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                    activity.totalAmount = 0;
                    for (int i = 0; i < activity.amountList.size(); i++) {
                        activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                    }
                    InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                    // All three inputs are cleared and focus returns to the first input, ready for
                    // the next pair.
                    activity.amountInput.setText("");
                    activity.firstInput.setText("");
                    activity.secondInput.setText("");
                    activity.amountInput.clearFocus();
                    activity.firstInput.requestFocus();
                    return;
                }
                // Reached only when the first input is empty.
                Toast.makeText(activity, activity.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                ((Activity) host).onBackPressed();
                return;
            }
            case 9: {
                LockScreenReset activity = (LockScreenReset) host;
                // Opens the funds screen and finishes this one, so back does not return here.
                activity.startActivity(new Intent(activity.getApplicationContext(), funds.class));
                activity.finish();
                return;
            }
            case 10: {
                // Restyles the tabs so the close tab appears active. This branch changes no
                // session field and no list.
                OddEven activity = (OddEven) host;
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                return;
            }
            case 11: {
                RedBracket activity = (RedBracket) host;
                // Only the amount is checked; the ten numbers below are fixed, so there is no
                // number input to check.
                if (InputHelper.isEmpty(activity.amountInput) || InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                }
                // The checkbox picks one of two fixed sets of ten numbers. Either way exactly ten
                // numbers are appended. The lists are never cleared, so repeated clicks append the
                // same numbers again.
                if (activity.halfBracketCheck.isChecked()) {
                    InputHelper.addFour(activity.numberList, "05", "16", "27", "38");
                    InputHelper.addFour(activity.numberList, "49", "50", "61", "72");
                    activity.numberList.add("83");
                    activity.numberList.add("94");
                } else {
                    InputHelper.addFour(activity.numberList, "00", "11", "22", "33");
                    InputHelper.addFour(activity.numberList, "44", "55", "66", "77");
                    activity.numberList.add("88");
                    activity.numberList.add("99");
                }

                // one amount and one empty type per bracket number
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                ViewHelper.addText(activity.amountInput, activity.amountList);
                // The ten empty types, like the ten amount copies above, must match the count of
                // bracket numbers. If a set changes size, all three counts must change together or
                // rows stop lining up.
                InputHelper.addFour(activity.typeList, "", "", "", "");
                InputHelper.addFour(activity.typeList, "", "", "", "");
                activity.typeList.add("");
                activity.typeList.add("");
                BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                InputHelper.setLayoutManager(1, activity.betsRecycler);
                activity.betsRecycler.setAdapter(adapter);
                if (activity.numberList.size() > 0) {
                    activity.summaryLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.summaryLayout.setVisibility(View.GONE);
                }
                ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                activity.totalAmount = 0;
                // With an amount of 25, one click adds ten rows and raises the recomputed total by
                // 250.
                for (int i = 0; i < activity.amountList.size(); i++) {
                    activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                }
                InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                return;
            }
            case 12: {
                ReoverAccount activity = (ReoverAccount) host;
                // Nothing happens until otp has been set. Once it is, the typed code must be
                // exactly four characters long and equal to otp as a string.
                if (activity.otp != null) {
                    if (InputHelper.isEmpty(activity.otpInput) || activity.otpInput.getText().toString().length() != 4) {
                        Toast.makeText(activity, activity.getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (activity.otpInput.getText().toString().equals(activity.otp)) {
                        // The mpin is checked only after the OTP matches, and it must be four
                        // characters. getText().length() counts the raw characters, without
                        // trimming.
                        if (activity.mpinInput.getText().length() != 4) {
                            activity.mpinInput.setError(activity.getString(R.string.txt_enter_4_digit_mpin));
                            return;
                        }
                        // Clears the pin requirement in the shared SessionState before the session
                        // is stored and the main screen opens.
                        SessionState.pinRequired = Boolean.FALSE;
                        String key = AppConfig.appKey;
                        // Stores the userData JSON values for mobile, name and session, plus the
                        // typed mpin, in a private preferences file, and sets login to the string
                        // "true". A missing key throws JSONException, which shows an error toast.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                        try {
                            editor.putString("mobile", activity.userData.getString("mobile")).apply();
                            editor.putString("login", "true").apply();
                            editor.putString("name", activity.userData.getString("name")).apply();
                            editor.putString("session", activity.userData.getString("session")).apply();
                            editor.putString("mpin", activity.mpinInput.getText().toString()).apply();
                        } catch (JSONException e) {
                            Toast.makeText(activity, activity.getString(R.string.txt_recover_error), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        // CLEAR_TOP together with NEW_TASK removes any screens above an existing
                        // MainActivity instance in its task. This screen then finishes itself.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                        return;
                    } else {
                        // A wrong code only shows a toast; the OTP input keeps its text, so the
                        // user can edit it.
                        Toast.makeText(activity.context, activity.getString(R.string.txt_invalid_otp), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 13: {
                // Selects the open session (0) and styles the open tab and the submit button with
                // the primary colour.
                SpMotor activity = (SpMotor) host;
                activity.session = 0;
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openTab.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.font));
                activity.closeTab.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.primary));
                // If open bidding is available, the styling is all that happens. Otherwise every
                // bet is discarded and the submit button is relabelled as closed and greyed out.
                if (activity.openAvailable.equals("1")) {
                    return;
                }
                activity.numberList.clear();
                activity.amountList.clear();
                activity.typeList.clear();
                BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                InputHelper.setLayoutManager(1, activity.betsRecycler);
                // The value returned by ViewHelper.setAdapter decides visibility: greater than
                // zero shows the summary. The lists were just cleared, so the decision is made on
                // an empty list.
                if (ViewHelper.setAdapter(activity.betsRecycler, adapter, activity.numberList) > 0) {
                    activity.summaryLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.summaryLayout.setVisibility(View.GONE);
                }
                ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);

                activity.submitButton.setText(activity.getString(R.string.txt_bidding_closed));
                activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
                return;
            }
            case 14: {
                Videos activity = (Videos) host;
                // Closes the videos screen and returns to whatever screen is below it.
                activity.finish();
                return;
            }
            case 15: {
                Wallet activity = (Wallet) host;
                // Opens the played screen while the wallet stays on the back stack.
                activity.startActivity(new Intent(activity, played.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 16: {
                WithdrawDetails activity = (WithdrawDetails) host;
                // Replaces this screen with the passbook. Because it finishes itself, back from
                // the passbook does not return here.
                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                activity.finish();
                return;
            }
            case 17: {
                choice_pana_spdp activity = (choice_pana_spdp) host;
                // numbers is the activity's own list, not a copy, so everything below reads the
                // live bets.
                ArrayList<String> numbers = activity.numberList;

                // With no bets entered, the click does nothing.
                if (numbers.size() > 0) {
                    // When the balance check for totalAmount fails, an error dialog is shown in
                    // place of the confirmation, and its close button dismisses it.
                    if (!AppConfig.hasBalance(activity, activity.totalAmount)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View errorView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                        TextView closeButton = errorView.findViewById(R.id.close);
                        TextView msgTv = errorView.findViewById(R.id.msg);

                        AlertDialog errorDialog = ViewHelper.createDialog(builder, errorView, false);
                        closeButton.setOnClickListener(new DialogDismissListener(errorDialog, 4));
                        // The transparent window background lets the inflated layout's own shape
                        // show, without the default dialog frame.
                        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        errorDialog.show();
                        return;
                    }

                    activity.numbersJoined = "";
                    activity.typesJoined = "";
                    // Numbers and types are joined with commas into fields on the activity; for
                    // example, ["123","456"] becomes "123,456". The ConfirmClickListener built
                    // below receives the activity, so it can reach these fields.
                    activity.numbersJoined = TextUtils.join(",", numbers);
                    ArrayList<String> amounts = activity.amountList;
                    TextUtils.join(",", amounts);
                    ArrayList<String> types = activity.typeList;
                    activity.typesJoined = TextUtils.join(",", types);

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    // The dialog is created before its buttons are wired, because both listeners
                    // need the dialog instance in order to dismiss it.
                    AlertDialog dialog = dialogBuilder.create();

                    TextView titleTv = dialogView.findViewById(R.id.title);
                    RecyclerView recycler = dialogView.findViewById(R.id.recycler);
                    TextView totalBidsView = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                    TextView cancel = dialogView.findViewById(R.id.cancel);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    TextView before = dialogView.findViewById(R.id.before_deduction);
                    TextView after = dialogView.findViewById(R.id.after_deduction);

                    Calendar calendar = Calendar.getInstance();
                    Date time = calendar.getTime();
                    // The title date shows the day, the abbreviated month and the four-digit year,
                    // formatted in the device's default locale.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);

                    titleTv.setText(activity.market + " - " + date);
                    // showCountNewBuilder is also handed totalBidsView. The builder it returns
                    // gets totalAmount appended, and the result becomes the total-amount text.
                    totalAmountView.setText(InputHelper.showCountNewBuilder(numbers, new StringBuilder(), "", totalBidsView).append(activity.totalAmount).append("").toString());
                    // The balance before and after deducting totalAmount, both computed by
                    // AppConfig from the activity.
                    before.setText(AppConfig.beforeDeduction(activity));
                    after.setText(AppConfig.afterDeduction(activity, activity.totalAmount));
                    BetConfirmAdapter betConfirmAdapter = new BetConfirmAdapter(numbers, amounts, types);
                    recycler.setLayoutManager(new LinearLayoutManager(activity));
                    recycler.setAdapter(betConfirmAdapter);

                    // Submit hands off to ConfirmClickListener with action 6 and the dialog.
                    // Cancel only dismisses, through DialogDismissListener.
                    submit.setOnClickListener(new ConfirmClickListener(activity, 6, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    return;
                }
                return;
            }
            case 18: {
                digit_based_jodi activity = (digit_based_jodi) host;
                // Rejected only when both digit inputs are empty; one filled digit is enough.
                if (InputHelper.isEmpty(activity.firstDigitInput) && InputHelper.isEmpty(activity.secondDigitInput)) {
                    activity.firstDigitInput.setError(activity.getString(R.string.txt_enter_valid_number));
                    return;
                }
                if (InputHelper.isEmpty(activity.amountInput) || InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                }
                // Each jodiList entry is matched on its first character against the first digit,
                // or else on its second character against the second digit, so an entry is added
                // at most once per click. If jodiList held every pair from 00 to 99, the digits 3
                // and 5 would add 30 to 39 plus the nine other pairs ending in 5: 19 bets in all.
                for (int index = 0; index < activity.jodiList.size(); index++) {
                    if (!InputHelper.isEmpty(activity.firstDigitInput) && String.valueOf(activity.jodiList.get(index).charAt(0)).equals(activity.firstDigitInput.getText().toString())) {
                        activity.numberList.add(activity.jodiList.get(index));
                        ViewHelper.addText(activity.amountInput, activity.amountList);
                        // The game "jodi" gets empty types. Other games are tagged by
                        // selectedSession, where 0 means "OPEN".
                        if (activity.game.equals("jodi")) {
                            activity.typeList.add("");
                        } else if (activity.selectedSession == 0) {
                            activity.typeList.add("OPEN");
                        } else {
                            activity.typeList.add("CLOSE");
                        }
                        // The adapter and totals are rebuilt after every match inside the loop, so
                        // the final display matches the state after the last matched entry.
                        BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                        InputHelper.setLayoutManager(1, activity.betsRecycler);
                        activity.betsRecycler.setAdapter(adapter);
                        if (activity.numberList.size() > 0) {
                            activity.summaryLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.summaryLayout.setVisibility(View.GONE);
                        }
                        ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                        activity.totalAmount = 0;
                        for (int i = 0; i < activity.amountList.size(); i++) {
                            activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                        }
                        InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                    } else if (!InputHelper.isEmpty(activity.secondDigitInput) && String.valueOf(activity.jodiList.get(index).charAt(1)).equals(activity.secondDigitInput.getText().toString())) {
                        activity.numberList.add(activity.jodiList.get(index));
                        ViewHelper.addText(activity.amountInput, activity.amountList);
                        if (activity.game.equals("jodi")) {
                            activity.typeList.add("");
                        } else if (activity.selectedSession == 0) {
                            activity.typeList.add("OPEN");
                        } else {
                            activity.typeList.add("CLOSE");
                        }
                        BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                        InputHelper.setLayoutManager(1, activity.betsRecycler);
                        activity.betsRecycler.setAdapter(adapter);
                        if (activity.numberList.size() > 0) {
                            activity.summaryLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.summaryLayout.setVisibility(View.GONE);
                        }
                        ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                        activity.totalAmount = 0;
                        for (int i = 0; i < activity.amountList.size(); i++) {
                            activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                        }
                        InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                    }
                }
                // The inputs are cleared even when no entry matched and nothing was added.
                activity.firstDigitInput.setText("");
                activity.secondDigitInput.setText("");
                activity.amountInput.setText("");
                activity.firstDigitInput.requestFocus();
                return;
            }
            case 19: {
                fullsangam activity = (fullsangam) host;
                // Both inputs must be members of validPanas, and neither may contain "Line". A
                // failure shows a toast rather than a field error.
                if (activity.firstInput.getText().toString().contains("Line") || activity.secondInput.getText().toString().contains("Line") || !activity.validPanas.contains(activity.secondInput.getText().toString()) || !activity.validPanas.contains(activity.firstInput.getText().toString())) {
                    Toast.makeText(activity, activity.getString(R.string.txt_select_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (InputHelper.isEmpty(activity.amountInput)) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_valid_amount));
                    return;
                } else if (InputHelper.isEmpty(activity.amountInput) || InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                } else if (activity.firstInput.getText().toString().isEmpty() || activity.firstInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                } else if (activity.validPanas.contains(activity.firstInput.getText().toString()) && activity.validPanas.contains(activity.secondInput.getText().toString())) {
                    // Appends one bet such as "123 - 456" with an empty type; existing bets are
                    // kept.
                    activity.numberList.add(activity.firstInput.getText().toString() + " - " + activity.secondInput.getText().toString());
                    ViewHelper.addText(activity.amountInput, activity.amountList);
                    activity.typeList.add("");
                    BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                    InputHelper.setLayoutManager(1, activity.betsRecycler);
                    activity.betsRecycler.setAdapter(adapter);
                    if (activity.numberList.size() > 0) {
                        activity.summaryLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.summaryLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                    activity.totalAmount = 0;
                    for (int i = 0; i < activity.amountList.size(); i++) {
                        activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                    }
                    InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                    activity.amountInput.setText("");
                    activity.firstInput.setText("");
                    activity.secondInput.setText("");
                    activity.amountInput.clearFocus();
                    activity.firstInput.requestFocus();
                    return;
                } else {
                    return;
                }
            }
            case 20: {
                group_jodi activity = (group_jodi) host;
                // Selects the open session (0) and makes the open tab look active. As with
                // SpMotor, when open bidding is unavailable the lists are cleared and the totals
                // reset.
                activity.session = 0;
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (activity.openAvailable.equals("1")) {
                    return;
                }
                activity.numberList.clear();
                activity.amountList.clear();
                activity.typeList.clear();
                BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                InputHelper.setLayoutManager(1, activity.betsRecycler);
                // This screen toggles submitLayout, where the other bet screens toggle
                // summaryLayout.
                if (ViewHelper.setAdapter(activity.betsRecycler, adapter, activity.numberList) > 0) {
                    activity.submitLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.submitLayout.setVisibility(View.GONE);
                }
                ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                // The lists were just cleared, so the loop sees no amounts and the total shown is
                // 0.
                activity.totalAmount = 0;
                for (int i = 0; i < activity.amountList.size(); i++) {
                    activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                }
                InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                return;
            }
            case 21: {
                halfsangam activity = (halfsangam) host;
                // type comes from the "type" extra of the Intent that launched this screen.
                String type = activity.getIntent().getStringExtra("type");
                // the pana side is the second input for type "1", otherwise the first
                if (type.equals("1")) {
                    // For type "1" only the second input must be a valid pana; any other type
                    // checks the first input instead.
                    if (activity.firstInput.getText().toString().contains("Line") || activity.secondInput.getText().toString().contains("Line") || !activity.validPanas.contains(activity.secondInput.getText().toString())) {
                        Toast.makeText(activity, activity.getString(R.string.txt_select_valid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (activity.firstInput.getText().toString().contains("Line") || activity.secondInput.getText().toString().contains("Line") || !activity.validPanas.contains(activity.firstInput.getText().toString())) {
                    Toast.makeText(activity, activity.getString(R.string.txt_select_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (InputHelper.isEmpty(activity.amountInput)) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_valid_amount));
                    return;
                }
                if (InputHelper.parseInt(activity.amountInput) < AppConfig.minAmount || InputHelper.parseInt(activity.amountInput) > AppConfig.maxAmount) {
                    activity.amountInput.setError(activity.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    return;
                }

                // The first input must be non-empty, whatever the type.
                if (activity.firstInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Each side passes when it is not three characters long, or when it is three
                    // characters and appears in validPanas. For example, "5" with a listed "123"
                    // adds "5 - 123", while an unlisted three-character side makes the click do
                    // nothing.
                    if ((activity.firstInput.getText().toString().length() != 3 || activity.validPanas.contains(activity.firstInput.getText().toString())) && (activity.secondInput.getText().toString().length() != 3 || activity.validPanas.contains(activity.secondInput.getText().toString()))) {
                        activity.numberList.add(activity.firstInput.getText().toString() + " - " + activity.secondInput.getText().toString());
                        ViewHelper.addText(activity.amountInput, activity.amountList);
                        activity.typeList.add("");
                        BetHistoryAdapter adapter = new BetHistoryAdapter(activity.numberList, activity.amountList, activity.typeList, activity);
                        InputHelper.setLayoutManager(1, activity.betsRecycler);
                        activity.betsRecycler.setAdapter(adapter);
                        if (activity.numberList.size() > 0) {
                            activity.summaryLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.summaryLayout.setVisibility(View.GONE);
                        }
                        ViewHelper.showCount(activity.numberList, new StringBuilder(), "", activity.totalBidsView);
                        activity.totalAmount = 0;
                        for (int i = 0; i < activity.amountList.size(); i++) {
                            activity.totalAmount += Integer.parseInt(activity.amountList.get(i));
                        }
                        InputHelper.showValue(new StringBuilder(), activity.totalAmount, "", activity.totalAmountView);
                        activity.amountInput.setText("");
                        activity.firstInput.setText("");
                        activity.secondInput.setText("");
                        activity.amountInput.clearFocus();
                        activity.firstInput.requestFocus();
                        return;
                    }
                    return;
                }
            }
            case 22: {
                jodi_bulk activity = (jodi_bulk) host;
                // Closes the bulk screen without saving anything.
                activity.finish();
                return;
            }
            case 23: {
                login activity = (login) host;
                // Opens sign-up on top of login, which stays on the back stack.
                activity.startActivity(new Intent(activity, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 24: {
                rate activity = (rate) host;
                // Opens the main screen and finishes this one.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            }
            case 25: {
                signup activity = (signup) host;
                // Closes sign-up, so the user returns to the previous screen.
                activity.finish();
                return;
            }
            case 26: {
                single_bet activity = (single_bet) host;
                // The same close-session selection and tab styling as case 1, applied to
                // single_bet.
                activity.session = 1;
                activity.closeTab.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeTab.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openTab.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openTab.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 27: {
                starline_games activity = (starline_games) host;
                // prepareGameLaunch runs before gameList is read into the extras. Unlike case 5,
                // the list is not cleared first. The extras are market, list, game "doublepatti"
                // and timing.
                activity.prepareGameLaunch();
                activity.startActivity(new Intent(activity, SpMotor.class).putExtra("market", activity.market).putExtra("list", activity.gameList).putExtra("game", "doublepatti").putExtra("timing", activity.timing).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 28: {
                starline_timings activity = (starline_timings) host;
                // Opens the same result-history screen as case 6, but with the type "starline".
                activity.startActivity(new Intent(activity, ResultHistory.class).putExtra("type", "starline").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                // Catches every action not listed above, so the host must be a withdraw instance.
                // It opens the passbook and finishes, the same as case 16.
                withdraw activity = (withdraw) host;
                activity.startActivity(new Intent(activity.getApplicationContext(), passbook.class));
                activity.finish();
                return;
            }
        }
    }
}
