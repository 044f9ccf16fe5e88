// Stand-in for the Alicom gateway auth SDK (not the real SDK): binds the app's layout on the auth page; finds views in the page it was inflated into.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    /** Called by the page with the inflated layout. */
    public void setRootView(View rootView) {
        this.rootView = rootView;
        onViewCreated(rootView);
    }

    public <T extends View> T findViewById(int id) { return rootView == null ? null : rootView.findViewById(id); }
}
