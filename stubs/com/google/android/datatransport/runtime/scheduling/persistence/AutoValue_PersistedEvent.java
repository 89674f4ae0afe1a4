// Stands in for the transport runtime's PersistedEvent value class.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class AutoValue_PersistedEvent extends PersistedEvent {
    public AutoValue_PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        super(id, transportContext, event);
    }
}
