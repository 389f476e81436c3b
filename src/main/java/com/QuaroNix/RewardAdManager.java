/*
 * Loads and shows one mediated reward video ad at a time for the game's JavaScript. init, which
 * must run after MainActivity.instance has its player, registers RewardAdLoad to start a load and
 * TTRewardAdPlay to show. A finished load stores the ad in rewardVideoAd and clears isLoadingAd,
 * and a play request with no ready ad only starts a load. After the ad closes, completes or has
 * its reward verified, the field is cleared and the next load begins; a verified reward is also
 * reported to JavaScript as JSON.
 */
package com.QuaroNix;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ss.union.game.sdk.ad.LGAdManager;
import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class RewardAdManager {
    public EgretNativeAndroid nativeAndroid;
    /**
     * True from the moment a request is issued until one of its callbacks fires; loadAd and showAd
     * both return early while it is set, so a play request made during a load is dropped and
     * JavaScript must call again.
     */
    public boolean isLoadingAd;
    public static String positionType;
    public static String position;
    /**
     * Holds the loaded ad until a show outcome clears it; MainActivity.onDestroy destroys whatever
     * is still held here.
     */
    public LGMediationAdRewardVideoAd rewardVideoAd;

    public void init() {
        // Reuses the activity's player so the interfaces below are registered on the same bridge
        // the game already uses.
        nativeAndroid = MainActivity.instance.nativeAndroid;
        initJsEvent();
    }

    /**
     * codeId comes from getAdCode, and orientation is passed through as videoPlayOrientation;
     * every call in this class passes 1.
     */
    private void loadAd(String codeId, int orientation) {
        if (isLoadingAd) {
            Log.e("test1", "⼴告正在加载中...");
            return;
        }
        Log.e("test1", "加载...");
        LGMediationAdRewardVideoAdDTO adDTO = new LGMediationAdRewardVideoAdDTO();
        adDTO.context = MainActivity.instance;
        adDTO.codeID = codeId;
        adDTO.userID = "user123";
        adDTO.rewardName = "⾦币";
        // The requested reward amount; onRewardVerify reports whatever amount the SDK passes back,
        // not this field.
        adDTO.rewardAmount = 3;
        adDTO.videoPlayOrientation = orientation;
        adDTO.mediaExtraKey = "media_key";
        adDTO.mediaExtra = "media_extra";
        adDTO.isPopDownLoadWindow = true; //Android特有，设置是否弹出下载框

        //call loadRewardVideoAd
        LGAdManager.getMediationAdService().loadRewardVideoAd(MainActivity.instance, adDTO, new LGMediationAdService.MediationRewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoadingAd = false;
                Log.e("test1", "RewardVideoAd code:" + code + ",message:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad) {
                // The load and cached callbacks both store the ad they are given, so whichever
                // fires later decides what rewardVideoAd holds.
                isLoadingAd = false;
                Log.e("test1", "onRewardVideoAdLoad");
                rewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached(LGMediationAdRewardVideoAd ad) {
                isLoadingAd = false;
                Log.e("test1", "RewardVideoAd onRewardVideoCached");
                rewardVideoAd = ad;
            }
        });
        // Set only after the request has been handed to the SDK, so a repeated call from here on
        // returns at the guard above.
        isLoadingAd = true;
    }

    /**
     * A ready ad gets a fresh callback set and is shown; otherwise a load is started and nothing
     * is shown for this request.
     */
    private void showAd() {
        if (isLoadingAd)
            return;

        if (rewardVideoAd != null && rewardVideoAd.isReady()) {

            //show reward video ad
            final LGMediationAdRewardVideoAd shownAd = rewardVideoAd;
            // shownAd is captured because onVideoComplete and onRewardVerify clear the field and
            // start a new load that may fill it with a different ad before the close callback
            // fires, so close destroys the ad that was actually shown.
            rewardVideoAd.setInteractionCallback(new LGMediationAdRewardVideoAd.InteractionCallback() {
                @Override
                public void onRewardedAdShow() {
                    Log.e("test1", "RewardVideoAd show");
                }

                @Override
                public void onRewardedAdShowFail(int code, String message) {
                    // failed to show ad
                    Log.e("test1", "RewardVideoAd onRewardedAdShowFail code = " + code + "---message = " + message);
                    // A failed show clears the ad without reloading; the next play request starts
                    // a load through the else branch.
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardClick() {
                    Log.e("test1", "RewardVideoAd bar click");
                }

                @Override
                public void onRewardedAdClosed() {
                    Log.e("test1", "RewardVideoAd close");
                    //after show success, can not call show again. this ad object can only show once
                    shownAd.destroy();
                    rewardVideoAd = null;
                    // If completion or verification has already started a load, the isLoadingAd
                    // guard makes this call return at once.
                    loadAd(getAdCode(AdType.Reward), 1);
                }

                @Override
                public void onVideoComplete() {
                    Log.e("test1", "RewardVideoAd complete");
                    rewardVideoAd = null;
                    loadAd(getAdCode(AdType.Reward), 1);
                }

                @Override
                public void onVideoError() {
                    Log.e("test1", "RewardVideoAd error");
                    // An error or a skip clears the ad without starting a new load.
                    rewardVideoAd = null;
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName) {
                    Log.e("test1", "RewardVideoAd verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    rewardVideoAd = null;
                    loadAd(getAdCode(AdType.Reward), 1);
                    // For example, a verified reward of 3 gives
                    // {"event":"onRewardVerify","verify":true,"amount":3.0,"name":...}, which
                    // jsEvent sends to "TTRewardAdPlay-js".
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("event", "onRewardVerify");
                    jsonObject.addProperty("verify", rewardVerify);
                    jsonObject.addProperty("amount", rewardAmount);
                    jsonObject.addProperty("name", rewardName);
                    MainActivity.jsEvent(AdCode.RewardVideoAd, jsonObject.toString());
                }

                @Override
                public void onSkippedVideo() {
                    Log.e("test1", "RewardVideoAd onSkippedVideo");
                    rewardVideoAd = null;
                }
            });

            // Shows with the activity as host; the results arrive through the callbacks set above.
            rewardVideoAd.showRewardVideoAd(MainActivity.instance);
        } else {
            // Also reached when the held ad exists but is not ready yet; a new load then replaces
            // it once it arrives.
            loadAd(getAdCode(AdType.Reward), 1);
        }
    }

    private void initJsEvent() {
        //加载广告
        nativeAndroid.setExternalInterface("RewardAdLoad", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String value) {
                // The value sent by JavaScript is ignored; the reward code id and orientation 1
                // are fixed.
                loadAd(getAdCode(AdType.Reward), 1);

            }
        });

        //激励广告
        nativeAndroid.setExternalInterface("TTRewardAdPlay", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String value) {
                // Returns without any reply while a load is in flight, so JavaScript sees no
                // result for that request.
                showAd();
            }
        });


    }


    //获取广告代码
    public static String getAdCode(AdType type) {
        // All four AdType constants have a case, so the empty start value is never returned for
        // them; Reward is the only type with a numeric code id, and the other three return the
        // same non-numeric text.
        String code = "";
        switch (type) {
            case Reward:
                code = "102093454";
                break;
            case Splash:
                code = "暂无";
                break;
            case FullVertical:
                code = "暂无";
                break;
            case FullHorizontal:
                code = "暂无";
                break;
        }
        return code;
    }

}
