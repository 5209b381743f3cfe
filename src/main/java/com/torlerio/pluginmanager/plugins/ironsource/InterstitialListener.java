/*
 * Maps interstitial callbacks from the o interface onto PluginManager. Readiness and load failure
 * are reported as cache results for the IRONSOURCE plugin in the ADS sequence. Opening counts as a
 * successful ad, a show failure as a failed ad, and a click records that the app will be left. The
 * close and show-succeeded callbacks only log, and only when both debug and test mode are on.
 */
package com.torlerio.pluginmanager.plugins.ironsource;

import android.util.Log;

import b.e.c.u0.o;

import com.torlerio.pluginmanager.PluginManager;
import com.torlerio.pluginmanager.PluginManagerKeys;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class InterstitialListener implements o {

    private void logEvent(String message) {
        if (PluginManagerKeys.isIronSourceDebugMode() && PluginManagerKeys.isTestMode()) {
            Log.d("IronSource", message);
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        logEvent("onInterstitialAdClicked");
        PluginManager.setWillLeaveApplication(true);
    }

    @Override
    public void onInterstitialAdClosed() {
        logEvent("onInterstitialAdClosed");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        logEvent("onInterstitialAdLoadFailed: " + error.b());
        // A load failure is reported as a cache result, not a show result; show problems arrive
        // through onInterstitialAdShowFailed instead.
        PluginManager.onCacheFail(PluginManager.Plugin.IRONSOURCE.value, PluginManager.SequenceType.ADS.value);
    }

    @Override
    public void onInterstitialAdOpened() {
        logEvent("onInterstitialAdOpened");
        // Success is reported when the ad opens, not when it closes or on show-succeeded.
        PluginManager.onSuccessAd();
    }

    @Override
    public void onInterstitialAdReady() {
        logEvent("onInterstitialAdReady");
        PluginManager.onCacheSuccess(PluginManager.Plugin.IRONSOURCE.value, PluginManager.SequenceType.ADS.value);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        logEvent("onInterstitialAdShowFailed: " + error.b());
        PluginManager.onFailAd();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        logEvent("onInterstitialAdShowSucceeded");
    }
}
