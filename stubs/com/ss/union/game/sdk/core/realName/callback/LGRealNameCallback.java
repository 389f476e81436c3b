// Stand-in for the publisher's SDK: hears the result of a real-name check.
package com.ss.union.game.sdk.core.realName.callback;

import com.ss.union.game.sdk.core.realName.entity.LGRealNameRewardInfo;

public interface LGRealNameCallback {
    void onSuccess(boolean isRealNameValid, boolean isAdult, LGRealNameRewardInfo lgRewardInfo);

    void onFail(int code, String message);
}
