/*
 * Hosts an Egret native player in one activity and bridges the game's JavaScript to the LGSDKCore
 * game SDK and to RewardAdManager. onCreate configures the player, registers the
 * JavaScript-callable interfaces, loads the game page, then initializes the SDK and the reward ad
 * manager, in that order. Replies go back to JavaScript through send2JS, which the SDK callbacks,
 * the interface handlers and the reward ad flow (through the static jsEvent) all use. The static
 * instance field is the shared handle that callbacks and RewardAdManager use to reach the activity
 * and its player.
 */
package com.QuaroNix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONObject;

public class MainActivity extends Activity {

    public EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity";
    /**
     * Set at the start of onCreate; RewardAdManager.init, jsEvent and the SDK callbacks all
     * dereference it, so none of them may run before onCreate has assigned it.
     */
    public static MainActivity instance;

    //广告
    public static RewardAdManager rewardAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else so that code reached later in onCreate, such as
        // RewardAdManager.init, can read instance.nativeAndroid.
        instance = this;
        nativeAndroid = new EgretNativeAndroid(this);

        // On an unsupported device this returns after the toast with no content view, no SDK init
        // and no rewardAdManager, which is why onDestroy checks rewardAdManager for null.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.immersiveMode = true;
        nativeAndroid.config.useCutout = true;

        //设置调用外部接口
        setExternalInterfaces();

