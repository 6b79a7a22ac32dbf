/* Stand-in for Firebase (not rebuilt): no server is reached. */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        // Only "from" is left out here; Firebase also drops its own google. and gcm. keys.
        for (String key : extras.keySet()) {
            if (!key.equals("from")) {
                data.put(key, extras.getString(key));
            }
        }
        return data;
    }
}
