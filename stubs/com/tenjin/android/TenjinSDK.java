package com.tenjin.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Tenjin SDK: one instance a key, which keeps what it was asked and sends nothing. */
public class TenjinSDK {

    private static final Map<String, TenjinSDK> instances = new HashMap<>();

    // Null until optIn or optOut is called.
    public Boolean optedIn;
    public int connections = 0;

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        return instances.computeIfAbsent(apiKey, key -> new TenjinSDK());
    }

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    /**
     * Only counts calls; the Tenjin SDK's connect reports an app open to Tenjin.
     */
    public void connect() {
        connections++;
    }
}
