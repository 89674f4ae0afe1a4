/*
 * Tests topic subscriptions, token sync and message delivery, with the messaging library classes
 * running under Robolectric. The result switches on Settings, MainActivity and DelhiJodiMarkets
 * must each show a subscription made from any of them. Topic changes are queued in the fcm
 * preferences and later drained. The delivery service stores each message as a transport event and
 * releases its wake lock with a warning when storing takes too long.
 */
package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CompoundButton;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lucky9.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.Supplier;

public class MessagingTest extends BaseTest {
    /**
     * The fcm preferences hold the synced token and the topic_queue checked below.
     */
    SharedPreferences fcm() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fcm", 0);
    }

    @Test
    public void switchesShowTheSubscriptionEitherMade() {
        loginAs(M);
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        Settings settings = open(Settings.class, null);
        assertFalse(settings.resultSwitch.isChecked());
        settings.resultSwitch.performClick();
        idle();
        // Pausing and resuming MainActivity makes it re-read the subscription that the Settings
        // switch just changed.
        CompoundButton main = hub.pause().resume().get().resultSwitch;
        assertTrue(main.isChecked());
        main.performClick();
        idle();
        assertFalse(open(Settings.class, null).resultSwitch.isChecked());
        // the Delhi alerts switch is that page's first row
        Supplier<CompoundButton> delhi = () -> (CompoundButton) open(DelhiJodiMarkets.class, null).rows.getChildAt(0);
        // Each tap flips the stored state, and a freshly opened page must show it.
        for (boolean on : new boolean[]{true, false}) {
            delhi.get().performClick();
            idle();
            assertEquals(on, delhi.get().isChecked());
        }
    }

    @Test
    public void autoInitSyncsTheToken() {
        FirebaseMessaging.getInstance();
        // The token appears only after the main looper runs the queued initialisation work.
        assertFalse(fcm().contains("token"));
        idle();
        assertTrue(fcm().contains("token"));
    }

    @Test
    public void topicQueueIsWrittenOnEachChange() {
        loginAs(M);
        CompoundButton toggle = open(Settings.class, null).resultSwitch;
        toggle.performClick();
        toggle.performClick();
        // Subscribing and then unsubscribing queues an S entry and a U entry. The full queue must
        // be seen before it drains to empty.
        waitFor(() -> "Sresult,Uresult,".equals(fcm().getString("topic_queue", null)));
        await(() -> "".equals(fcm().getString("topic_queue", null)));
    }

    @Test
    public void deliveryServiceLogsEachMessageWithItsExtrasAndFinishesIt() {
        EnhancedIntentService service = Robolectric.buildService(EnhancedIntentService.class, new Intent("message").putExtra("from", "result")).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        // The intent's extras become the stored event's metadata.
        assertEquals("{from=result}", ((PersistedEvent) service.sent.iterator().next()).getEvent().metadata.toString());
        SQLiteDatabase db = FirebaseApp.getInstance().eventStore.getReadableDatabase();
        // Afterwards there is one context row and no event_metadata rows.
        assertEquals("1 0", DatabaseUtils.queryNumEntries(db, "transport_contexts") + " " + DatabaseUtils.queryNumEntries(db, "event_metadata"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty());
    }

    @Test
    public void slowMessageIsReleasedWithWarning() {
        // The store's database is held, so storing the message takes longer than the release time.
        SQLiteDatabase db = FirebaseApp.getInstance().eventStore.getWritableDatabase();
        db.beginTransaction();
        EnhancedIntentService service = Robolectric.buildService(EnhancedIntentService.class, new Intent("slow")).create().startCommand(0, 1).get();
        // Ten seconds of main-looper time outlasts the release time, so the service stops itself
        // and logs the warning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("Service took too long to process intent: slow Releasing WakeLock.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
        // Ending the transaction lets the held store write go on.
        db.endTransaction();
        // the upload has finished: the context is recorded and its event sent
        await(() -> DatabaseUtils.queryNumEntries(db, "transport_contexts") == 1 && DatabaseUtils.queryNumEntries(db, "events") == 0);
    }
}
