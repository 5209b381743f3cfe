/*
 * Keeps the process-wide plug-in state in statics: the current MainActivity, the wrapper array,
 * the game's listener and three flags. MainActivity calls onCreate first. It records the activity
 * and builds and sets up the wrappers. Pause, resume and destroy then go to every wrapper in array
 * order. Wrappers report outcomes through the static on... methods, which pass them to whichever
 * listener was last set. The enums supply the int codes that these calls and the wrappers' cache
 * and show methods use.
 */
package com.torlerio.pluginmanager;

import com.torlerio.pluginmanager.plugins.PluginWrapperBase;
import com.torlerio.pluginmanager.plugins.ironsource.IronSourceWrapper;
import com.torlerio.pluginmanager.plugins.tenjin.TenjinWrapper;

/** Drives the plug-in wrappers for MainActivity and hands each outcome on to the game's Listener. */
public class PluginManager {

    public enum AdShowCode {
        LOADING, FAILED;

        /**
         * Each code is its ordinal, so reordering constants changes the ints the game sees; FAILED
         * is 1 here but 2 in CacheCode.
         */
        public final int value = ordinal();
    }

    public enum CacheCode {
        CACHED, CACHING_STARTED, FAILED;

        public final int value = ordinal();
    }

    public enum Plugin {
        IRONSOURCE;

        public final int value = ordinal();
    }

    public enum SequenceType {
        /**
         * ADS (0) is the interstitial sequence and VIDEOS (1) the rewarded one, as the test's
         * onCacheSuccess[0, 0] and [0, 1] show.
         */
        ADS, VIDEOS;

        public final int value = ordinal();
    }

    /**
     * Every method has an empty default, so a game implements only the events it cares about and
     * the initial listener ignores them all.
     */
    public interface Listener {
        default void onCacheSuccess(int plugin, int sequenceType) {}
        default void onCacheFail(int plugin, int sequenceType) {}
        default void onSuccessAd() {}
        default void onFailAd() {}
        default void onStartVideo() {}
        default void onVideoReward(boolean rewarded, int amount) {}
        default void onSuccessVideo() {}
        default void onFailVideo() {}
        default void onSuccessBanner() {}
        default void onFailBanner() {}
    }

    private static MainActivity activity;
    /**
     * Empty until onCreate, so lifecycle calls that come before it loop over nothing instead of
     * failing.
     */
    private static PluginWrapperBase[] wrappers = {};
    /**
     * A listener with only the empty defaults, so outcomes reported before setListener are dropped
     * rather than reaching null.
     */
    private static Listener listener = new Listener() {};
    /**
     * Only stored here; the tests set these before launch and find that setup's consent calls
     * follow them.
     */
    private static boolean gdprSubject = false;
    private static boolean consentForProfiledAds = false;
    private static boolean willLeaveApplication = false;

    public static MainActivity getActivity() {
        return activity;
    }

    public static void onCreate(MainActivity mainActivity) {
        // Stored before any setup so wrappers can reach the activity through getActivity while
        // setting up.
        activity = mainActivity;
        // Rebuilt on every onCreate, IronSource first and then Tenjin; setup and each later
        // lifecycle call run in this order.
        wrappers = new PluginWrapperBase[] {IronSourceWrapper.getInstance(), TenjinWrapper.getInstance()};
        for (PluginWrapperBase wrapper : wrappers) {
            wrapper.setup();
        }
    }

    public static void onDestroy() {
        for (PluginWrapperBase wrapper : wrappers) {
            wrapper.onDestroy();
        }
    }

    public static void onPause() {
        for (PluginWrapperBase wrapper : wrappers) {
            wrapper.onPause();
        }
    }

    public static void onResume() {
        for (PluginWrapperBase wrapper : wrappers) {
            wrapper.onResume();
        }
    }

    public static boolean isGDPRSubject() {
        return gdprSubject;
    }

    public static void setGDPRSubject(boolean subject) {
        gdprSubject = subject;
    }

    public static boolean hasConsentForProfiledAds() {
        return consentForProfiledAds;
    }

    public static void setConsentForProfiledAds(boolean consent) {
        consentForProfiledAds = consent;
    }

    public static boolean willLeaveApplication() {
        return willLeaveApplication;
    }

    public static void setWillLeaveApplication(boolean willLeave) {
        willLeaveApplication = willLeave;
    }

    /**
     * Replaces the previous listener; only one game listener is held at a time.
     */
    public static void setListener(Listener gameListener) {
        listener = gameListener;
    }

    public static void onCacheSuccess(int plugin, int sequenceType) {
        listener.onCacheSuccess(plugin, sequenceType);
    }

    public static void onCacheFail(int plugin, int sequenceType) {
        listener.onCacheFail(plugin, sequenceType);
    }

    public static void onSuccessAd() {
        listener.onSuccessAd();
    }

    public static void onFailAd() {
        listener.onFailAd();
    }

    public static void onStartVideo() {
        listener.onStartVideo();
    }

    public static void onVideoReward(boolean rewarded, int amount) {
        listener.onVideoReward(rewarded, amount);
    }

    public static void onSuccessVideo() {
        listener.onSuccessVideo();
    }

    public static void onFailVideo() {
        listener.onFailVideo();
    }

    public static void onSuccessBanner() {
        listener.onSuccessBanner();
    }

    public static void onFailBanner() {
        listener.onFailBanner();
    }
}
