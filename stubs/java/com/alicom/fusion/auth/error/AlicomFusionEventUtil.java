// Stand-in for the Alicom fusion auth SDK (not the real SDK): builds an event and logs it.
package com.alicom.fusion.auth.error;

import android.util.Log;

public class AlicomFusionEventUtil {
    public static AlicomFusionEvent createAuthEvent(String code, String msg, String templatedId, String nodeName) {
        AlicomFusionEvent event = new AlicomFusionEvent(code, msg, templatedId);
        Log.d("AlicomFusion", event + " at " + nodeName);
        return event;
    }
}
