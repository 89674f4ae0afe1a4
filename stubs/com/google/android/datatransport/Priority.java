// Stands in for the transport runtime's Priority; values() order is the order other priorities fill a batch.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
