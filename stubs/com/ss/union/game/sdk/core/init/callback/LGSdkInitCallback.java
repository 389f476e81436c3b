// Stand-in for the publisher's SDK: hears how its initialization ended.
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String clientKey, String appName, String appId, String channelName);

    void onInitFailed(int code, String message);
}
