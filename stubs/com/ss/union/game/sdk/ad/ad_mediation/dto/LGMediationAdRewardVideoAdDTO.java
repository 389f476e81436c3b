// Stand-in for the publisher's ad SDK: what a rewarded video request asks for.
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

public class LGMediationAdRewardVideoAdDTO {
    public Context context;
    public String codeID;
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public int videoPlayOrientation;
    public String mediaExtraKey;
    public String mediaExtra;
    public boolean isPopDownLoadWindow;
}
