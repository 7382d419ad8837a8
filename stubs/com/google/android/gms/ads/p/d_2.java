/*
 * Stand-in: the ad SDK's rewarded video listener under its short names, as SquareActivity overrides it.
 */
package com.google.android.gms.ads.p;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public interface d_2 extends RewardedVideoAdListener {

    /** The reward came. */
    void C0(b_2 rewardItem);

    /** The load failed. */
    void p0(int errorCode);

    @Override
    default void onRewarded(RewardItem rewardItem) {
        C0((b_2) rewardItem);
    }

    @Override
    default void onRewardedVideoAdFailedToLoad(int errorCode) {
        p0(errorCode);
    }
}
