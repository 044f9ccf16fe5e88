// Stand-in for the Alicom fusion auth SDK (not the real SDK): the number-auth page (the stand-in never opens it: no carrier number to show).
package com.alicom.fusion.auth.numberauth;

import android.app.Activity;

public class FusionNumberAuthActivity extends Activity {
    /** Name of the node this page shows. */
    public String f = "AlicomFusionNodeNameNumberAuth";

    /** Leaves the page, e.g. to go on with another phone. */
    public void a(boolean success, boolean toNextNode) { finish(); }
}
