/*
 * Stand-in for the ad SDK's reward item: the activities only need to know that a reward came.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
