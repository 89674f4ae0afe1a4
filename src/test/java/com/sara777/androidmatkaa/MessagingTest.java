package com.sara777.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lucky9.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.callbacks.BackgroundTask;

public class MessagingTest extends BaseTest {
    SharedPreferences fcm() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fcm", 0);
    }

    @Test
    public void resultSwitchesShowTheSubscriptionEitherMade() {
        loginAs("9000000001");
        Settings settings = open(Settings.class, null);
        assertFalse(settings.resultSwitch.isChecked());
        settings.resultSwitch.performClick();
        idle();
        CompoundButton main = open(MainActivity.class, null).findViewById(R.id.resultSwitch);
        assertTrue(main.isChecked());
        main.performClick();
        idle();
        assertFalse(open(Settings.class, null).resultSwitch.isChecked());
        settings.findViewById(R.id.passbook).performClick();
        assertEquals(passbook.class.getName(), next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void autoInitSyncsTheTokenWhenEnabled() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        idle();
        assertTrue(fcm().contains("token"));
        // A cached setting wins over the data-collection flag either way.
        Object[][] cases = {{false, true, false}, {true, false, true}, {null, false, false}};
        for (Object[] c : cases) {
            fcm().edit().remove("token").commit();
            messaging.g.c = (Boolean) c[0];
            messaging.a.g.get().b = (Boolean) c[1];
            new BackgroundTask(3, messaging).run();
            idle();
            assertEquals(c[2], fcm().contains("token"));
        }
    }

    @Test
    public void topicQueueIsWrittenOnEachChange() throws InterruptedException {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.subscribeToTopic("a");
        messaging.unsubscribeFromTopic("b");
        for (int i = 0; i < 100 && !"Sa,Ub,".equals(fcm().getString("topic_queue", null)); i++) Thread.sleep(20);
        assertEquals("Sa,Ub,", fcm().getString("topic_queue", null));
        await(() -> "".equals(fcm().getString("topic_queue", null)));
    }

    @Test
    public void tokenRequestIsSharedUntilItCompletes() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        idle();
        i7.i_2 pending = messaging.e();
        assertSame(pending, messaging.e());
        idle();
        assertNotSame(pending, messaging.e());
    }

    @Test
    public void deliveryServiceFinishesEachMessage() {
        k9.h_2 service = Robolectric.buildService(k9.h_2.class).create().get();
        service.onStartCommand(new Intent("message"), 0, 1);
        await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(1, DatabaseUtils.queryNumEntries(q8.d_2.b().s.getReadableDatabase(), "transport_contexts"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").isEmpty());
    }

    @Test
    public void slowMessageIsReleasedWithWarning() {
        k9.h_2 service = Robolectric.buildService(k9.h_2.class).create().get();
        d6.o store = q8.d_2.b().s;
        synchronized (store) {
            service.onStartCommand(new Intent("slow"), 0, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(shadowOf(service).isStoppedBySelf());
            assertEquals("Service took too long to process intent: slow Releasing WakeLock.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
        }
        await(() -> DatabaseUtils.queryNumEntries(store.getReadableDatabase(), "transport_contexts") == 1);
    }
}
