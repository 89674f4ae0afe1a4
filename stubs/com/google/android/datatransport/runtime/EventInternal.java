// Stands in for the transport runtime's EventInternal: transport name, time, payload and metadata.
package com.google.android.datatransport.runtime;

import java.util.HashMap;
import java.util.Map;

public class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, long eventMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /** Builder: the same event plus metadata entries. */
    public static class Builder {
        final EventInternal event;
        final Map<String, String> metadata;

        Builder(EventInternal event) {
            this.event = event;
            metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(event.transportName, event.eventMillis, event.payload, metadata);
        }
    }
}
