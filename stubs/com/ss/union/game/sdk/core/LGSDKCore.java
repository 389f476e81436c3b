// Stand-in for the publisher's SDK core: no server is asked. Initialization finishes later on the
// main looper, as a networked SDK answers after the call returns, and always succeeds; the A/B
// configuration it then hands to the listeners is the one it holds: none.
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.ArrayList;
import java.util.List;

public class LGSDKCore {
    private static final List<AppLogAbConfigGetListener> abConfigListeners = new ArrayList<>();
    private static boolean initSuccess;

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        abConfigListeners.add(listener);
    }

    public static void init(Context context, LGSdkInitCallback callback) {
        initSuccess = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            callback.onInitSuccess("", appName, context.getPackageName(), "");
            for (AppLogAbConfigGetListener listener : abConfigListeners) {
                listener.onRemoteAbConfigGet(false, "{}");
            }
        });
    }

    public static boolean isSdkInitSuccess() {
        return initSuccess;
    }
}
