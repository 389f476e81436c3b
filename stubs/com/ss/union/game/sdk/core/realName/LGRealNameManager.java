// Stand-in for the publisher's sign-in service: it keeps the callbacks that the service would
// call, but verifies nobody and calls neither.
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGRealNameManager {
    LGAntiAddictionGlobalCallback antiAddictionCallback;
    LGRealNameCallback realNameCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        realNameCallback = callback;
    }
}