        // If the player cannot load the game page, onCreate stops here, so the SDK and the reward
        // ads are never set up.
        if (!nativeAndroid.initialize("https://tool.egret-labs.org/Weiduan/game/index.html")) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }
        setContentView(nativeAndroid.getRootFrameLayout());
        // Registered after initialize succeeds, while setExternalInterfaces runs before it; both
        // use the same setExternalInterface bridge.
        initJSEvent();
        initOhayooSdk();

        //激励广告
        rewardAdManager = new RewardAdManager();
        // init reads MainActivity.instance.nativeAndroid and registers the RewardAdLoad and
        // TTRewardAdPlay interfaces, so it needs the player created above.
        rewardAdManager.init();
    }

    /**
     * 初始化ohayoo
     */
    public void initOhayooSdk() {
        //游戏可以通过设置成人防沉迷文档全局监听
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction() {
                // System.exit ends the whole process at once, so the activity is not finished
                // normally and onDestroy does not run.
                Log.d(TAG, "onTriggerAntiAddiction(), exit");
                //直接退出游戏
                System.exit(0);
            }

        });

        //实名认证全局监听
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRewardInfo) {
                // Only logs the result; nothing is forwarded to JavaScript.
                Log.d("RealNameAuthResult", "onSuccess isRealNameValid : " + isRealNameValid + "--isAdult = " + isAdult);
            }

            @Override
            public void onFail(int code, String message) {
                Log.d("RealNameAuthResult", "onFail errorCode : " + code + "--errorMsg = " + message);
            }
        });

        LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean changed, String abConfig) {
                Log.e("DemoApplication", "ab config get. changed = " + changed + " abConfig = " + abConfig); // abConfig当前拉取回来的ab配置情况
                // The exposure info always carries group "default"; the catch only swallows a
                // failure from put, leaving the object empty.
                JSONObject exposureInfo = new JSONObject();
                try {
                    exposureInfo.put("group", "default"); // 默认值
                } catch (Throwable e) { // 此处对异常进行一个捕获，避免影响用户流程
                    // ignore
                }
                // result can be null, which the next line logs as an empty string.
                JSONObject result = AppLog.getAbConfig("test_target", exposureInfo); // 上报业务方对应的曝光信息，并获取相关ab配置
                Log.e("DemoApplication", "abResult = " + (result == null ? "" : result.toString()));
            }
        });

        // The init outcome is pushed to JavaScript on "isSdkSuccess-js" as "1" or "0", the same
        // name the isSdkSuccess interface answers on, so JavaScript can get the status either when
        // init ends or by asking.
        LGSDKCore.init(this.getApplicationContext(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String clientKey, String appName, String appId, String channelName) {
                Log.e("test1", "sdk init success");
                MainActivity.instance.send2JS("isSdkSuccess-js", "1");

            }

            @Override
            public void onInitFailed(int code, String message) {
                MainActivity.instance.send2JS("isSdkSuccess-js", "0");
                Log.e("test1", "sdk init failed, code = " + code + " message = " + message);
                // Uses the static instance as the toast context, since this callback runs inside
                // an anonymous class.
                Toast.makeText(instance, "sdk初始化失败，code = " + code + " message = " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 初始化js事件
     */
    public void initJSEvent() {
        // Three fixed words pick an SDK action: "pp" opens the privacy protocol, "user" the user
        // protocol, "agetips" fetches the age tips and sends them back on "agetips-js". Any other
        // value is treated as a URI and opened in a browsable app.
        nativeAndroid.setExternalInterface("openUrl", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String value) {
                Log.e("test1", value);
                if (value.equals("pp")) {
                    LGSDKDevKit.openPrivacyProtocol();
                } else if (value.equals("user")) {
                    LGSDKDevKit.openUserProtocol();
                } else if (value.equals("agetips")) {
                    String tips = LGSDKDevKit.fetchAgeLimitTips();
                    MainActivity.instance.send2JS("agetips-js", tips);
                    Log.e("test1", "sssssssssssssssss");
                } else {
                    Uri uri = Uri.parse(value);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the system to resolve the intent
                    // only by its action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the URI, the failure is logged and JavaScript
                        // gets no reply.
                        Log.e("test1", "no app opens " + value);
                    }
                }

            }
        });

        // The incoming value is ignored; the reply reads LGSDKCore.isSdkInitSuccess at call time,
        // so asking before init finishes yields "0".
        nativeAndroid.setExternalInterface("isSdkSuccess", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String value) {
                String success = "0";
                if (LGSDKCore.isSdkInitSuccess()) {
                    success = "1";
                }
                MainActivity.instance.send2JS("isSdkSuccess-js", success);

            }
        });
    }

    /**
     * Maps an AdCode value to the JavaScript function that receives value; for example
     * jsEvent(AdCode.RewardVideoAd, json) with code 102 calls "TTRewardAdPlay-js". A code with no
     * branch, such as OPENADSDK (100), leaves the name empty and it is still passed to send2JS.
     */
    public static void jsEvent(int adCode, String value) {
        String functionName = "";
        if (adCode == AdCode.RewardVideoAd) {
            functionName = "TTRewardAdPlay-js";
        } else if (adCode == AdCode.SplashAd) {
            functionName = "TTSplashAd-js";
        } else if (adCode == AdCode.FullScreenVideoAd) {
            functionName = "TTFullScreenVideoAd-js";
        } else if (adCode == AdCode.BannerExpressAd) {
            functionName = "TTBannerExpressAd-js";
        } else if (adCode == AdCode.InteractionAd) {
            functionName = "TTInteractionAd-js";
        }
        // Goes through the static instance, which is why this static method needs onCreate to have
        // run.
        instance.send2JS(functionName, value);
    }

    /**
     * Uses the static instance rather than this as the toast context.
     */
    public void showToast(String text) {
        Toast.makeText(instance, text, Toast.LENGTH_SHORT).show();
    }

    public void showTips(String tips) {
        // Sends the text to the JavaScript function "showTips" rather than showing anything
        // natively.
        send2JS("showTips", tips);
    }

    public void send2JS(String functionName, String value) {
        // Every native-to-JavaScript message in this app goes through this call on the Egret
        // player.
        nativeAndroid.callExternalInterface(functionName, value);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused and resumed together with the activity, after the superclass call
        // in each case.
        nativeAndroid.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAndroid.resume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks the player to exit the game, and the event still goes on to super, so
        // the activity's default back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            nativeAndroid.exitGame();
        }
        return super.onKeyDown(keyCode, event);
    }


    private void setExternalInterfaces() {
        // Echoes each message back on "sendToJS" with a prefix; for example "hi" comes back as
        // "Get message: hi".
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.d(TAG, "Get message: " + message);
                nativeAndroid.callExternalInterface("sendToJS", "Get message: " + message);
            }
        });

        //注册js发来的事件
        nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
            // This handler and the "@onError" and "@onJSError" handlers below only log; none of
            // them reply to JavaScript.
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onState: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onError: " + message);
            }
        });

        nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                Log.e(TAG, "Get @onJSError: " + message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rewardAdManager is static and outlives the activity, so the ad it holds is destroyed and
        // cleared here; both null checks cover an early return from onCreate and a manager that
        // holds no ad.
        if (rewardAdManager != null && rewardAdManager.rewardVideoAd != null) {
            rewardAdManager.rewardVideoAd.destroy();
            rewardAdManager.rewardVideoAd = null;
        }
    }
}
