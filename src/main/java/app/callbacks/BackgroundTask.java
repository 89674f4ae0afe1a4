/*
 * Runs one of several unrelated deferred jobs, chosen by taskId, against a target object whose
 * type depends on that id. The constructor stores the id and target, and a Handler or executor
 * later calls run. A target of the wrong type for its id fails with a ClassCastException. Ids 0 to
 * 6 each have their own case, and any other id falls to the default branch, which treats the
 * target as the splash screen and shows a startup-log dialog. The jobs work on state owned by
 * their targets, such as LogBuffer.lines, the player's listener set, a preferences-backed queue or
 * the chat screen's two views.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerReleasedEvent;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod;
import androidx.profileinstaller.WriteProfileTask;

import com.google.firebase.FirebaseApp;
import com.google.firebase.internal.DataCollectionConfigStorage;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.firebase.messaging.WithinAppServiceConnection;
import com.lucky9.R;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.splash;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.clicks.CopyLogListener;
import app.clicks.ShareLogListener;
import helpers.LogBuffer;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 6 have their own case, and every other value uses the
     * splash dialog branch.
     */
    public final int taskId;
    /**
     * Object the chosen job acts on; its expected class is set by taskId and it is cast without a
     * check.
     */
    public final Object target;

    @Override
    public final void run() {
        switch(taskId) {
            default: {
                splash splashScreen = (splash)this.target;
                // Skips the dialog when the activity is already finishing, so no dialog is
                // attached to a window that is being torn down.
                if(!splashScreen.isFinishing()) {
                    ArrayList<String> lines = LogBuffer.lines;
                    StringBuilder logBuilder = new StringBuilder();
                    // Joins every buffered log line with a trailing newline; lines a and b give
                    // "a\nb\n", and an empty buffer gives an empty string.
                    for(String line : LogBuffer.lines) {
                        logBuilder.append(line);
                        logBuilder.append("\n");
                    }
                    String log = logBuilder.toString();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(splashScreen);
                    // Back presses and outside touches cannot dismiss the dialog, so the user
                    // leaves it only through the copy or share button.
                    dialogBuilder.P.mCancelable = false;
                    AlertDialog.Builder titledBuilder = dialogBuilder.setTitle(splashScreen.getString(R.string.txt_app_startup_issue));
                    // The joined log is passed as the format argument of the startup-logs string
                    // resource.
                    String message = splashScreen.getString(R.string.txt_app_startup_logs, log);
                    titledBuilder.P.mMessage = message;
                    String copyLabel = splashScreen.getString(R.string.txt_copy_log);
                    // Both button listeners get the same log text that the message shows, so copy
                    // and share act on identical content.
                    CopyLogListener copyLogListener = new CopyLogListener(splashScreen, log);
                    AlertController.AlertParams copyParams = titledBuilder.P;
                    copyParams.mPositiveButtonText = copyLabel;
                    copyParams.mPositiveButtonListener = copyLogListener;
                    String shareLabel = splashScreen.getString(R.string.share);
                    ShareLogListener shareLogListener = new ShareLogListener(splashScreen, log);
                    AlertController.AlertParams shareParams = titledBuilder.P;
                    shareParams.mNegativeButtonText = shareLabel;
                    shareParams.mNegativeButtonListener = shareLogListener;
                    titledBuilder.create().show();
                }
                return;
            }
            case 0: {
                DefaultAnalyticsCollector owner = (DefaultAnalyticsCollector)this.target;
                AnalyticsListener.EventTime eventInfo = owner.generateCurrentPlayerMediaPeriodEventTime();
                // Sends the player-released event to the listeners before the listener set is
                // released, because a released set no longer delivers events.
                owner.sendEvent(eventInfo, AnalyticsListener.EVENT_PLAYER_RELEASED, new PlayerReleasedEvent(3, eventInfo));
                owner.listeners.release();
                return;
            }
            case 1: {
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod)this.target;
                // This branch only forwards to the media period, which decides for itself whether
                // preparation can finish now.
                period.maybeFinishPrepare();
                return;
            }
            case 2: {
                // A new pool with no core threads and at most one thread runs the profile write
                // off the calling thread; its worker exits once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new WriteProfileTask(7, ((Context)this.target)));
                return;
            }
            case 3: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.target;
                FirebaseMessaging.AutoInit settings = messaging.autoInit;
                boolean enabled;
                // Holding the auto-init lock keeps initialize and the read of the cached flag
                // consistent with other threads that use the same settings.
                synchronized(settings) {
                    settings.initialize();
                    Boolean cachedEnabled = settings.autoInitEnabled;
                    // An explicit auto-init setting wins; without one, the app's data collection
                    // default is used and is read under that storage's own lock.
                    if(cachedEnabled != null) {
                        enabled = cachedEnabled;
                    } else {
                        FirebaseApp owner = settings.messaging.firebaseApp;
                        // Checks that the app has not been deleted before its data collection
                        // storage is read.
                        owner.checkNotDeleted();
                        DataCollectionConfigStorage dataCollection = owner.dataCollectionConfigStorage.get();
                        synchronized(dataCollection) {
                            enabled = dataCollection.dataCollectionDefaultEnabled;
                        }
                    }
                }
                // A token is requested only when auto-init is on.
                if(enabled) {
                    messaging.getToken();
                }
                return;
            }
            case 4: {
                SharedPreferencesQueue prefsQueue = (SharedPreferencesQueue)this.target;
                Object lock = prefsQueue.internalQueue;
                // Locking the in-memory queue keeps items from changing while the snapshot is
                // built and written.
                synchronized(lock) {
                    SharedPreferences.Editor editor = prefsQueue.sharedPreferences.edit();
                    String key = prefsQueue.queueName;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Appends each item followed by the separator, so items x and y with separator
                    // "," are stored as "x,y,", and an empty queue stores an empty string.
                    for(String item : prefsQueue.internalQueue) {
                        stringBuilder.append(item);
                        stringBuilder.append(prefsQueue.itemSeparator);
                    }
                    // commit writes synchronously on this thread, so the stored string matches the
                    // queue at the moment the lock is released.
                    editor.putString(key, stringBuilder.toString()).commit();
                }
                return;
            }
            case 5: {
                // Runs when a bound service took too long on an intent; completing the request's
                // task with null lets anything waiting on it continue.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + ((WithinAppServiceConnection.BindRequest)this.target).intent.getAction() + " Releasing WakeLock.");
                ((WithinAppServiceConnection.BindRequest)this.target).task.trySetResult(null);
                return;
            }
            case 6: {
                ChatScreen.ToggleTask toggleTask = (ChatScreen.ToggleTask)this.target;
                ChatScreen chatScreen = toggleTask.outer;
                // Acts only while the primary view is visible (0 is View.VISIBLE): it swaps in the
                // secondary view and posts a ViewRestoreTask of kind 7 to run after 1000 ms. A
                // call while the secondary view is showing does nothing. new Handler() binds to
                // the calling thread's Looper, so this branch must run on a thread that has one.
                if(chatScreen.primaryView.getVisibility() == 0) {
                    chatScreen.primaryView.setVisibility(View.GONE);
                    chatScreen.secondaryView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new ViewRestoreTask(7, toggleTask), 1000L);
                }
                return;
            }
        }
    }

    /**
     * Only stores the job id and its target; no work happens until run is called.
     */
    public BackgroundTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }
}
