/*
 * Bundles callbacks whose branch depends on kind, and whose target and payload types depend on the
 * method called. As a Volley string listener, it handles server replies for three screens: the
 * chat user list, username login and the start of a deposit. It also records an upload batch as
 * successful in the uploader's event store, forwards per-iteration analytics events for the
 * player, and tells an intent service that work on an intent is finished when its Task completes.
 * Every method casts target and payload without checks, so a mismatched construction fails with a
 * ClassCastException.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.android.volley.Response;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import com.sara777.androidmatkaa.ChatStart;
import com.sara777.androidmatkaa.LoginUsername;
import com.sara777.androidmatkaa.SetMPin;
import com.sara777.androidmatkaa.deposit_money;

import java.util.ArrayList;

import app.clicks.DepositDialogListener;
import app.clicks.ChatUser;
import app.clicks.AppConfig;
import helpers.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, SynchronizationGuard.CriticalSection, OnCompleteListener, Response.Listener<String> {
    /**
     * Selects the branch in invoke(Object) and onResponse; execute, invoke with flags and
     * onComplete ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResponseHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        ((Uploader)this.target).eventStore.recordSuccess(((Iterable)this.payload));
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        // Every branch only calls getClass on the listener, which fails on null and has no other
        // effect.
        switch(this.kind) {
            case 0: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
            case 3: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
            default: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
        }
    }

    @Override
    public final void onResponse(String body) {
        // Kind 7 fills the chat user list, kind 8 handles the login reply, and any other kind
        // handles the deposit reply.
        switch(this.kind) {
            case 7: {
                ChatStart chatStart = (ChatStart)this.target;
                ProgressDialog progressDialog = (ProgressDialog)this.payload;
                String response = (String)body;
                Log.e("response", response);
                progressDialog.hide();
                JSONArray array;
                try {
                    // A body that does not parse as an array leaves the user list untouched, and
                    // the method returns after hiding the dialog.
                    array = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hide();
                    return;
                }
                ArrayList<ChatUser> users = chatStart.users;
                try {
                    // The list is cleared before it is refilled. If an item lacks name or mobile,
                    // the exception ends the loop, so the list keeps only the items before it and
                    // the adapter is not notified.
                    users.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String name = jsonObject.getString("name");
                        String mobile = jsonObject.getString("mobile");
                        Boolean selected = Boolean.FALSE;
                        // Each user starts with "0", the text "Start chat" and not selected.
                        users.add(new ChatUser(name, mobile, "0", "Start chat", selected));
                    }
                    chatStart.adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hide();
                }
                return;
            }
            case 8: {
                LoginUsername loginUsername = (LoginUsername)this.target;
                ProgressDialog progressDialog = (ProgressDialog)this.payload;
                String response = (String)body;
                progressDialog.hide();
                try {
                    JSONObject result = new JSONObject(response);
                    // success is read as a string and compared with "1" ignoring case; any other
                    // value shows the server's msg text as a toast. A missing success, session or
                    // mobile field throws a JSONException, which the catch below handles.
                    if (result.getString("success").equalsIgnoreCase("1")) {
                        String appKey = AppConfig.appKey;
                        // The name and session are saved before the next screen starts, so they
                        // are already stored when that screen opens.
                        loginUsername.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit()
                                .putString("name", loginUsername.nameInput.getText().toString())
                                .putString("session", result.getString("session")).putString("mobile", result.getString("mobile"))
                                .putString("login", "true").apply();
                        Intent intent = new Intent(loginUsername.getApplicationContext(), SetMPin.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Passes new_account set to "yes" to the SetMPin screen.
                        intent.putExtra("new_account", "yes");
                        loginUsername.startActivity(intent);
                        // Finishes the login screen so that back does not return to it.
                        loginUsername.finish();
                    } else {
                        Toast.makeText(loginUsername.getApplicationContext(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hide();
                }
                return;
            }
            default: {
                deposit_money depositMoney = (deposit_money)this.target;
                String extra = (String)this.payload;
                String response = (String)body;
                depositMoney.progressDialog.hide();
                try {
                    JSONObject result = new JSONObject(response);
                    // On success, the server hash is stored on the screen, and the amount text
                    // with ".00" appended (500 becomes "500.00") is passed with payload to
                    // paymentClient.a. Otherwise, a cancelable dialog shows the server's msg text.
                    if (result.getBoolean("success")) {
                        depositMoney.hash = result.getString("hash");
                        depositMoney.paymentClient.a(depositMoney, depositMoney.amountInput.getText().toString() + ".00", extra);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(depositMoney);
                        builder.setMessage(result.getString("msg"));
                        builder.setCancelable(true);
                        // The Okay button uses a DepositDialogListener bound to the deposit
                        // screen.
                        builder.setNegativeButton("Okay", new DepositDialogListener(depositMoney));
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    depositMoney.progressDialog.hide();
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        ((AnalyticsListener)listener).onEvents(((ExoPlayerImpl)this.payload), new AnalyticsListener.Events(flags, ((DefaultAnalyticsCollector)this.target).eventTimes));
    }

    @Override
    public final void onComplete(Task task) {
        EnhancedIntentService service = (EnhancedIntentService)this.target;
        Intent intent = (Intent)this.payload;
        // Reports to the service that the intent in payload is done; the task's success or failure
        // is not checked.
        service.finishTask(intent);
    }
}
