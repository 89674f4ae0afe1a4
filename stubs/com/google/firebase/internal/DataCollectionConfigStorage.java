// Stands in for Firebase core's data-collection setting: on unless turned off.
package com.google.firebase.internal;

public class DataCollectionConfigStorage {
    public boolean dataCollectionDefaultEnabled = true;
}
