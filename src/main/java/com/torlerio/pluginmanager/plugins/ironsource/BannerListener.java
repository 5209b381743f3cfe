/*
 * Forwards banner callbacks from the b_2 interface to the rest of the plugin. A load success goes
 * back to the owning IronSourceWrapper so it can show its popup. A load failure and a
 * leave-application event go to static PluginManager calls, and the click and screen callbacks do
 * nothing.
 */
package com.torlerio.pluginmanager.plugins.ironsource;

import android.util.Log;

import b.e.c.u0.b_2;

import com.torlerio.pluginmanager.PluginManager;
import com.torlerio.pluginmanager.PluginManagerKeys;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class BannerListener implements b_2 {
    private IronSourceWrapper wrapper;

    BannerListener(IronSourceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    private void logEvent(String message) {
        if (PluginManagerKeys.isIronSourceDebugMode() && PluginManagerKeys.isTestMode()) {
            Log.d("IronSource", message);
        }
    }

    @Override
    public void onBannerAdLeftApplication() {
        PluginManager.setWillLeaveApplication(true);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        logEvent("onBannerAdLoadFailed: " + error.b());
        PluginManager.onFailBanner();
    }

    @Override
    public void onBannerAdLoaded() {
        logEvent("onBannerAdLoaded");
        // The popup is shown only through the wrapper, which skips showing it if hideBanner has
        // already cleared it.
        wrapper.onBannerLoaded();
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }
}
