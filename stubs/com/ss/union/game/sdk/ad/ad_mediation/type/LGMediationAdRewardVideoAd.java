// Stand-in for the publisher's rewarded video ad: it shows nothing. Shown, it plays later on the
// main looper the events of a video watched to the end, with the reward that was asked for.
package com.ss.union.game.sdk.ad.ad_mediation.type;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;

public class LGMediationAdRewardVideoAd {
    public interface InteractionCallback {
        void onRewardedAdShow();

        void onRewardedAdShowFail(int code, String message);

        void onRewardClick();

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, float rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final LGMediationAdRewardVideoAdDTO adDTO;
    private InteractionCallback interactionCallback;
    private boolean cached;
    private boolean used;

    public LGMediationAdRewardVideoAd(LGMediationAdRewardVideoAdDTO adDTO) {
        this.adDTO = adDTO;
    }

    public void cache() {
        cached = true;
    }

    public boolean isReady() {
        return cached && !used;
    }

    public void setInteractionCallback(InteractionCallback callback) {
        interactionCallback = callback;
    }

    public void showRewardVideoAd(Activity activity) {
        used = true;
        InteractionCallback callback = interactionCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardedAdShow();
            callback.onVideoComplete();
            callback.onRewardVerify(true, adDTO.rewardAmount, adDTO.rewardName);
            callback.onRewardedAdClosed();
        });
    }

    public void destroy() {
        used = true;
    }
}
