// Stands in for media3's ListenerSet: sends each event to every listener, then the round's flags, and at release the flags each listener got.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ListenerSet {
    public interface Event { void invoke(Object listener); }
    public interface IterationFinishedEvent { void invoke(Object listener, FlagSet flags); }

    // listener -> flags of the events it got
    final LinkedHashMap<Object, ArrayList<Integer>> listeners = new LinkedHashMap<>();
    final IterationFinishedEvent iterationFinishedEvent;

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        listeners.put(listener, new ArrayList<>());
    }

    public void sendEvent(int flag, Event event) {
        for (Map.Entry<Object, ArrayList<Integer>> e : listeners.entrySet()) {
            event.invoke(e.getKey());
            e.getValue().add(flag);
        }
        FlagSet flags = new FlagSet(flag);
        for (Object listener : listeners.keySet()) iterationFinishedEvent.invoke(listener, flags);
    }

    /**
     * Reports every flag a listener ever got, duplicates included; media3 resets flags after each
     * round and at release sends only unreported ones.
     */
    public void release() {
        for (Map.Entry<Object, ArrayList<Integer>> e : listeners.entrySet()) {
            if (!e.getValue().isEmpty()) iterationFinishedEvent.invoke(e.getKey(), new FlagSet(e.getValue().stream().mapToInt(i -> i).toArray()));
        }
        listeners.clear();
    }
}
