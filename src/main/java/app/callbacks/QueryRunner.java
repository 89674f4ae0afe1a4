/*
 * Bundles several callback roles in one class, with kind, target and payload deciding which role
 * applies. As a critical section, it loads a batch for a transport context from an uploader's
 * event store. As a store function, it reads events for a context, tops the batch up from the
 * other priorities and then attaches metadata from the event_metadata table. It also forwards
 * video events to player analytics listeners, shows a network error toast on the chat screens and
 * removes a finished token request from a deduplicator. Each interface method assumes that target
 * and payload have the matching types.
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.MetadataCollector;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RequestDeduplicator;

import com.lucky9.R;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.ChatStart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import helpers.ProgressDialog;

public final class QueryRunner implements ListenerSet.Event, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Continuation, Response.ErrorListener {
    /**
     * Selects the branch in invoke and onErrorResponse; execute, apply and then do not read it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public QueryRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        // Loads the next batch of events for the transport context held in payload.
        return ((Uploader)this.target).eventStore.loadBatch(((TransportContext)this.payload));
    }

    @Override
    public final Object apply(Object object) {
        SQLiteEventStore store = (SQLiteEventStore)this.target;
        TransportContext transportContext = (TransportContext)this.payload;
        SQLiteDatabase database = (SQLiteDatabase)object;
        EventStoreConfig config = store.config;
        // Starts with events at the context's own priority, up to the configured batch size.
        ArrayList events = store.loadEvents(database, transportContext, config.getLoadBatchSize());
        Priority[] priorities = Priority.values();
        int index = 0;
        // Fills the remaining room from each other priority in enum order, keeping the same
        // backend name and extras. For example, a batch size of 200 with 150 events loaded leaves
        // room for 50 from the next priority, and the loop stops once no room is left.
        for (Priority priority : priorities) {
            if (priority != transportContext.getPriority()) {
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                AutoValue_TransportContext.Builder contextBuilder = TransportContext.builder();
                contextBuilder.setBackendName(transportContext.getBackendName());
                contextBuilder.setPriority(priority);
                contextBuilder.extras = transportContext.getExtras();
                events.addAll(store.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        // event id -> metadata entries read from event_metadata
        HashMap metadataById = new HashMap<>();
        // Builds an IN list of the collected ids; ids 4 and 9 give "event_id IN (4,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (; index < events.size(); index++) {
            selection.append(((PersistedEvent)events.get(index)).getId());
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        // A MetadataCollector reads each returned row into metadataById, keyed by event id.
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(), null,
                null, null, null), new MetadataCollector(4, metadataById));
        // Replaces each event that has metadata with a copy carrying those key/value pairs and the
        // same id and context. Events without metadata stay as loaded, and the list order is
        // unchanged.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent)iterator.next();
            if (!metadataById.containsKey(event.getId())) {
                continue;
            }
            EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>)metadataById.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            long id = event.getId();
            TransportContext eventContext = event.getTransportContext();
            EventInternal rebuilt = eventBuilder.build();
            iterator.set(new AutoValue_PersistedEvent(id, eventContext, rebuilt));
        }
        return events;
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 2 only call getClass on the listener, which fails on null and has no other
        // effect. Kind 1 reports enabled video decoding with the counters in payload, and any
        // other kind reports the video size in payload.
        switch(this.kind) {
            case 0: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
            case 1: {
                ((AnalyticsListener)listener).onVideoEnabled(((DecoderCounters)this.payload));
                return;
            }
            case 2: {
                ((AnalyticsListener)listener).getClass();
                return;
            }
            default: {
                VideoSize size = (VideoSize)this.payload;
                ((AnalyticsListener)listener).onVideoSizeChanged(size);
                return;
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Both branches hide the progress dialog held in payload and show the check-internet
        // toast. Kind 7 expects a ChatScreen target, and every other kind expects a ChatStart.
        switch(this.kind) {
            case 7: {
                Context context = (ChatScreen)this.target;
                ProgressDialog progressDialog = (ProgressDialog)this.payload;
                error.printStackTrace();
                progressDialog.hide();
                Toast.makeText(context, context.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Context context = (ChatStart)this.target;
                ProgressDialog progressDialog = (ProgressDialog)this.payload;
                error.printStackTrace();
                progressDialog.hide();
                Toast.makeText(context, context.getString(R.string.txt_check_internet), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        // Removes the finished request for the key in payload from getTokenRequests while holding
        // the owner's lock, then passes the task through unchanged as the continuation result.
        RequestDeduplicator owner = (RequestDeduplicator)this.target;
        String key = (String)this.payload;
        synchronized(owner) {
            owner.getTokenRequests.remove(key);
        }
        return task;
    }
}
