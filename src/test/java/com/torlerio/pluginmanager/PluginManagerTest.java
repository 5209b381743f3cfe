package com.torlerio.pluginmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import b.e.c.y;
import b.e.c.z;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.tenjin.android.TenjinSDK;
import com.torlerio.pluginmanager.PluginManager.AdShowCode;
import com.torlerio.pluginmanager.PluginManager.CacheCode;
import com.torlerio.pluginmanager.plugins.ironsource.InterstitialListener;
import com.torlerio.pluginmanager.plugins.ironsource.IronSourceWrapper;
import com.torlerio.pluginmanager.plugins.ironsource.VideoListener;
import com.torlerio.pluginmanager.plugins.tenjin.TenjinWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Launches MainActivity with the stand-ins as new; heard is what the game's listener got. */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * The stub gives out one instance per key, so this is the wrapper's own when the test
     * properties hold this key, as the connection counts assert.
     */
    private final TenjinSDK tenjin = TenjinSDK.getInstance(null, "test-api-key");
    private ActivityController<MainActivity> controller;
    private IronSourceWrapper ironSource;

    @Before
    public void newProcess() {
        // Stub statics outlive a test in the same JVM, so the fields that a launch may leave
        // untouched are cleared here.
        y.appKey = null;
        y.interstitialReady = false;
        y.videoAvailable = false;
        tenjin.optedIn = null;
        tenjin.connections = 0;
        PluginManager.setGDPRSubject(false);
        PluginManager.setConsentForProfiledAds(false);
        PluginManager.setWillLeaveApplication(false);
        // The advertising-id lookup runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A dynamic proxy records every Listener call as the method name plus Arrays.toString of
        // its arguments, e.g. onVideoReward[true, 10], or just the name when there are none;
        // returning null suits the void methods.
        PluginManager.setListener((PluginManager.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PluginManager.Listener.class}, (listener, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the wrappers are set up
        // and resumed once before a test acts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Taken after launch; the launch test shows that after a destroy getInstance returns a
        // different wrapper, so an earlier one would be stale.
        ironSource = IronSourceWrapper.getInstance();
        return controller.get();
    }

    @After
    public void stop() {
        if (controller != null) {
            // Tears the activity down fully, so the wrappers see onDestroy before the next test
            // launches.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launchSetsUpBothPluginsAndHandsOnTheLifecycle() {
        start();
        TenjinWrapper tenjinWrapper = TenjinWrapper.getInstance();
        // The value must be the ironSourceAppKey in the test's pluginmanager.properties, read
        // through PluginManagerKeys.
        assertEquals("test-app-key", y.appKey);
        assertTrue(y.interstitialListener instanceof InterstitialListener);
        assertTrue(y.videoListener instanceof VideoListener);
        assertEquals(2, tenjin.connections); // setup, then the first resume

        controller.pause();
        assertTrue(y.paused);
        controller.resume();
        assertFalse(y.paused);

        controller.pause().stop().destroy();
        controller = null;
        // After destroy, getInstance gives fresh wrappers, so nothing carries into the next
        // activity.
        assertNotSame(ironSource, IronSourceWrapper.getInstance());
        assertNotSame(tenjinWrapper, TenjinWrapper.getInstance());
    }

    // Setup: consent, user id, test mode, Tenjin

    @Test
    public void gdprSubjectWithConsentIsOptedInAndEveryResumeConnects() {
        PluginManager.setGDPRSubject(true);
        PluginManager.setConsentForProfiledAds(true);
        start();
        assertTrue(tenjin.optedIn);
        assertTrue(y.consent);
        controller.pause().resume();
        // Setup, the first resume and the second resume each connect once: 1 + 1 + 1 = 3.
        assertEquals(3, tenjin.connections);
    }

    @Test
    public void gdprSubjectWithoutConsentIsOptedOut() {
        PluginManager.setGDPRSubject(true);
        start();
        // assertEquals with false rather than assertFalse, because optedIn is a Boolean that must
        // have been set, not left null.
        assertEquals(false, tenjin.optedIn);
        assertEquals(false, y.consent);
    }

    @Test
    public void noGdprSubjectIsNeitherOptedInNorOut() {
        start();
        assertNull(tenjin.optedIn);
        // Outside GDPR, ironSource consent is still given even though Tenjin is neither opted in
        // nor opted out.
        assertTrue(y.consent);
    }

    @Test
    public void userIdIsAndroidIdWithoutAnAdvertisingIdElseEmpty() {
        start();
        // With no advertising id and no ANDROID_ID set, the user id falls back to the empty
        // string.
        assertEquals("", y.userId);
        // Destroyed here so the second launch gets fresh wrappers; stop later tears down only the
        // second controller.
        controller.pause().stop().destroy();

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");
        start();
        assertEquals("android-id", y.userId);
    }

    @Test
    public void testModeChecksIntegrationAndLogsCallbacks() {
        start();
        // The test properties' modes turn on adapter debugging and the integration check, whose
        // first log line names the package.
        assertTrue(y.adapterDebug);
        assertEquals("com.torlerio.pluginmanager: INTERNET permission VERIFIED", ShadowLog.getLogsForTag("IntegrationHelper").get(0).msg);
        // The availability callback that init posted has already run during launch, because the
        // controller idles the main looper. That is also why heard holds onCacheSuccess[0, 1]
        // right after start.
        assertEquals("IronSource onRewardedVideoAvailabilityChanged: available", ShadowLog.getLogsForTag("IronSource").get(0).msg);
    }

    // Ads

    @Test
    public void interstitialIsCachedThenShown() {
        start();
        // The first call only asks the stub to load, so it returns CACHING_STARTED; the ready
        // callback lands on idling, and the second call finds the ad cached.
        assertEquals(CacheCode.CACHING_STARTED.value, ironSource.cacheInterstitial("menu"));
        idleMainLooper();
        assertTrue(heard.contains("onCacheSuccess[0, 0]"));
        assertEquals(CacheCode.CACHED.value, ironSource.cacheInterstitial("menu"));

        assertEquals(AdShowCode.LOADING.value, ironSource.showInterstitial("menu"));
        idleMainLooper();
        assertTrue(heard.contains("onSuccessAd"));
        // The stub uses up the interstitial when it is shown, so a second show without caching
        // returns FAILED at once.
        assertEquals(AdShowCode.FAILED.value, ironSource.showInterstitial("menu"));
        y.interstitialListener.onInterstitialAdClicked();
        // A click counts as the player leaving the app, and PluginManager's flag records it.
        assertTrue(PluginManager.willLeaveApplication());
    }

    @Test
    public void availableVideoPlaysAndRewards() {
        start();
        // Launch alone caches the video: init made it available, and that is reported as a cache
        // success for plugin 0, sequence 1.
        assertEquals(List.of("onCacheSuccess[0, 1]"), heard);
        assertEquals(CacheCode.CACHED.value, ironSource.cacheVideo("shop"));

        assertEquals(AdShowCode.LOADING.value, ironSource.showVideo("shop"));
        idleMainLooper();
        // The stub's opened, started, ended, rewarded and closed callbacks reach the game as these
        // three events, and the reward carries the stub's amount of 10.
        assertEquals(List.of("onCacheSuccess[0, 1]", "onStartVideo", "onVideoReward[true, 10]", "onSuccessVideo"), heard);
        y.videoListener.onRewardedVideoAdShowFailed(new IronSourceError("test"));
        // A show failure that arrives later still reaches the game as onFailVideo.
        assertEquals("onFailVideo", heard.get(4));
    }

    @Test
    public void beforeInitWithAKeyNothingLoads() {
        // Dropping every task keeps the advertising-id lookup from finishing. As the assertions
        // show, init with the app key then never happens, so no video ever becomes available.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        start();
        assertEquals(CacheCode.FAILED.value, ironSource.cacheVideo("shop"));
        assertEquals(AdShowCode.FAILED.value, ironSource.showVideo("shop"));

        // Caching still starts, but the stub's load fails without an app key and is reported as
        // onCacheFail[0, 0]. The banner load fails the same way.
        assertEquals(CacheCode.CACHING_STARTED.value, ironSource.cacheInterstitial("menu"));
        ironSource.showBanner("main");
        idleMainLooper();
        assertEquals(List.of("onCacheFail[0, 0]", "onFailBanner"), heard);
    }

    // Banner

    @Test
    public void bannerShowsAtTheBottomAndIsDestroyedAfterHiding() {
        MainActivity activity = start();
        assertEquals(AdShowCode.LOADING.value, ironSource.showBanner("main"));
        idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // Masking with VERTICAL_GRAVITY_MASK ignores any horizontal part of the popup's gravity.
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // The popup is attached to the window of the activity's layout, the banner's parent.
        assertEquals(activity.getLayout().getWindowToken(), params.token);
        assertTrue(heard.contains("onSuccessBanner"));

        z banner = (z) popup.getContentView();
        ironSource.hideBanner();
        assertFalse(popup.isShowing());
        // Destruction comes 200 ms after hiding: at 199 ms the banner is intact, and one more
        // millisecond destroys it.
        idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertFalse(banner.destroyed);
        idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(banner.destroyed);
    }

    @Test
    public void bannerHiddenBeforeItLoadsIsDestroyedAndNotShown() {
        start();
        ironSource.showBanner("main");
        ironSource.hideBanner();
        idleMainLooper();
        assertFalse(heard.contains("onSuccessBanner"));
        // Hiding before the loaded callback runs means no popup is ever made, yet the banner is
        // still destroyed 200 ms later.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(y.banner.destroyed);
    }

    @Test
    @Config(qualifiers = "h800dp-xhdpi")
    public void bannerIs90DpOnScreensTallerThan720Dp() {
        start();
        // h800dp-xhdpi is 800 dp tall at density 2, so it is above 720 dp, the 90 dp size is
        // chosen, and 90 × 2 gives 180 pixels.
        assertEquals(180, ironSource.getBannerHeight());
    }
}
