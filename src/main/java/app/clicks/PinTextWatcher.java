/*
 * Checks the PIN typed on LockScreen as soon as the field holds four characters. With no stored
 * mpin, the entry is saved and the screen returns a lock_passed result. A stored mpin that differs
 * shows an error dialog and empties the field. A match either restarts MainActivity when origin is
 * non-empty or returns lock_passed. Every path except the mismatch sets SessionState.pinRequired
 * to false and finishes the screen.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lucky9.R;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;

public final class PinTextWatcher implements TextWatcher {
    public final LockScreen lockScreen;

    public PinTextWatcher(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        LockScreen lockScreen = this.lockScreen;
        String pin = lockScreen.pinInput.getText().toString();
        // Only a length of exactly four acts; shorter text does nothing, including the empty text
        // set after a mismatch.
        if (pin.length() == 4) {
            if (lockScreen.prefs.getString("mpin", "").equals("")) {
                // No PIN stored yet: save the entered one
                SessionState.pinRequired = Boolean.FALSE;
                lockScreen.prefs.edit().putString("mpin", pin).apply();
                // is_pin_asked is stored as the string true, in a separate edit after the PIN.
                lockScreen.prefs.edit().putString("is_pin_asked", "true").apply();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "lock_passed");
                // RESULT_OK with the result extra lock_passed is what LockScreen returns to the
                // screen that started it for a result.
                lockScreen.setResult(Activity.RESULT_OK, resultIntent);
            } else if (!lockScreen.prefs.getString("mpin", "").equals(pin)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(lockScreen);
                View dialogView = LayoutInflater.from(lockScreen).inflate(R.layout.msg_dialog_error, null);
                TextView closeView = dialogView.findViewById(R.id.close);
                TextView msgView = dialogView.findViewById(R.id.msg);
                msgView.setText(lockScreen.getString(R.string.txt_mpin_does_not_match));
                builder.setView(dialogView);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                closeView.setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Clearing the field calls this method again with empty text, which the length
                // check ignores. Returning here skips finish, so the user can try again.
                lockScreen.pinInput.setText("");
                return;
            } else if (!lockScreen.origin.equals("")) {
                SessionState.pinRequired = Boolean.FALSE;
                // When LockScreen was opened with a non-empty origin, a correct PIN restarts
                // MainActivity with CLEAR_TOP instead of returning a result.
                Intent mainIntent = new Intent(lockScreen.getApplicationContext(), MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreen.startActivity(mainIntent);
            } else {
                SessionState.pinRequired = Boolean.FALSE;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "lock_passed");
                lockScreen.setResult(Activity.RESULT_OK, resultIntent);
            }
            lockScreen.finish();
        }
    }
}
