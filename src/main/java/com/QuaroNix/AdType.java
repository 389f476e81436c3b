/*
 * Ad kinds that RewardAdManager.getAdCode turns into ad code id strings.
 */
package com.QuaroNix;

public enum AdType {
    Reward,
    Splash,
    FullVertical,
    FullHorizontal,
}
