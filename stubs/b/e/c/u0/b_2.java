package b.e.c.u0;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Stand-in for the ironSource SDK's banner listener, under the shrunk name the code imports. */
public interface b_2 {
    void onBannerAdLeftApplication();
    void onBannerAdLoadFailed(IronSourceError error);
    void onBannerAdLoaded();
    void onBannerAdClicked();
    void onBannerAdScreenDismissed();
    void onBannerAdScreenPresented();
}
