// Stand-in for the Alicom fusion auth SDK (not the real SDK): switch for the SDK's log output.
package com.alicom.fusion.auth;

public class AlicomFusionLog {
    static boolean enabled;

    public static void setLogEnable(boolean enable) { enabled = enable; }
}
