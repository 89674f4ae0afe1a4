// Stands in for the transport runtime's TransportContext: backend name, extras, priority.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    final String backendName;
    final byte[] extras;
    final Priority priority;

    TransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static AutoValue_TransportContext.Builder builder() {
        return new AutoValue_TransportContext.Builder();
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }
}
