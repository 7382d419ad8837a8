/*
 * Stand-in for the ad SDK's rewarded video: no ad server is reached. The video pays for a frame unlock, so
 * by default a load fails (no fill) and nothing is rewarded. Only a test's own call to fillNextLoad() makes
 * the next load succeed; showing that video then rewards and closes it.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final int ERROR_CODE_NO_FILL = 3;
    private static boolean fillNextLoad;

    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** For tests: the next load finds a video. */
    public static void fillNextLoad() {
        fillNextLoad = true;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (fillNextLoad) {
            fillNextLoad = false;
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The video plays to its end: the reward comes, then the video closes. */
    public void show() {
        loaded = false;
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }
}
