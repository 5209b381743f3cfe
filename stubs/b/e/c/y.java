package b.e.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import b.e.c.u0.d0;
import b.e.c.u0.o;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

/**
 * Stand-in for the ironSource SDK's entry class, under the shrunk name the code imports: it keeps
 * what setup hands it and serves local ads once init had an app key. Callbacks are posted to the
 * main looper, never run inside the call that caused them.
 */
public class y {

    public static d0 videoListener;
    public static o interstitialListener;
    public static String appKey, userId;
    public static z banner;
    public static boolean consent, adapterDebug, paused, interstitialReady, videoAvailable;
    // The reward each rewarded video gives; a run may change it.
    public static String rewardName = "coins";
    public static int rewardAmount = 10;

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static IronSourceError notInitialized() {
        return TextUtils.isEmpty(appKey) ? new IronSourceError("init was not called with an app key") : null;
    }

    // Init: a non-empty key makes a rewarded video available.
    public static void a(Activity activity, String key) {
        appKey = key;
        if (!TextUtils.isEmpty(key)) {
            post(() -> {
                videoAvailable = true;
                videoListener.onRewardedVideoAvailabilityChanged(true);
            });
        }
    }

    // The advertising id: no such service runs here.
    public static String a(Context context) {
        return null;
    }

    public static void a(d0 listener) {
        videoListener = listener;
    }

    public static void a(o listener) {
        interstitialListener = listener;
    }

    public static void c(String id) {
        userId = id;
    }

    public static void b(boolean given) {
        consent = given;
    }

    public static void a(boolean debug) {
        adapterDebug = debug;
    }

    public static void a(Activity activity) {
        paused = true;
    }

    public static void b(Activity activity) {
        paused = false;
    }

    public static boolean a() {
        return interstitialReady;
    }

    // Placement capping: nothing is capped here.
    public static boolean a(String placement) {
        return false;
    }

    public static boolean b() {
        return videoAvailable;
    }

    public static boolean b(String placement) {
        return false;
    }

    // Loads an interstitial.
    public static void c() {
        final IronSourceError error = notInitialized();
        post(() -> {
            if (error != null) {
                interstitialListener.onInterstitialAdLoadFailed(error);
            } else {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    // Shows the ready interstitial, which is used up.
    public static void d(String placement) {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (!ready) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError("no interstitial is ready"));
                return;
            }
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    // Plays a rewarded video.
    public static void e(String placement) {
        final boolean available = videoAvailable;
        post(() -> {
            if (!available) {
                videoListener.onRewardedVideoAdShowFailed(new IronSourceError("no rewarded video is available"));
                return;
            }
            videoListener.onRewardedVideoAdOpened();
            videoListener.onRewardedVideoAdStarted();
            videoListener.onRewardedVideoAdEnded();
            videoListener.onRewardedVideoAdRewarded(new Placement(rewardName, rewardAmount));
            videoListener.onRewardedVideoAdClosed();
        });
    }

    public static z a(Activity activity, s size) {
        return banner = new z(activity, size);
    }

    // Loads a banner.
    public static void a(final z banner, String placement) {
        final IronSourceError error = notInitialized();
        post(() -> {
            if (error != null) {
                banner.listener.onBannerAdLoadFailed(error);
            } else {
                banner.listener.onBannerAdLoaded();
            }
        });
    }

    // Destroys a banner.
    public static void a(z banner) {
        banner.destroyed = true;
    }
}
