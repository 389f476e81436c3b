/*
 * Checks MainActivity's startup, message bridge, lifecycle and tips by calling the runtime's named
 * interfaces and reading the log. Each test starts a fresh activity through Launch, and order
 * matters where a whole list is compared, since each initialize, pause, resume and hand-off to the
 * game adds one line.
 */
package com.QuaroNix;

import static java.util.List.of;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRunsTheGameShell() {
        MainActivity activity = Launch.game();
        EgretNativeAndroid runtime = activity.nativeAndroid;

        assertFalse(runtime.config.showFPS);
        assertTrue(runtime.config.immersiveMode && runtime.config.useCutout);
        assertTrue(Launch.toGame().contains("initialize https://tool.egret-labs.org/Weiduan/game/index.html"));
        // The runtime's root layout must be the first child of the content view.
        assertSame(runtime.getRootFrameLayout(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // rewardAdManager is static on MainActivity, so it must point at the runtime from the
        // latest launch.
        assertSame(runtime, MainActivity.rewardAdManager.nativeAndroid);
        // Setup alone must leave the game told 1, so the posted SDK init has run by then;
        // SdkJobsTest sees 0 when only create has run.
        assertTrue(Launch.toGame().contains("to game isSdkSuccess-js: 1"));
    }

    @Test
    public void startWithoutGlEs2OnlyShowsToast() {
        // 0x10001 is 1.1, under the 2.0 floor, so startup stops at the toast: no layout and no
        // interfaces, and the message is dropped.
        MainActivity activity = Launch.onDevice(0x10001).setup().get();
        activity.nativeAndroid.callNativeInterface("sendToNative", "hi");

        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.nativeAndroid.getRootFrameLayout());
        // Only resume reaches the runtime, so the failed check stops startup before initialize.
        assertEquals(of("resume", "no interface sendToNative, dropped: hi"), Launch.toGame());
    }

    @Test
    public void gameMessagesAreEchoedAndEngineReportsLogged() {
        EgretNativeAndroid runtime = Launch.game().nativeAndroid;
        runtime.callNativeInterface("sendToNative", "hi");
        // Names starting with @ must each be logged under MainActivity as "Get <name>: <value>",
        // in call order.
        runtime.callNativeInterface("@onState", "running");
        runtime.callNativeInterface("@onError", "load failed");
        runtime.callNativeInterface("@onJSError", "bad script");

        assertTrue(Launch.toGame().contains("to game sendToJS: Get message: hi"));
        assertEquals(of("Get message: hi", "Get @onState: running", "Get @onError: load failed",
                "Get @onJSError: bad script"), Launch.logs("MainActivity"));
    }

    @Test
    public void lifecycleReachesRuntime() {
        ActivityController<MainActivity> controller = Launch.onDevice(0x30000).setup().pause().resume();
        // Back must call exitGame, which finishes the activity.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(Launch.toGame().containsAll(of("pause", "resume", "exitGame")));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void tipsGoToGameAndToastsShow() {
        MainActivity activity = Launch.game();
        // showTips is sent to the game, while showToast shows an Android toast.
        activity.showTips("saved");
        activity.showToast("coins +3");

        assertTrue(Launch.toGame().contains("to game showTips: saved"));
        assertEquals("coins +3", ShadowToast.getTextOfLatestToast());
    }
}
