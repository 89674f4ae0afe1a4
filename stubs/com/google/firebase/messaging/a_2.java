// Stands in for Firebase Messaging's token store: the device's token, made once and kept in preferences.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.UUID;

public class a_2 {
    final SharedPreferences p;

    a_2(SharedPreferences p) {
        this.p = p;
    }

    synchronized String a() {
        String token = p.getString("token", null);
        if (token == null) p.edit().putString("token", token = UUID.randomUUID().toString()).commit();
        return token;
    }
}
