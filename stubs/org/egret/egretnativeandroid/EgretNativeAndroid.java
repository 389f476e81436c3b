// Stand-in for the Egret Native runtime: a game engine and renderer, not rebuilt here.
// It keeps the game's address and the named interfaces, and makes the root layout, but loads
// and draws no game; what native hands to the game's side is one log line under TAG.
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {
    public static final String TAG = "EgretNativeAndroid";

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Config config = new Config();
    private final Context context;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private String gameUrl;
    private FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    public boolean checkGlEsVersion() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public boolean initialize(String url) {
        gameUrl = url;
        rootFrameLayout = new FrameLayout(context);
        Log.i(TAG, "initialize " + gameUrl);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void callExternalInterface(String name, String value) {
        Log.i(TAG, "to game " + name + ": " + value);
    }

    /** The game's side calls the interface registered under name, as the game's script would. */
    public void callNativeInterface(String name, String value) {
        INativePlayer.INativeInterface nativeInterface = interfaces.get(name);
        if (nativeInterface == null) {
            Log.w(TAG, "no interface " + name + ", dropped: " + value);
            return;
        }
        nativeInterface.callback(value);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void exitGame() {
        Log.i(TAG, "exitGame");
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
