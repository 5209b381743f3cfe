package b.e.c.u0;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for the ironSource SDK's interstitial listener, under the shrunk name the code imports. */
public interface o {
    void onInterstitialAdClicked();
    void onInterstitialAdClosed();
    void onInterstitialAdLoadFailed(IronSourceError error);
    void onInterstitialAdOpened();
    void onInterstitialAdReady();
    void onInterstitialAdShowFailed(IronSourceError error);
    void onInterstitialAdShowSucceeded();
}
