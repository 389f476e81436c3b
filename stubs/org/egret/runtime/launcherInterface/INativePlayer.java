// Stand-in for the Egret Native runtime's player interface: the engine itself is not rebuilt here.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String value);
    }
}
