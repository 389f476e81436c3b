// Stand-in for the publisher's ad service: no ad network is asked and no real ad is shown.
// A load answers later on the main looper, as an ad network does, with an ad made from the request.
package com.ss.union.game.sdk.ad.ad_mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGMediationAdService {
    public interface MediationRewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LGMediationAdRewardVideoAd ad);

        void onRewardVideoCached(LGMediationAdRewardVideoAd ad);
    }

    public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO adDTO, MediationRewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd(adDTO);
            listener.onRewardVideoAdLoad(ad);
            ad.cache();
            listener.onRewardVideoCached(ad);
        });
    }
}
