/*
 * Submit button of a confirmation dialog. It closes the dialog, casts host by kind, and passes
 * that screen's joined numbers, comma-joined amount list, types, game and market to BetSubmitter.
 */
package app.clicks;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.choice_pana_spdp;
import com.sara777.androidmatkaa.digit_based_jodi;

/** Submit button of a bet confirmation dialog: kind 6 choice_pana_spdp, 7 RedBracket, other digit_based_jodi. */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final AlertDialog dialog;

    public ConfirmClickListener(Object host, int kind, AlertDialog dialog) {
        this.host = host;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is gone before BetSubmitter's progress dialog
        // appears.
        dialog.dismiss();
        switch (kind) {
            case 6: {
                choice_pana_spdp h = (choice_pana_spdp) host;
                // amountList is joined here, while numbers and types come already joined. The
                // empty last argument makes BetSubmitter use the screen's own timing extra.
                BetSubmitter.submit(h, h.numbersJoined, TextUtils.join(",", h.amountList), h.typesJoined, h.extra("game"), h.market, "");
                return;
            }
            case 7: {
                RedBracket h = (RedBracket) host;
                BetSubmitter.submit(h, h.numbersJoined, TextUtils.join(",", h.amountList), h.typesJoined, h.extra("game"), h.market, "");
                return;
            }
            default: {
                digit_based_jodi h = (digit_based_jodi) host;
                // Any kind other than 6 or 7 expects a digit_based_jodi; any other host type
                // throws a ClassCastException.
                BetSubmitter.submit(h, h.numbersJoined, TextUtils.join(",", h.amountList), h.typesJoined, h.extra("game"), h.market, "");
            }
        }
    }
}
