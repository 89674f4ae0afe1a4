// Stands in for Firebase Messaging's token store: the device's token, made once and kept in preferences.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.UUID;

public class Store {
    final SharedPreferences store;

    Store(SharedPreferences store) {
        this.store = store;
    }

    synchronized String getToken() {
        String token = store.getString("token", null);
        if (token == null) store.edit().putString("token", token = UUID.randomUUID().toString()).commit();
        return token;
    }
}
