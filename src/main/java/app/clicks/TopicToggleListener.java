/*
 * kind picks both the host screen and the Firebase Cloud Messaging topic. Kind 0 casts the host to
 * DelhiJodiMarkets and uses the delhi topic. Kind 1 uses MainActivity, and any other kind uses
 * Settings, both with the result topic. Each request's completion goes to a TaskListener built
 * from a code and the host: 14 and 8 for delhi subscribe and unsubscribe, and 12 and 16 for
 * result.
 */
package app.clicks;

import android.widget.CompoundButton;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.DelhiJodiMarkets;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.Settings;
import listeners.TaskListener;

/** Subscribes to or unsubscribes from a notification topic when a switch is toggled. */
public final class TopicToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast to the concrete screen for kind, so the constructor's host must match the mode passed
     * with it or the toggle throws ClassCastException.
     */
    public final ToggleHost target;

    public TopicToggleListener(ToggleHost host, int mode) {
        this.kind = mode;
        this.target = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) this.target;
                if (isChecked) {
                    // The subscription completes asynchronously; addOnCompleteListener calls the
                    // TaskListener on success and on failure alike.
                    Task<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic("delhi");
                    TaskListener taskListener = new TaskListener(14, delhiJodiMarkets);
                    subscribeTask.addOnCompleteListener(taskListener);
                    return;
                }
                Task<Void> unsubscribeTask = FirebaseMessaging.getInstance().unsubscribeFromTopic("delhi");
                TaskListener completionListener = new TaskListener(8, delhiJodiMarkets);
                unsubscribeTask.addOnCompleteListener(completionListener);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                if (isChecked) {
                    Task<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic("result");
                    TaskListener taskCallback = new TaskListener(12, mainActivity);
                    subscribeTask.addOnCompleteListener(taskCallback);
                    return;
                }
                Task<Void> mainUnsubscribeTask = FirebaseMessaging.getInstance().unsubscribeFromTopic("result");
                TaskListener mainUnsubscribeListener = new TaskListener(16, mainActivity);
                mainUnsubscribeTask.addOnCompleteListener(mainUnsubscribeListener);
                return;
            // Every kind other than 0 and 1 lands here and expects a Settings host.
            default:
                Settings settings = (Settings) this.target;
                if (isChecked) {
                    Task<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic("result");
                    TaskListener subscribeListener = new TaskListener(12, settings);
                    subscribeTask.addOnCompleteListener(subscribeListener);
                    return;
                }
                Task<Void> settingsUnsubscribeTask = FirebaseMessaging.getInstance().unsubscribeFromTopic("result");
                TaskListener unsubscribeListener = new TaskListener(16, settings);
                settingsUnsubscribeTask.addOnCompleteListener(unsubscribeListener);
                return;
        }
    }
}
