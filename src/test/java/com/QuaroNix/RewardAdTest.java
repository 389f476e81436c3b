/*
 * Exercises the rewarded-ad path from the game's RewardAdLoad and TTRewardAdPlay messages through
 * MainActivity's static reward ad manager. Loads and plays answer by posting to the main looper,
 * so each step is followed by Launch.idle before its result is read.
 */
package com.QuaroNix;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    @Test
    public void loadedAdPlaysAndRewardReachesGame() {
        EgretNativeAndroid runtime = Launch.game().nativeAndroid;
        runtime.callNativeInterface("RewardAdLoad", "");
        // The load answer is posted, so idle must run before rewardVideoAd holds a ready ad.
        Launch.idle();
        LGMediationAdRewardVideoAd played = MainActivity.rewardAdManager.rewardVideoAd;
        runtime.callNativeInterface("TTRewardAdPlay", "");
        Launch.idle();

        // The reward reaches the game as JSON; amount 3.0 is the request's int rewardAmount,
        // passed on as a float.
        assertTrue(Launch.toGame().contains(
                "to game TTRewardAdPlay-js: {\"event\":\"onRewardVerify\",\"verify\":true,\"amount\":3.0,\"name\":\"⾦币\"}"));
        assertFalse(played.isReady());
        assertTrue(MainActivity.rewardAdManager.rewardVideoAd.isReady());
    }

    @Test
    public void playWithNoAdLoadsOneAndSecondLoadIsRefused() {
        EgretNativeAndroid runtime = Launch.game().nativeAndroid;
        // Play with nothing loaded starts a load; the second load arrives before idle, while that
        // one is pending, and is refused.
        runtime.callNativeInterface("TTRewardAdPlay", "");
        runtime.callNativeInterface("RewardAdLoad", "");

        // Entry 0 is skipped; entries 1 and 2 are the play's load and the refusal, in that order.
        assertEquals(of("加载...", "⼴告正在加载中..."), Launch.logs("test1").subList(1, 3));
        Launch.idle();
        assertTrue(MainActivity.rewardAdManager.rewardVideoAd.isReady());
    }

    @Test
    public void destroyingActivityDestroysHeldAd() {
        ActivityController<MainActivity> controller = Launch.onDevice(0x20000).setup();
        controller.get().nativeAndroid.callNativeInterface("RewardAdLoad", "");
        Launch.idle();
        LGMediationAdRewardVideoAd ad = MainActivity.rewardAdManager.rewardVideoAd;
        // Destroy must use up the held ad and set the field to null.
        controller.destroy();

        assertFalse(ad.isReady());
        assertNull(MainActivity.rewardAdManager.rewardVideoAd);
    }

    @Test
    public void jsEventRoutesEachAdCodeAndAdCodesAreKnown() {
        Launch.game();
        for (int code = AdCode.SplashAd; code <= AdCode.InteractionAd; code++) {
            MainActivity.jsEvent(code, "v");
        }

        // Entries 0 to 2 come from startup, so the five routed lines sit at 3 through 7.
        assertEquals(of("to game TTSplashAd-js: v", "to game TTRewardAdPlay-js: v", "to game TTFullScreenVideoAd-js: v",
                "to game TTBannerExpressAd-js: v", "to game TTInteractionAd-js: v"), Launch.toGame().subList(3, 8));
        assertEquals("102093454", RewardAdManager.getAdCode(AdType.Reward));
        // A type with no code yields this string rather than null.
        assertEquals("暂无", RewardAdManager.getAdCode(AdType.FullHorizontal));
    }
}
