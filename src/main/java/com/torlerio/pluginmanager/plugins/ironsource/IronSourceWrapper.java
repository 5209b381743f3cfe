/*
 * Singleton plugin wrapper that calls into the y class for interstitials, rewarded videos and a
 * bottom banner, and turns those calls into PluginManager cache and show codes. setup must run
 * first: it registers the video and interstitial listeners, passes an advertising ID and a consent
 * flag, and finally calls y.a with the app key. The show methods post work to the UI thread and
 * return at once, and outcomes arrive later through the listeners. The banner lives in a
 * PopupWindow that showBanner builds, onBannerLoaded displays and hideBanner removes.
 */
package com.torlerio.pluginmanager.plugins.ironsource;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import b.e.c.s;
import b.e.c.t0.a_2;
import b.e.c.y;
import b.e.c.z;

import com.torlerio.pluginmanager.PluginManager;
import com.torlerio.pluginmanager.PluginManagerKeys;
import com.torlerio.pluginmanager.plugins.PluginWrapperBase;

public class IronSourceWrapper extends PluginWrapperBase {

    /**
     * Cleared by onDestroy, so the next getInstance call builds a fresh wrapper.
     */
    private static IronSourceWrapper instance = null;

    /**
     * Set from showBanner until hideBanner runs; onBannerLoaded shows it only while it is still
     * set, so a load that arrives after hideBanner displays nothing.
     */
    private PopupWindow popupWindow;
    private z bannerView;
    private final s bannerSize = s.g;

    public static synchronized IronSourceWrapper getInstance() {
        if (instance == null) {
            instance = new IronSourceWrapper();
        }

        return instance;
    }

    private IronSourceWrapper() {
    }

    @Override
    public int cacheInterstitial(String trigger) {
        if (hasInterstitial(trigger)) {
            return PluginManager.CacheCode.CACHED.value;
        }

        y.c();
        return PluginManager.CacheCode.CACHING_STARTED.value;
    }

    // Videos are not cached on demand; only the current availability is reported
    @Override
    public int cacheVideo(String trigger) {
        return (hasVideo(trigger) ? PluginManager.CacheCode.CACHED : PluginManager.CacheCode.FAILED).value;
    }

    /**
     * Converts a dp height to pixels. Because bannerSize is s.g, the last branch overrides the
     * earlier ones: a 1280 px screen at density 2 is 640 dp, so 50 dp gives 100 px, while 1600 px
     * at density 2 is 800 dp, so 90 dp gives 180 px.
     */
    public int getBannerHeight() {
        float size = 0;

        // A CUSTOM size uses bannerSize.b() directly as its dp value, the listed sizes map to
        // fixed dp heights, and an unmatched size stays 0.
        if ("CUSTOM".equals(bannerSize.a())) {
            size = bannerSize.b();
        } else if (bannerSize == s.d) {
            size = 50;
        } else if (bannerSize == s.e) {
            size = 90;
        } else if (bannerSize == s.f) {
            size = 250;
        }

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();

        if (bannerSize == s.g) {
            size = metrics.heightPixels / metrics.density <= 720 ? 50 : 90;
        }

        return (int) (size * metrics.density);
    }

    @Override
    public boolean hasInterstitial(String trigger) {
        // Availability needs y.a() to be true and y.a(trigger) to be false for this trigger.
        return y.a() && !y.a(trigger);
    }

    @Override
    public boolean hasVideo(String trigger) {
        return y.b() && !y.b(trigger);
    }

    public void hideBanner() {
        // The popup is dismissed at once, but the banner is only passed to y.a 200 ms later.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                if (bannerView != null) {
                    // Copied to a local because bannerView is set to null just below, before the
                    // delayed runnable runs.
                    final z banner = bannerView;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            y.a(banner);
                        }
                    }, 200);
                }

                bannerView = null;
            }
        });
    }

    /**
     * Called by BannerListener after a load. If the popup still exists, it is anchored at the
     * bottom of the activity layout and PluginManager is told the banner succeeded.
     */
    public void onBannerLoaded() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (popupWindow != null) {
                    popupWindow.showAtLocation(getActivity().getLayout(), Gravity.BOTTOM, 0, 0);
                    PluginManager.onSuccessBanner();
                }
            }
        });
    }

    @Override
    synchronized public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        y.a(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        y.b(getActivity());
    }

    @Override
    public void setup() {
        if (PluginManagerKeys.isTestMode() && PluginManagerKeys.isIronSourceDebugMode()) {
            a_2.b(getActivity());
            y.a(true);
        }

        // The y.a(Context) lookup runs in doInBackground, and the rest of setup waits for
        // onPostExecute. As a result, the listeners and the final y.a call happen only after that
        // lookup returns.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return y.a((Context) getActivity());
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // An empty or null result falls back to ANDROID_ID, and a null ANDROID_ID falls
                // back to an empty string, so y.c never receives null.
                if (TextUtils.isEmpty(advertisingId)) {
                    advertisingId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (advertisingId == null) {
                        advertisingId = "";
                    }
                }

                y.a(new VideoListener());
                y.a(new InterstitialListener());

                y.c(advertisingId);

                // True for users outside GDPR and for GDPR users who consented to profiled ads;
                // false only for GDPR users without that consent.
                y.b(!PluginManager.isGDPRSubject() || PluginManager.hasConsentForProfiledAds());

                y.a(getActivity(), PluginManagerKeys.getIronSourceAppKey());
            }
        }.execute();
    }

    /**
     * Always returns LOADING. On the UI thread it hides any previous banner, builds a new view and
     * popup, and passes the view to y.a with the trigger. The popup is not shown here;
     * onBannerLoaded shows it once BannerListener reports the load.
     */
    public int showBanner(final String trigger) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                hideBanner();

                bannerView = y.a(getActivity(), bannerSize);
                bannerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                popupWindow = new PopupWindow(bannerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Animation style 0 turns off the popup's show and hide animation.
                popupWindow.setAnimationStyle(0);
                bannerView.setBannerListener(new BannerListener(IronSourceWrapper.this));

                // prepare the banner
                y.a(bannerView, trigger);
            }
        });

        return PluginManager.AdShowCode.LOADING.value;
    }

    @Override
    public int showInterstitial(final String trigger) {
        if (hasInterstitial(trigger)) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    y.d(trigger);
                }
            });

            return PluginManager.AdShowCode.LOADING.value;
        }

        return PluginManager.AdShowCode.FAILED.value;
    }

    @Override
    public int showVideo(final String trigger) {
        if (hasVideo(trigger)) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    y.e(trigger);
                }
            });

            return PluginManager.AdShowCode.LOADING.value;
        }

        return PluginManager.AdShowCode.FAILED.value;
    }
}
