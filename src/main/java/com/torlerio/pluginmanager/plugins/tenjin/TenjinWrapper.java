/*
 * Singleton wrapper that connects the Tenjin SDK using the key from PluginManagerKeys. setup
 * stores the key and connects, and each onResume connects again with the stored key. Before each
 * connect, GDPR subjects are opted in or out according to consent for profiled ads; for other
 * users neither call is made.
 */
package com.torlerio.pluginmanager.plugins.tenjin;

import android.text.TextUtils;

import com.torlerio.pluginmanager.PluginManager;
import com.torlerio.pluginmanager.PluginManagerKeys;
import com.torlerio.pluginmanager.plugins.PluginWrapperBase;
import com.tenjin.android.TenjinSDK;

public class TenjinWrapper extends PluginWrapperBase {

    private static TenjinWrapper instance = null;

    private String apiKey;

    public static synchronized TenjinWrapper getInstance() {
        if (instance == null) {
            instance = new TenjinWrapper();
        }

        return instance;
    }

    private TenjinWrapper() {
    }

    @Override
    synchronized public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        initTenjin();
    }

    @Override
    public void setup() {
        apiKey = PluginManagerKeys.getTenjinApiKey();
        initTenjin();
    }

    private void initTenjin() {
        // A null or empty key, as when onResume runs before setup, skips Tenjin entirely.
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }

        TenjinSDK tenjin = TenjinSDK.getInstance(getActivity(), apiKey);
        if (PluginManager.isGDPRSubject()) {
            if (PluginManager.hasConsentForProfiledAds()) {
                tenjin.optIn();
            } else {
                tenjin.optOut();
            }
        }
        tenjin.connect();
    }
}
