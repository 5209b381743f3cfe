/*
 * Abstract base that every plug-in wrapper extends: setup is the only method a subclass must
 * write. Every ad operation defaults to its family's failure code, so a wrapper overrides only
 * what its SDK supports.
 */
package com.torlerio.pluginmanager.plugins;

import com.torlerio.pluginmanager.MainActivity;
import com.torlerio.pluginmanager.PluginManager;

/** Base of the plug-in wrappers; one without ads keeps these answers: nothing to cache or show. */
public abstract class PluginWrapperBase {

    public int cacheInterstitial(String trigger) {
        // Returns 2, CacheCode's FAILED; the show methods return AdShowCode's FAILED, which is 1,
        // so the two code families must not be mixed.
        return PluginManager.CacheCode.FAILED.value;
    }

    public int cacheVideo(String trigger) {
        return PluginManager.CacheCode.FAILED.value;
    }

    /**
     * Reads PluginManager's static, so it is null until PluginManager.onCreate has run.
     */
    public MainActivity getActivity() {
        return PluginManager.getActivity();
    }

    public boolean hasInterstitial(String trigger) {
        return false;
    }

    public boolean hasVideo(String trigger) {
        return false;
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public abstract void setup();

    public int showInterstitial(String trigger) {
        return PluginManager.AdShowCode.FAILED.value;
    }

    public int showVideo(String trigger) {
        return PluginManager.AdShowCode.FAILED.value;
    }
}
