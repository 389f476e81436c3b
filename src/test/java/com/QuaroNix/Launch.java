/*
 * Starts MainActivity under Robolectric on a device reporting a chosen OpenGL ES version, then
 * reads back log lines. Tests launch through onDevice or game, call idle to run callbacks posted
 * to the main looper, then read toGame or logs, since the runtime records each message handed to
 * the game as one line under its tag.
 */
package com.QuaroNix;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Launches MainActivity as the launcher does, and reads what native handed to the game's side. */
final class Launch {
    /**
     * reqGlEsVersion keeps the major version in its upper 16 bits and the minor in its lower, so
     * 0x20000 is 2.0, the least the runtime's check accepts.
     */
    static ActivityController<MainActivity> onDevice(int glEsVersion) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = glEsVersion;
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        return Robolectric.buildActivity(MainActivity.class);
    }

    static MainActivity game() {
        return onDevice(0x20000).setup().get();
    }

    /**
     * Runs the tasks queued on the main looper, where ad loads, ad plays and SDK init answer.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static List<String> toGame() {
        return logs(EgretNativeAndroid.TAG);
    }
}
