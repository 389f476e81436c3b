// Stand-in for the publisher's SDK: the anti-addiction callback that its sign-in service calls.
package com.ss.union.game.sdk.core.antiAddiction.callback;

public interface LGAntiAddictionGlobalCallback {
    void onTriggerAntiAddiction();
}
