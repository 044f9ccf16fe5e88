// Stand-in for the Alicom fusion auth SDK (not the real SDK): the "send an SMS yourself" node page with its back button.
package com.alicom.fusion.auth.upsms;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class AlicomFusionUpSMSView {
    private final ImageView returnImg;

    public AlicomFusionUpSMSView(Context context) { returnImg = new ImageView(context); }

    public View getReturnImg() { return returnImg; }
}
