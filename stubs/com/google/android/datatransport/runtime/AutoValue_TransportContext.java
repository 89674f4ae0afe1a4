// Stands in for the transport runtime's TransportContext builder.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class AutoValue_TransportContext {
    public static class Builder {
        String backendName;
        Priority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public TransportContext build() {
            return new TransportContext(backendName, extras, priority);
        }
    }
}
