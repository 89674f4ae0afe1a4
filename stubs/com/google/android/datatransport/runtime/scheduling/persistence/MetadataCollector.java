// Stands in for the transport runtime's metadata reader; kind 4 collects event_metadata rows (event_id, name, value) by event id.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MetadataCollector implements SQLiteEventStore.Function {
    public final int kind;
    public final Object target;

    public MetadataCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        Map<Long, Set<SQLiteEventStore.Metadata>> byId = (Map<Long, Set<SQLiteEventStore.Metadata>>) target;
        while (cursor.moveToNext()) {
            byId.computeIfAbsent(cursor.getLong(0), k -> new HashSet<>()).add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
