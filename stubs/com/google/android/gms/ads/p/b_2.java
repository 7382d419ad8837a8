/*
 * Stand-in: the ad SDK's reward item under its short name.
 */
package com.google.android.gms.ads.p;

import com.google.android.gms.ads.reward.RewardItem;

public class b_2 extends RewardItem {
}
