/*
 * Stand-in for the ad SDK's rewarded video listener, with the callback names that FramesActivity overrides.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    /** The video loaded. */
    void B0();

    void onRewarded(RewardItem rewardItem);

    void H();

    void J();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    /** The video was closed. */
    void s0();

    void v0();

    void w0();
}
