/*
 * Checks the messages MainActivity routes to the publisher SDK: init state, links and protocol
 * pages. SDK init finishes on the main looper, so the first test uses create alone to catch the
 * state before and after idle.
 */
package com.QuaroNix;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    @Test
    public void sdkStateReachesGameOnceInitFinishes() {
        // Create alone leaves the posted init unrun, so the first query must answer 0.
        EgretNativeAndroid runtime = Launch.onDevice(0x20000).create().get().nativeAndroid;
        runtime.callNativeInterface("isSdkSuccess", "");
        Launch.idle();
        runtime.callNativeInterface("isSdkSuccess", "");

        // Entry 0 comes from startup; the middle line arrives during idle, between the two
        // queries.
        assertEquals(of("to game isSdkSuccess-js: 0", "to game isSdkSuccess-js: 1", "to game isSdkSuccess-js: 1"),
                Launch.toGame().subList(1, 4));
        // The A/B listener runs during idle and logs an empty result.
        assertTrue(Launch.logs("DemoApplication").contains("abResult = "));
    }

    @Test
    public void openUrlStartsBrowsableViewIntent() {
        MainActivity activity = Launch.game();
        activity.nativeAndroid.callNativeInterface("openUrl", "https://example.org/a");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void openUrlKeywordsReachSdkPages() {
        MainActivity activity = Launch.game();
        // pp and user open SDK pages and agetips sends the tips to the game; none starts an
        // activity.
        for (String page : of("pp", "user", "agetips")) {
            activity.nativeAndroid.callNativeInterface("openUrl", page);
        }

        assertEquals(of("open privacy protocol", "open user protocol"), Launch.logs(LGSDKDevKit.TAG));
        assertTrue(Launch.toGame().contains("to game agetips-js: " + LGSDKDevKit.fetchAgeLimitTips()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
