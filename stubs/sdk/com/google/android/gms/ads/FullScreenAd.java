// Stand-in for the Google Mobile Ads SDK: the ad service can't be reached here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the four full-screen formats share. A show reports that the ad is on screen and its
 * impression; then, as a user watching and closing it, the reward (for the rewarded kinds) and
 * the dismissal, posted to the main thread.
 */
public abstract class FullScreenAd {
    /** Every unit grants the same reward. */
    private static final RewardItem REWARD = new RewardItem() {
        // The reward is fixed here; the SDK takes it from the ad unit's settings.
        @Override public int getAmount() { return 10; }
        @Override public String getType() { return "coins"; }
    };

    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> loadCallback, AdT ad) {
        AdRequest.answer(adUnitId, () -> loadCallback.onAdLoaded(ad), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing is drawn full-screen here, so the mode changes nothing. */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        // Here the dismissal follows on the next main-loop turn; in the SDK it waits for the user
        // to close the ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (rewardListener != null) rewardListener.onUserEarnedReward(REWARD);
            callback.onAdDismissedFullScreenContent();
        });
    }
}
