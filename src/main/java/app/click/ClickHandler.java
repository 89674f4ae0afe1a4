/*
 * Handles clicks for many screens, choosing the behaviour from an integer action code fixed at
 * construction and casting the stored target to the type that code expects. The behaviours are:
 * opening player settings submenus, adding validated bets to a screen's parallel number, amount
 * and type lists, showing a bet confirmation or a low-balance dialog, sending login requests
 * through Volley, switching open and close session tabs, and starting other activities. The
 * handler keeps no state beyond its code and target. Everything it reads or changes lives on the
 * target, so the target's lists, inputs and views must be set up before the first click. Any code
 * without its own branch, including negative values, runs the final thank-you branch.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lucky9.R;
import com.sara777.androidmatkaa.AllInOneBulk;
import com.sara777.androidmatkaa.AllinOne;
import com.sara777.androidmatkaa.ChatList;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.DelhiGames;
import com.sara777.androidmatkaa.DepositHistory;
import com.sara777.androidmatkaa.HalfSangamFamily;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OTPVerification;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.ReoverAccount;
import com.sara777.androidmatkaa.Settings;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.WithdrawDetails;
import com.sara777.androidmatkaa.digit_based_jodi;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.main_bulk;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.passbook;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.signup;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.starline_games;
import com.sara777.androidmatkaa.thankyou;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.clicks.BetConfirmAdapter;
import app.clicks.AppConfig;
import app.clicks.BetHistoryAdapter;
import app.clicks.ConfirmClickListener;
import app.clicks.DialogClickListener;
import app.clicks.DialogDismissListener;
import app.clicks.LoginErrorListener;
import app.clicks.LoginRequest;
import app.clicks.LoginResponseListener;
import helpers.InputHelper;
import helpers.ProgressDialog;
import helpers.ViewHelper;
import app.clicks.SendToAllClickListener;
import app.clicks.UsernameLoginRequest;

import app.callbacks.ErrorHandler;
import app.callbacks.ResponseHandler;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import strings.StringConcat;
import com.android.volley.toolbox.Volley;

/**
 * One instance serves one view and one behaviour. Several views can share the class with different
 * codes because the branch is picked per instance, not per view.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch. Codes 0 through 25 each have a branch, and every other value runs
     * the default branch.
     */
    private final int action;
    /**
     * Host object whose concrete type depends on the action code. The cast happens only inside the
     * branch, so a wrong pairing is not caught at construction and surfaces as a
     * ClassCastException on the first click.
     */
    private final Object target;

    /**
     * Stores both values without checking them. A null target passes the cast and fails at its
     * first member access when clicked.
     */
    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view is ignored. The result depends only on the action code and the target's
     * current state.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Opens the player's top-level settings menu through the static helper on the
                // control view.
                final PlayerControlView host = (PlayerControlView) target;
                PlayerControlView.showSettingsMenu(host);
                break;
            }
            case 1: {
                // A row in the settings list was clicked, and the row's adapter position decides
                // which submenu replaces the list. RecyclerView reports NO_POSITION (-1) for a row
                // that is not bound, and that value takes the dismiss path.
                final PlayerControlView.SettingViewHolder holder = (PlayerControlView.SettingViewHolder) target;
                int position = holder.getAdapterPosition();
                PlayerControlView host = holder.controlView;
                View anchor = host.settingsButton;
                RecyclerView.Adapter adapter;
                // Position 0 pairs the anchor with the playback speed adapter and position 1 with
                // the audio track adapter. Any other position only dismisses the settings window and
                // skips displaySettingsWindow. requireNonNull throws NullPointerException before
                // displaySettingsWindow is called if the settings button is null.
                if (position == 0) {
                    Objects.requireNonNull(anchor);
                    adapter = host.playbackSpeedAdapter;
                } else if (position == 1) {
                    Objects.requireNonNull(anchor);
                    adapter = host.audioTrackSelectionAdapter;
                } else {
                    host.settingsWindow.dismiss();
                    break;
                }
                // Shows the chosen submenu adapter in the settings window, anchored to the
                // settings button.
                host.displaySettingsWindow(adapter, anchor);
                break;
            }
            case 2: {
                // Final submit on the all-in-one bulk screen. It shows a confirmation dialog when
                // the balance covers the total and an error dialog when it does not.
                final AllInOneBulk host = (AllInOneBulk) target;
                ArrayList<String> numbers = host.numberList;
                // With no bets entered, the click does nothing: no dialog, no balance check, and
                // the joined fields keep their previous values.
                if (numbers.size() > 0) {
                    // The balance is checked against the already computed totalAmount, not against
                    // a sum of the amount list, so totalAmount must be kept current as bets are
                    // added.
                    if (AppConfig.hasBalance(host, host.totalAmount)) {
                        // Both joined fields are blanked and then overwritten. For example,
                        // numbers ["12","34"] join to "12,34", and types ["OPEN","CLOSE"] join to
                        // "OPEN,CLOSE".
                        host.numbers = "";
                        host.types = "";
                        // Comma-joined in list order; numbers and types must stay
                        // index-aligned with the amounts list.
                        host.numbers = TextUtils.join(",", numbers);
                        ArrayList<String> amounts = host.amountList;
                        String amountsJoined = TextUtils.join(",", amounts);
                        ArrayList<String> types = host.typeList;
                        host.types = TextUtils.join(",", types);
                        // Builds the confirmation dialog from the bet_confirm layout. It is
                        // cancellable, so back or an outside tap closes it without placing
                        // anything.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                        View dialogView = LayoutInflater.from(host).inflate(R.layout.bet_confirm, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(true);
                        AlertDialog dialog = dialogBuilder.create();
                        TextView titleView = dialogView.findViewById(R.id.title);
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                        TextView totalBidView = dialogView.findViewById(R.id.total_bid);
                        TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                        TextView close = dialogView.findViewById(R.id.cancel);
                        TextView submit = dialogView.findViewById(R.id.submit);
                        TextView beforeDeductionView = dialogView.findViewById(R.id.before_deduction);
                        TextView afterDeductionView = dialogView.findViewById(R.id.after_deduction);
                        Date currentDate = Calendar.getInstance().getTime();
                        // Day as two digits, short month name in the device's default locale,
                        // four-digit year. The title shows the market name followed by " - " and
                        // this date.
                        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentDate);
                        titleView.setText(host.market + " - " + date);
                        String amountText = "";
                        // The helper receives the bet list and the total-bids view. The builder it
                        // returns gets host.totalAmount appended, so the amount label ends with
                        // that total.
                        amountText = InputHelper.showCountNewBuilder(numbers, new StringBuilder(), amountText, totalBidView).append(host.totalAmount).append(amountText).toString();
                        totalAmountView.setText(amountText);
                        // Both balance labels come from AppConfig. The after-deduction text is
                        // derived from the same totalAmount used in the balance check, so the
                        // dialog and the check agree.
                        beforeDeductionView.setText(AppConfig.beforeDeduction(host));
                        afterDeductionView.setText(AppConfig.afterDeduction(host, host.totalAmount));
                        // The adapter is given the host's own list objects, so the rows show
                        // exactly the bets the submit will send, in the same order.
                        BetConfirmAdapter adapter = new BetConfirmAdapter(numbers, amounts, types);
                        recyclerView.setLayoutManager(new LinearLayoutManager(1));
                        recyclerView.setAdapter(adapter);
                        // Placing the bets is left to DialogClickListener with code 0, which
                        // receives the host and the dialog so it can read the joined fields and
                        // close the dialog.
                        submit.setOnClickListener(new DialogClickListener(host, 0, dialog));//To place final bids
                        close.setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    } else {
                        // Error dialog for an insufficient balance. It is not cancellable, so only
                        // its close button, wired to DialogDismissListener, removes it.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                        View dialogView = LayoutInflater.from(host).inflate(R.layout.msg_dialog_error, null);
                        TextView close = dialogView.findViewById(R.id.close);
                        TextView messageView = dialogView.findViewById(R.id.msg);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(false);
                        AlertDialog dialog = dialogBuilder.create();
                        close.setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    }
                }
                break;
            }
            case 3: {
                // Adds one bet on the all-in-one screen after validating the number and the
                // amount.
                final AllinOne host = (AllinOne) target;
                // The number must be non-empty and present in validNumbers as an exact string, so
                // "5" and "05" are treated as different entries.
                if (InputHelper.isEmpty(host.numberInput) || !host.validNumbers.contains(host.numberInput.getText().toString())) {
                    host.numberInput.setError(host.getString(R.string.txt_enter_valid_number));
                } else {
                    // Both limits are inclusive: an amount equal to minAmount or maxAmount is
                    // accepted, and one just outside either limit is rejected.
                    if (!InputHelper.isEmpty(host.amountInput) && InputHelper.parseInt(host.amountInput) >= AppConfig.minAmount && InputHelper.parseInt(host.amountInput) <= AppConfig.maxAmount) {
                        // The three lists are appended together so that index i in each one
                        // describes the same bet. Keeping them the same length is what the adapter
                        // and the sum loop rely on.
                        host.numbers.add(host.numberInput.getText().toString());
                        host.amounts.add(host.amountInput.getText().toString());
                        // Jodi bets carry an empty type. Other games are tagged by session, where
                        // 0 means OPEN and any other value means CLOSE.
                        if (host.game.equals("jodi")) {
                            host.types.add("");
                        } else {
                            host.types.add(host.session == 0 ? "OPEN" : "CLOSE");
                        }
                    } else {
                        // Returning here leaves the lists and both inputs untouched, so the user
                        // can correct only the amount.
                        host.amountInput.setError(host.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                        return;
                    }
                    // A fresh adapter is attached on every add instead of notifying the old one,
                    // so the list always reflects the current contents of the shared lists.
                    BetHistoryAdapter adapter = new BetHistoryAdapter(host.numbers, host.amounts, host.types, host);
                    InputHelper.setLayoutManager(1, host.betList);
                    host.betList.setAdapter(adapter);
                    // After a successful add the list has at least one entry, so the submit bar
                    // becomes visible from the first bet onward.
                    if (host.numbers.size() > 0) {
                        host.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        host.submitLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(host.numbers, new StringBuilder(), "", host.totalBidsView);
                    // The total is recomputed from scratch rather than incremented, so it stays
                    // correct even if entries were removed elsewhere. For example, amounts "10"
                    // and "25" give 35.
                    host.amountSum = 0;
                    for (int i = 0; i < host.amounts.size(); i++) {
                        host.amountSum = host.amountSum + Integer.parseInt(host.amounts.get(i));
                    }
                    String amountText = "";
                    // The empty strings around the sum leave only its decimal digits, so the label
                    // reads "35" in the example above.
                    amountText = new StringBuilder().append(amountText).append(host.amountSum).append(amountText).toString();
                    host.totalAmountView.setText(amountText);
                    // Both inputs are cleared so the next bet starts empty. The number input is
                    // not refocused in this branch.
                    host.numberInput.setText("");
                    host.amountInput.setText("");
                }
                break;
            }
            case 4: {
                // Opens a dialog for writing one chat message to all users.
                final ChatList host = (ChatList) target;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                View dialogView = LayoutInflater.from(host).inflate(R.layout.send_to_all, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);
                AlertDialog dialog = dialogBuilder.create();
                EditText message = dialogView.findViewById(R.id.message);
                TextView close = dialogView.findViewById(R.id.cancel);
                TextView submit = dialogView.findViewById(R.id.submit);
                // The listener is given the EditText itself rather than its text, so it reads
                // whatever the user typed at the moment submit is pressed.
                submit.setOnClickListener(new SendToAllClickListener(host, dialog, message)); //to send chat msg to all users
                // Close dismisses the dialog through DialogDismissListener using code 1.
                close.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                break;
            }
            case 5: {
                // Behaves like the system back action for the chat screen.
                final ChatScreen host = (ChatScreen) target;
                host.onBackPressed();
                break;
            }
            case 6: {
                // Launches the Red Bracket game screen for the current market.
                final DelhiGames host = (DelhiGames) target;
                ArrayList<String> gameList = host.gameList;
                // The selection is emptied before prepareGameLaunch runs, and that same list object is
                // then put in the intent as "list".
                gameList.clear();
                host.prepareGameLaunch();
                // The extras carry the market, a fixed game label, the selection list and open_av
                // set to "1".
                Intent intent = new Intent(host, RedBracket.class);
                intent.putExtra("market", host.market);
                intent.putExtra("game", "Red Bracket");
                intent.putExtra("list", gameList);
                // FLAG_ACTIVITY_NEW_TASK is set on the intent before it is started from the
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("open_av", "1");
                host.startActivity(intent);
                break;
            }
            case 7: {
                // Behaves like the system back action for the deposit history screen.
                final DepositHistory host = (DepositHistory) target;
                host.onBackPressed();
                break;
            }
            case 8: {
                // Adds a half sangam bet family. One input is a single listed number, and the
                // other is expanded into several numbers that each get the same amount.
                final HalfSangamFamily host = (HalfSangamFamily) target;
                // If either input contains the text "Line", the whole click is rejected with a
                // toast and no list is changed.
                if (!host.firstInput.getText().toString().contains("Line") && !host.secondInput.getText().toString().contains("Line")) {
                    // An empty amount gets its own message first. The range check below then
                    // applies the same inclusive limits as the other add branches.
                    if (InputHelper.isEmpty(host.amountInput)) {
                        host.amountInput.setError(host.getString(R.string.txt_enter_valid_amount));
                    } else if (InputHelper.isEmpty(host.amountInput) || InputHelper.parseInt(host.amountInput) < AppConfig.minAmount || InputHelper.parseInt(host.amountInput) > AppConfig.maxAmount) {
                        host.amountInput.setError(host.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                    } else {
                        // Both number inputs must be non-empty. Otherwise only a toast is shown
                        // and the existing bets stay as they were.
                        if (!host.firstInput.getText().toString().isEmpty() && !host.secondInput.getText().toString().isEmpty()) {
                            String first = host.firstInput.getText().toString();
                            String second = host.secondInput.getText().toString();
                            ArrayList<String> numbers = host.numbers;
                            // The lists are cleared before filling, so each click replaces the
                            // previous family of bets instead of adding to it. A validation
                            // failure after this point leaves the lists empty.
                            numbers.clear();
                            ArrayList<String> amounts = host.amounts;
                            amounts.clear();
                            ArrayList<String> types = host.types;
                            types.clear();
                            // Only the exact spinner text "OPEN" selects the open layout. Any
                            // other text is handled as the close session.
                            boolean open = host.sessionSpinner.getSelectedItem().toString().equals("OPEN");
                            if (open) {
                                // In the open session the first input must be a listed number, and
                                // the second input is the one that gets expanded.
                                if (!host.validNumbers.contains(first)) {
                                    host.firstInput.setError(host.getString(R.string.txt_enter_valid_number));
                                    return;
                                }
                                // The expansion runs twice: once on the raw input, then again on
                                // the first element of that result. Only that first element's
                                // expansion becomes bets, and any further elements of the first
                                // result are not used.
                                String[] expanded = host.expandNumbers(second);
                                if (expanded.length > 0) {
                                    String[] values = host.expandNumbers(expanded[0]);
                                    for (String value : values) {
                                        // Each entry is written as the fixed number, " - ", then
                                        // the expanded value. With first "A" and value "B" the
                                        // entry reads "A - B".
                                        numbers.add(first + " - " + value);
                                        amounts.add(host.amountInput.getText().toString());
                                        types.add("");
                                    }
                                } else {
                                    // An empty first expansion means the second input produced
                                    // nothing to bet on, so the error is shown on that input.
                                    host.secondInput.setError(host.getString(R.string.txt_enter_valid_number));
                                    return;
                                }
                            } else {
                                // In the close session the second input must be a listed number.
                                if (!host.validNumbers.contains(second)) {
                                    host.secondInput.setError(host.getString(R.string.txt_enter_valid_number));
                                    return;
                                }
                                // The close session mirrors the open one with the roles swapped:
                                // the first input is expanded, and each entry is written as value,
                                // " - ", then the second input.
                                String[] expanded = host.expandNumbers(first);
                                if (expanded.length > 0) {
                                    String[] values = host.expandNumbers(expanded[0]);
                                    for (String value : values) {
                                        numbers.add(value + " - " + second);
                                        amounts.add(host.amountInput.getText().toString());
                                        types.add("");
                                    }
                                } else {
                                    host.firstInput.setError(host.getString(R.string.txt_enter_valid_number));
                                    return;
                                }
                            }
                            // The list is rebuilt over the refilled lists, and the submit bar
                            // stays hidden if the expansion produced no values.
                            BetHistoryAdapter adapter = new BetHistoryAdapter(numbers, amounts, types, host);
                            InputHelper.setLayoutManager(1, host.betList);
                            host.betList.setAdapter(adapter);
                            if (!numbers.isEmpty()) {
                                host.submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                host.submitLayout.setVisibility(View.GONE);
                            }
                            ViewHelper.showCount(numbers, new StringBuilder(), "", host.totalBidsView);
                            // Every entry in the family carries the same amount, so the total
                            // equals count times amount. For example, 4 entries of 20 give 80.
                            host.amountSum = 0;
                            for (int i = 0; i < amounts.size(); i++) {
                                host.amountSum = host.amountSum + Integer.parseInt(amounts.get(i));
                            }
                            String amountText = "";
                            amountText = new StringBuilder().append(amountText).append(host.amountSum).append(amountText).toString();
                            host.totalAmountView.setText(amountText);
                            // All three inputs are cleared, and focus returns to the first input
                            // for the next family.
                            host.amountInput.setText("");
                            host.firstInput.setText("");
                            host.secondInput.setText("");
                            host.amountInput.clearFocus();
                            host.firstInput.requestFocus();
                        } else {
                            Toast.makeText(host, host.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(host, host.getString(R.string.txt_enter_valid_number), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 9: {
                // Starts a login with only a username, after checking that the field is not empty.
                final LoginUsername host = (LoginUsername) target;
                if (InputHelper.isEmpty(host.usernameInput)) {
                    host.usernameInput.setError(host.getString(R.string.txt_enter_username));
                } else {
                    // The same progress dialog object is handed to both the response handler and
                    // the error handler, so whichever one runs can close it.
                    final ProgressDialog progressDialog = new ProgressDialog(host);
                    progressDialog.show();
                    // A new request queue is created on every click rather than shared between
                    // clicks.
                    RequestQueue queue = Volley.newRequestQueue(host.getApplicationContext());
                    // The URL is AppConfig.baseUrl followed by "login_username.php". The handlers
                    // are told which screen they serve through codes 8 and 6.
                    Request request = new UsernameLoginRequest(host,
                            StringConcat.concat(new StringBuilder(), AppConfig.baseUrl, "login_username.php"),
                            new ResponseHandler(host, 8, progressDialog),
                            new ErrorHandler(host, 6, progressDialog));
                    // Sets an initial timeout of 0 and keeps Volley's default retry count and
                    // backoff multiplier.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;
            }
            case 10: {
                // Changes only the look of the two tabs: close becomes white on the gray drawable,
                // and open becomes the accent colour on the rounded login drawable. No other state
                // on the screen is changed here.
                final OddEven host = (OddEven) target;
                host.closeTab.setTextColor(host.getResources().getColor(R.color.md_white_1000));
                host.closeTab.setBackground(host.getResources().getDrawable(R.drawable.button_gray_round));

                host.openTab.setTextColor(host.getResources().getColor(R.color.accent));
                host.openTab.setBackground(host.getResources().getDrawable(R.drawable.login_button_round));
                break;
            }
            case 11: {
                // Final submit on the Red Bracket screen. Unlike the bulk branch, no emptiness
                // check comes first, so an empty list still reaches the balance check and the
                // dialog.
                final RedBracket host = (RedBracket) target;
                if (AppConfig.hasBalance(host, host.totalAmount)) {
                    // The joined numbers and types fields are simply overwritten. Their order
                    // matches the amount list shown in the dialog.
                    host.numbersJoined = TextUtils.join(",", host.numberList);
                    ArrayList<String> amounts = host.amountList;
                    String amountsJoined = TextUtils.join(",", amounts);
                    ArrayList<String> types = host.typeList;
                    host.typesJoined = TextUtils.join(",", types);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                    View dialogView = LayoutInflater.from(host).inflate(R.layout.bet_confirm, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    AlertDialog dialog = dialogBuilder.create();
                    TextView titleView = dialogView.findViewById(R.id.title);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                    TextView totalBidView = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                    TextView close = dialogView.findViewById(R.id.cancel);
                    TextView submit = dialogView.findViewById(R.id.submit);
                    TextView beforeDeductionView = dialogView.findViewById(R.id.before_deduction);
                    TextView afterDeductionView = dialogView.findViewById(R.id.after_deduction);
                    Date currentDate = Calendar.getInstance().getTime();
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentDate);
                    titleView.setText(host.market + " - " + date);
                    String amountText = "";
                    // The bid count and total text are built the same way as in the bulk
                    // confirmation, from the host's number list and totalAmount.
                    amountText = InputHelper.showCountNewBuilder(host.numberList, new StringBuilder(), amountText, totalBidView).append(host.totalAmount).append(amountText).toString();
                    totalAmountView.setText(amountText);
                    beforeDeductionView.setText(AppConfig.beforeDeduction(host));
                    afterDeductionView.setText(AppConfig.afterDeduction(host, host.totalAmount));
                    BetConfirmAdapter adapter = new BetConfirmAdapter(host.numberList, amounts, types);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(adapter);
                    // Bets are placed through ConfirmClickListener with code 7. Cancel uses
                    // DialogDismissListener with code 3.
                    submit.setOnClickListener(new ConfirmClickListener(host, 7, dialog));//To place final bids
                    close.setOnClickListener(new DialogDismissListener(dialog, 3));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } else {
                    // Low-balance error dialog. It is not cancellable, and its close button uses
                    // DialogDismissListener with code 7.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                    View dialogView = LayoutInflater.from(host).inflate(R.layout.msg_dialog_error, null);
                    TextView close = dialogView.findViewById(R.id.close);
                    TextView messageView = dialogView.findViewById(R.id.msg);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(false);
                    AlertDialog dialog = dialogBuilder.create();
                    close.setOnClickListener(new DialogDismissListener(dialog, 7));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
                break;
            }
            case 12: {
                // Resends the recovery OTP only when the button currently shows the resend text.
                // While it shows anything else, the click only tells the user to wait.
                final ReoverAccount host = (ReoverAccount) target;
                if (host.resendButton.getText().toString().equals(host.getString(R.string.resend_otp))) {
                    host.resendOtp();
                } else {
                    Toast.makeText(host, host.getString(R.string.txt_wait_before_resend), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 13: {
                final Settings host = (Settings) target;
                // Opens the passbook screen and finishes the settings screen, so back does not
                // return to it.
                Intent intent = new Intent(host.getApplicationContext(), passbook.class);
                host.startActivity(intent);
                host.finish();
                break;
            }
            case 14: {
                // Switches to the close session (session 1) and restyles the tabs and the
                // indicator to match. Existing bets are not touched.
                final SpMotor host = (SpMotor) target;
                host.session = 1;
                host.closeTab.setTextColor(host.getResources().getColor(R.color.md_white_1000));
                host.closeTab.setBackgroundColor(host.getResources().getColor(R.color.primary));
                host.openTab.setTextColor(host.getResources().getColor(R.color.font));
                host.openTab.setBackgroundColor(host.getResources().getColor(R.color.gray));
                host.sessionIndicator.setBackgroundColor(host.getResources().getColor(R.color.primary));
                break;
            }
            case 15: {
                final WithdrawDetails host = (WithdrawDetails) target;
                // Opens the bids screen and finishes the withdraw details screen.
                Intent intent = new Intent(host.getApplicationContext(), my_bids.class);
                host.startActivity(intent);
                host.finish();
                break;
            }
            case 16: {
                // Final submit on the digit-based jodi screen, following the same flow as the bulk
                // submit, including the early exit on an empty list.
                final digit_based_jodi host = (digit_based_jodi) target;
                ArrayList<String> numbers = host.numberList;
                if (numbers.size() > 0) {
                    if (AppConfig.hasBalance(host, host.totalAmount)) {
                        host.numbersJoined = "";
                        host.typesJoined = "";
                        host.numbersJoined = TextUtils.join(",", numbers);
                        ArrayList<String> amounts = host.amountList;
                        String amountsJoined = TextUtils.join(",", amounts);
                        ArrayList<String> types = host.typeList;
                        host.typesJoined = TextUtils.join(",", types);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                        View dialogView = LayoutInflater.from(host).inflate(R.layout.bet_confirm, null);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(true);
                        AlertDialog dialog = dialogBuilder.create();
                        TextView titleView = dialogView.findViewById(R.id.title);
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                        TextView totalBidView = dialogView.findViewById(R.id.total_bid);
                        TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                        TextView close = dialogView.findViewById(R.id.cancel);
                        TextView submit = dialogView.findViewById(R.id.submit);
                        TextView beforeDeductionView = dialogView.findViewById(R.id.before_deduction);
                        TextView afterDeductionView = dialogView.findViewById(R.id.after_deduction);
                        Date currentDate = Calendar.getInstance().getTime();
                        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentDate);
                        titleView.setText(host.market + " - " + date);
                        String amountText = "";
                        amountText = InputHelper.showCountNewBuilder(numbers, new StringBuilder(), amountText, totalBidView).append(host.totalAmount).append(amountText).toString();
                        totalAmountView.setText(amountText);
                        beforeDeductionView.setText(AppConfig.beforeDeduction(host));
                        afterDeductionView.setText(AppConfig.afterDeduction(host, host.totalAmount));
                        BetConfirmAdapter adapter = new BetConfirmAdapter(numbers, amounts, types);
                        recyclerView.setLayoutManager(new LinearLayoutManager(1));
                        recyclerView.setAdapter(adapter);
                        // Placing the bets uses ConfirmClickListener with code 15. Cancel uses
                        // DialogDismissListener with code 9, and the error dialog's close button
                        // uses code 14.
                        submit.setOnClickListener(new ConfirmClickListener(host, 15, dialog));//To place final bids
                        close.setOnClickListener(new DialogDismissListener(dialog, 9));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                        View dialogView = LayoutInflater.from(host).inflate(R.layout.msg_dialog_error, null);
                        TextView close = dialogView.findViewById(R.id.close);
                        TextView messageView = dialogView.findViewById(R.id.msg);
                        dialogBuilder.setView(dialogView);
                        dialogBuilder.setCancelable(false);
                        AlertDialog dialog = dialogBuilder.create();
                        close.setOnClickListener(new DialogDismissListener(dialog, 14));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    }
                }
                break;
            }
            case 17: {
                final earn host = (earn) target;
                // Closes the screen with no result set.
                host.finish();
                break;
            }
            case 18: {
                // Switches to the close session (session 1), then refreshes the submit bar, the
                // bid count and the total from the lists as they are. Unlike some other session
                // switches, the lists are not cleared.
                final group_jodi host = (group_jodi) target;
                host.session = 1;
                host.closeTab.setTextColor(host.getResources().getColor(R.color.accent));
                host.closeTab.setBackground(host.getResources().getDrawable(R.drawable.login_button_round));

                host.openTab.setTextColor(host.getResources().getColor(R.color.md_white_1000));
                host.openTab.setBackground(host.getResources().getDrawable(R.drawable.button_gray_round));
                ArrayList<String> numbers = host.numberList;
                if (numbers.size() > 0) {
                    host.submitLayout.setVisibility(View.VISIBLE);
                } else {
                    host.submitLayout.setVisibility(View.GONE);
                }
                ViewHelper.showCount(numbers, new StringBuilder(), "", host.totalBidsView);
                // totalAmount is rebuilt by summing every amount string. This is the same field
                // that later submits check against the balance.
                host.totalAmount = 0;
                for (int i = 0; i < host.amountList.size(); i++) {
                    host.totalAmount = host.totalAmount + Integer.parseInt(host.amountList.get(i));
                }
                String amountText = "";
                amountText = new StringBuilder().append(amountText).append(host.totalAmount).append(amountText).toString();
                host.totalAmountView.setText(amountText);
                break;
            }
            case 19: {
                // Switches to the open session (session 0) and restyles the two buttons.
                final jodi_bulk host = (jodi_bulk) target;
                host.session = 0;
                host.openButton.setTextColor(host.getResources().getColor(R.color.accent));
                host.openButton.setBackground(host.getResources().getDrawable(R.drawable.login_button_round));

                host.closeButton.setTextColor(host.getResources().getColor(R.color.md_white_1000));
                host.closeButton.setBackground(host.getResources().getDrawable(R.drawable.button_gray_round));
                // When the open session is not available (any value other than "1"), all three
                // lists are emptied and the list view is reset, so no bets remain from the other
                // session.
                if (!host.openAvailable.equals("1")) {
                    ArrayList<String> numbers = host.numbers;
                    numbers.clear();
                    host.amounts.clear();
                    host.types.clear();

                    BetHistoryAdapter adapter = new BetHistoryAdapter(host.numbers, host.amounts, host.types, host);
                    InputHelper.setLayoutManager(1, host.betList);
                    host.betList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 20: {
                // Mobile and password login. The checks run in order, so only the first empty
                // field gets an error.
                final login host = (login) target;
                if (InputHelper.isEmpty(host.mobileInput)) {
                    host.mobileInput.setError(host.getString(R.string.enter_mobile_number));
                } else if (InputHelper.isEmpty(host.passwordInput)) {
                    host.passwordInput.setError(host.getString(R.string.enter_password));
                } else {
                    // The progress dialog is stored on the host rather than passed along, because
                    // the response listener receives only the host and must find the dialog there.
                    host.progressDialog = new ProgressDialog(host);
                    host.progressDialog.show();
                    RequestQueue queue = Volley.newRequestQueue(host.getApplicationContext());
                    // The URL is AppConfig.baseUrl followed by "login". The request uses the same
                    // retry policy as the username login.
                    Request request = new LoginRequest(host,
                            StringConcat.concat(new StringBuilder(), AppConfig.baseUrl, "login"),
                            new LoginResponseListener(host),
                            new LoginErrorListener(host, 0));
                    request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(request);
                }
                break;
            }
            case 21: {
                final main_bulk host = (main_bulk) target;
                // Delegates the session change to the screen, passing the session as the string
                // "2".
                host.changeSession("2");
                break;
            }
            case 22: {
                final rate host = (rate) target;
                // Opens the passbook screen and finishes the rate screen.
                Intent intent = new Intent(host.getApplicationContext(), passbook.class);
                host.startActivity(intent);
                host.finish();
                break;
            }
            case 23: {
                // Signs up a new user. Mobile, name and password are checked in that order, and
                // each failure stops at its own error.
                final signup host = (signup) target;
                // The mobile number must be exactly 10 characters long. Only its length is
                // checked, not its content.
                if (InputHelper.isEmpty(host.mobileInput) || host.mobileInput.getText().toString().length() != 10) {
                    host.mobileInput.setError(host.getString(R.string.txt_enter_valid_mobile));
                    return;
                }
                if (InputHelper.isEmpty(host.nameInput)) {
                    host.nameInput.setError(host.getString(R.string.enter_name));
                } else {
                    if (InputHelper.isEmpty(host.passwordInput)) {
                        host.passwordInput.setError(host.getString(R.string.txt_enter_valid_password));
                        return;
                    }
                    String appKey = AppConfig.appKey;
                    // The OTP step is enabled only when the stored flag is exactly "1". A missing
                    // key defaults to "0", which leads straight to registration.
                    boolean otp_enabled = host.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("otp_for_signup", "0").equals("1");
                    // With OTP enabled, the verification screen is launched through otpLauncher
                    // with the mobile number, and register is not called from this click.
                    if (otp_enabled) {
                        Intent intent = new Intent(host, OTPVerification.class);
                        intent.putExtra("mobile", host.mobileInput.getText().toString());
                        host.otpLauncher.launch(intent);
                        return;
                    }
                    host.register();
                }
                break;
            }
            case 24: {
                // Adds one bet on the single bet screen, using the same three parallel lists and
                // the same sum logic as the all-in-one add.
                final single_bet host = (single_bet) target;
                // Same flow as the all-in-one add: the number must be non-empty and listed, and
                // the amount must be from minAmount to maxAmount.
                if (!host.numberInput.getText().toString().isEmpty() && host.validNumbers.contains(host.numberInput.getText().toString())) {
                    if (!InputHelper.isEmpty(host.amountInput) && InputHelper.parseInt(host.amountInput) >= AppConfig.minAmount && InputHelper.parseInt(host.amountInput) <= AppConfig.maxAmount) {
                        // The number, the amount and the session type are appended at the same
                        // index so each bet stays aligned across the three lists.
                        host.numberList.add(host.numberInput.getText().toString());
                        host.amountList.add(host.amountInput.getText().toString());
                        if (host.game.equals("jodi")) {
                            host.typeList.add("");
                        } else {
                            host.typeList.add(host.session == 0 ? "OPEN" : "CLOSE");
                        }
                    } else {
                        host.amountInput.setError(host.getString(R.string.txt_enter_amount_between, AppConfig.minAmount, AppConfig.maxAmount));
                        return;
                    }
                    BetHistoryAdapter adapter = new BetHistoryAdapter(host.numberList, host.amountList, host.typeList, host);
                    InputHelper.setLayoutManager(1, host.betList);
                    host.betList.setAdapter(adapter);
                    if (host.numberList.size() > 0) {
                        host.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        host.submitLayout.setVisibility(View.GONE);
                    }
                    ViewHelper.showCount(host.numberList, new StringBuilder(), "", host.totalBidsView);
                    // The total is rebuilt from all amounts. For example, entries "50" and "30"
                    // display "80".
                    host.amountSum = 0;
                    for (int i = 0; i < host.amountList.size(); i++) {
                        host.amountSum = host.amountSum + Integer.parseInt(host.amountList.get(i));
                    }
                    String amountText = "";
                    amountText = new StringBuilder().append(amountText).append(host.amountSum).append(amountText).toString();
                    host.totalAmountView.setText(amountText);
                    host.numberInput.setText("");
                    host.amountInput.setText("");
                    // After clearing, focus moves back to the number input so the next bet can be
                    // typed at once.
                    host.amountInput.clearFocus();
                    host.numberInput.requestFocus();
                } else {
                    host.numberInput.setError(host.getString(R.string.txt_enter_valid_number));
                }
                break;
            }
            case 25: {
                final starline_games host = (starline_games) target;
                // The selection is refreshed before it is put in the intent, so the bulk screen
                // gets the list as it is after prepareGameLaunch.
                host.prepareGameLaunch();
                Intent intent = new Intent(host, main_bulk.class);
                // Launches the bulk entry screen with game "single", the market, the timing and
                // open_av set to "0".
                intent.putExtra("market", host.market);
                intent.putExtra("game", "single");
                intent.putExtra("list", host.gameList);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("timing", host.timing);
                intent.putExtra("open_av", "0");
                host.startActivity(intent);
                break;
            }
            default: {
                // Leaves the thank-you screen. An empty market goes to the main screen, and
                // otherwise the games list opens for that market with its open and close flags.
                final thankyou host = (thankyou) target;
                Intent intent;
                if (host.market.equals("")) {
                    intent = new Intent(host, MainActivity.class);
                } else {
                    intent = new Intent(host, games.class);
                    intent.putExtra("is_open", host.isOpen);
                    intent.putExtra("is_close", host.isClose);
                    intent.putExtra("market", host.market);
                }
                // Both destinations get FLAG_ACTIVITY_NEW_TASK, and the thank-you screen is
                // finished so back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                host.startActivity(intent);
                host.finish();
                break;
            }
        }
    }
}
