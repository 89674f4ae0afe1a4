package app.clicks;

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

/**
 * Checks the four-character PIN entry as the user types.
 */
public final class PinTextWatcher implements TextWatcher {
    public final LockScreen lockScreen;

    public PinTextWatcher(LockScreen instance) {
        this.lockScreen = instance;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LockScreen lockScreen2 = this.lockScreen;
        String obj = lockScreen2.pinInput.getText().toString();
        // Acts only at exactly four characters. Shorter input does nothing, and longer input is
        // also ignored.
        if (obj.length() == 4) {
            // An empty stored "mpin" means first-time setup. The entered value becomes the PIN
            // with no second confirmation entry.
            if (lockScreen2.prefs.getString("mpin", "").equals("")) {
                // No PIN stored yet: save the entered one
                SessionState.pinRequired = Boolean.FALSE;
                lockScreen2.prefs.edit().putString("mpin", obj).apply();
                lockScreen2.prefs.edit().putString("is_pin_asked", "true").apply();
                Intent intent = new Intent();
                intent.putExtra("result", "lock_passed");
                // -1 is Activity.RESULT_OK; the caller receives "result" set to "lock_passed".
                lockScreen2.setResult(-1, intent);
            } else if (!lockScreen2.prefs.getString("mpin", "").equals(obj)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(lockScreen2);
                View inflate = LayoutInflater.from(lockScreen2).inflate(R.layout.msg_dialog_error, null);
                TextView textView = (TextView) inflate.findViewById(R.id.close);
                TextView textView2 = (TextView) inflate.findViewById(R.id.msg);
                textView2.setText(lockScreen2.getString(R.string.txt_mpin_does_not_match));
                builder.setView(inflate);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                textView.setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                lockScreen2.pinInput.setText("");
                return;
            } else if (!lockScreen2.origin.equals("")) {
                SessionState.pinRequired = Boolean.FALSE;
                Intent intent2 = new Intent(lockScreen2.getApplicationContext(), MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lockScreen2.startActivity(intent2);
            } else {
                SessionState.pinRequired = Boolean.FALSE;
                Intent intent3 = new Intent();
                intent3.putExtra("result", "lock_passed");
                lockScreen2.setResult(-1, intent3);
            }
            // Reached from every branch except the mismatch branch.
            lockScreen2.finish();
        }
    }
}
