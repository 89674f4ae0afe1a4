// Stands in for the transport runtime's PriorityMapping: the stored int of a priority.
package com.google.android.datatransport.runtime.util;

import com.google.android.datatransport.Priority;

public class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
