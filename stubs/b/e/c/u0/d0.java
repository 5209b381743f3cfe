package b.e.c.u0;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

/** Stand-in for the ironSource SDK's rewarded video listener, under the shrunk name the code imports. */
public interface d0 {
    void onRewardedVideoAdClicked(Placement placement);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdEnded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoAdShowFailed(IronSourceError error);
    void onRewardedVideoAdStarted();
    void onRewardedVideoAvailabilityChanged(boolean available);
}
