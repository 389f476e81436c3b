// Stand-in for the publisher's SDK: hears the A/B configuration once it is fetched.
package com.ss.union.game.sdk.core.applog;

public interface AppLogAbConfigGetListener {
    void onRemoteAbConfigGet(boolean changed, String abConfig);
}
