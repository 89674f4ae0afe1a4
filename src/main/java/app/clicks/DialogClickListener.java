/*
 * Runs one of many click actions chosen by caseId, casting target and dialog to the types that
 * case expects. Cases 0, 4, 6, 14 and 15 dismiss a bet confirmation dialog, join the screen's
 * numberList and amountList into comma strings and pass them to BetSubmitter.submit with the
 * screen's stored types, game and market. Cases 1, 2, 5, 8, 10 to 13, 16 and the default dismiss
 * the dialog and start LockScreen through the screen's lockLauncher. Case 3 closes the task's
 * activities, case 7 toggles a game row's details, and case 9 clears stored preferences and
 * restarts at the splash screen. A target or dialog of the wrong type for its case throws
 * ClassCastException on click.
 */
package app.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lucky9.R;
import com.sara777.androidmatkaa.AllInOneBulk;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.HalfSangamFamily;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.SpDpTp;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.bank_history;
import com.sara777.androidmatkaa.group_jodi;
import com.sara777.androidmatkaa.jodi_bulk;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.played;
import com.sara777.androidmatkaa.single_bet;
import com.sara777.androidmatkaa.single_panna_bulk;
import com.sara777.androidmatkaa.splash;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.transactions;

/** Click listener shared by several screens; {@code caseId} selects the action to run. */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and so fixes which types target and dialog must have.
     */
    public final int caseId;
    /**
     * An AlertDialog in every case except 7, where it is the GameListAdapter.GameViewHolder whose
     * row is toggled.
     */
    public final Object dialog;
    /**
     * The screen or context the action works on; in case 7 it is the GameListAdapter whose context
     * loads the arrow icon.
     */
    public final Object target;

    /**
     * The caller must pair caseId with matching objects; for example, BetConfirmListener passes an
     * OddEven, 4 and its confirmation dialog.
     */
    public DialogClickListener(Object target, int caseId, Object dialog) {
        this.caseId = caseId;
        this.target = target;
        this.dialog = dialog;
    }

    /** Clears the stored preferences and restarts from the splash screen. */
    public DialogClickListener(AlertDialog dialog, Context context) {
        // Case 9 needs only a dialog to dismiss and a Context for the preferences and the restart.
        this.caseId = 9;
        this.dialog = dialog;
        this.target = context;
    }

    @Override
    public final void onClick(View view) {
        Object dialog = this.dialog;
        Object target = this.target;
        switch (caseId) {
            case 0: {
                AllInOneBulk bulk = (AllInOneBulk) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                // The dialog is dismissed before the lists are read, so the submit runs with it
                // already closed.
                alertDialog.dismiss();
                // numbers is refreshed from the list so the submitted string matches the bids now
                // held, while types is sent as the screen last stored it.
                bulk.numbers = TextUtils.join(",", bulk.numberList);
                String amounts = TextUtils.join(",", bulk.amountList);
                BetSubmitter.submit(bulk, bulk.numbers, amounts, bulk.types, bulk.game, bulk.market, "");
                return;
            }
            case 1: {
                DelhiJodiMarkets markets = (DelhiJodiMarkets) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                // LockScreen is started through the screen's lockLauncher; on success
                // PinTextWatcher sets a RESULT_OK result carrying lock_passed.
                Intent intent = new Intent(markets, LockScreen.class);
                markets.lockLauncher.launch(intent);
                return;
            }
            case 2: {
                HalfSangamFamily family = (HalfSangamFamily) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(family, LockScreen.class);
                family.lockLauncher.launch(intent);
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                activity.finishAffinity();
                return;
            }
            case 4: {
                OddEven oddEven = (OddEven) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                // For OddEven, BetConfirmListener joined types just before it showed this dialog.
                oddEven.numbers = TextUtils.join(",", oddEven.numberList);
                String amounts = TextUtils.join(",", oddEven.amountList);
                BetSubmitter.submit(oddEven, oddEven.numbers, amounts, oddEven.types, oddEven.game, oddEven.market, "");
                return;
            }
            case 5: {
                SpDpTp spDpTp = (SpDpTp) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(spDpTp, LockScreen.class);
                spDpTp.lockLauncher.launch(intent);
                return;
            }
            case 6: {
                SpMotor motor = (SpMotor) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                motor.numbers = TextUtils.join(",", motor.numberList);
                String amounts = TextUtils.join(",", motor.amountList);
                BetSubmitter.submit(motor, motor.numbers, amounts, motor.types, motor.game, motor.market, "");
                return;
            }
            case 7: {
                // Expands or collapses the details row and swaps the arrow icon
                GameListAdapter adapter = (GameListAdapter) target;
                GameListAdapter.GameViewHolder holder = (GameListAdapter.GameViewHolder) dialog;
                int visibility = holder.detailsLayout.getVisibility();
                Context context = adapter.context;
                View details = holder.detailsLayout;
                RequestManager requestManager;
                int icon;
                // 8 is the value of View.GONE. A hidden row is shown with the up arrow, while a
                // visible or invisible one is hidden with the down arrow.
                if (visibility == 8) {
                    details.setVisibility(View.VISIBLE);
                    requestManager = Glide.with(context);
                    icon = R.drawable.up;
                } else {
                    details.setVisibility(View.GONE);
                    requestManager = Glide.with(context);
                    icon = R.drawable.down;
                }
                // Glide loads the chosen drawable into the holder's arrow image.
                requestManager.load(icon).into(holder.arrow);
                return;
            }
            case 8: {
                bank_history history = (bank_history) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(history, LockScreen.class);
                history.lockLauncher.launch(intent);
                return;
            }
            case 9: {
                AlertDialog alertDialog = (AlertDialog) dialog;
                Context context = (Context) target;
                alertDialog.dismiss();
                // Every entry in that private preferences file is removed; apply writes the change
                // to storage in the background.
                context.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().clear().apply();
                context.startActivity(new Intent(context, splash.class));
                return;
            }
            case 10: {
                group_jodi groupJodi = (group_jodi) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(groupJodi, LockScreen.class);
                groupJodi.lockLauncher.launch(intent);
                return;
            }
            case 11: {
                jodi_bulk jodiBulk = (jodi_bulk) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(jodiBulk, LockScreen.class);
                jodiBulk.lockLauncher.launch(intent);
                return;
            }
            case 12: {
                my_bids myBids = (my_bids) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(myBids, LockScreen.class);
                myBids.lockLauncher.launch(intent);
                return;
            }
            case 13: {
                played playedScreen = (played) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(playedScreen, LockScreen.class);
                playedScreen.lockLauncher.launch(intent);
                return;
            }
            case 14: {
                single_bet singleBet = (single_bet) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                // Same submit steps as case 0, for the single bet screen.
                singleBet.numbers = TextUtils.join(",", singleBet.numberList);
                String amounts = TextUtils.join(",", singleBet.amountList);
                BetSubmitter.submit(singleBet, singleBet.numbers, amounts, singleBet.types, singleBet.game,
                        singleBet.market, "");
                return;
            }
            case 15: {
                single_panna_bulk pannaBulk = (single_panna_bulk) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                // Same submit steps as case 0, for the single panna bulk screen.
                pannaBulk.numbers = TextUtils.join(",", pannaBulk.numberList);
                String amounts = TextUtils.join(",", pannaBulk.amountList);
                BetSubmitter.submit(pannaBulk, pannaBulk.numbers, amounts, pannaBulk.types, pannaBulk.game,
                        pannaBulk.market, "");
                return;
            }
            case 16: {
                starline_timings timings = (starline_timings) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(timings, LockScreen.class);
                timings.lockLauncher.launch(intent);
                return;
            }
            // Any caseId not listed above, including negatives or values above 16, lands here and
            // expects a transactions screen.
            default: {
                transactions transactionsScreen = (transactions) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                alertDialog.dismiss();
                Intent intent = new Intent(transactionsScreen, LockScreen.class);
                transactionsScreen.lockLauncher.launch(intent);
                return;
            }
        }
    }
}
