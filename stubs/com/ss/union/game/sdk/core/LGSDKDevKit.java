// Stand-in for the publisher's SDK: its sign-in manager and its protocol and age-tips pages.
package com.ss.union.game.sdk.core;

import android.util.Log;

import com.ss.union.game.sdk.core.realName.LGRealNameManager;

public class LGSDKDevKit {
    public static final String TAG = "LGSDKDevKit";
    private static final LGRealNameManager realNameManager = new LGRealNameManager();

    public static LGRealNameManager getRealNameManager() {
        return realNameManager;
    }

    public static void openPrivacyProtocol() {
        Log.i(TAG, "open privacy protocol");
    }

    public static void openUserProtocol() {
        Log.i(TAG, "open user protocol");
    }

    /** The age limit tips that the stand-in holds: none. */
    public static String fetchAgeLimitTips() {
        return "";
    }
}
