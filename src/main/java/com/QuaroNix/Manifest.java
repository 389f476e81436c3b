package com.QuaroNix;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name string kept as a constant for code to reference.
         */
        public static final String TT_PANGOLIN = "com.QuaroNix.ohayoo.openadsdk.permission.TT_PANGOLIN";
    }
}
