// Stand-in for the publisher's analytics SDK: it holds no A/B configuration.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    /** The A/B value for key; the stand-in holds none. */
    public static JSONObject getAbConfig(String key, JSONObject exposureInfo) {
        return null;
    }
}
