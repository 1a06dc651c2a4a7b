// Stand-in for the ad service's SDK: the reward granted for watching a video.
package com.google.android.gms.ads.reward;

/**
 * Declares no getType or getAmount, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
