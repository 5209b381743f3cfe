/*
 * Turns rewarded-video callbacks from the d0 interface into PluginManager calls. Availability
 * becomes a VIDEOS cache success for the IRONSOURCE plugin, and opening starts the video. A reward
 * is passed on together with placement.d(), and closing reports success. A show failure reports
 * failure, and a click records that the app will be left. The ended and started callbacks only
 * log, and only when debug and test mode are both on.
 */
package com.torlerio.pluginmanager.plugins.ironsource;

import android.util.Log;

import b.e.c.u0.d0;

import com.torlerio.pluginmanager.PluginManager;
import com.torlerio.pluginmanager.PluginManagerKeys;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public class VideoListener implements d0 {

    private void logEvent(String message) {
        if (PluginManagerKeys.isIronSourceDebugMode() && PluginManagerKeys.isTestMode()) {
            Log.d("IronSource", message);
        }
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        logEvent("IronSource onRewardedVideoAdClicked: " + placement.c());
        PluginManager.setWillLeaveApplication(true);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        logEvent("IronSource onRewardedVideoAdClosed");
        PluginManager.onSuccessVideo();
    }

    @Override
    public void onRewardedVideoAdEnded() {
        logEvent("IronSource onRewardedVideoAdEnded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        logEvent("IronSource onRewardedVideoAdOpened");
        PluginManager.onStartVideo();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        logEvent("IronSource onRewardedVideoAdRewarded: " + placement.c());
        // The reward is reported with true here, while the video's success is reported separately
        // when it closes.
        PluginManager.onVideoReward(true, placement.d());
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        logEvent("IronSource onRewardedVideoAdShowFailed: " + error.b());
        PluginManager.onFailVideo();
    }

    @Override
    public void onRewardedVideoAdStarted() {
        logEvent("IronSource onRewardedVideoAdStarted");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        logEvent("IronSource onRewardedVideoAvailabilityChanged: " + (available ? "available" : "not available"));

        // Losing availability reports nothing, so PluginManager hears only when a video becomes
        // available; IronSourceWrapper.cacheVideo just checks hasVideo.
        if (available) {
            PluginManager.onCacheSuccess(PluginManager.Plugin.IRONSOURCE.value, PluginManager.SequenceType.VIDEOS.value);
        }
    }
}
