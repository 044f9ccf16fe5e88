// Stand-in for the Alicom gateway auth SDK (not the real SDK): a custom view the app adds to the auth page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    private final View view;
    private final int rootViewId;

    private AuthRegisterViewConfig(Builder b) { view = b.view; rootViewId = b.rootViewId; }

    public static class Builder {
        private View view;
        private int rootViewId;

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setRootViewId(int rootViewId) { this.rootViewId = rootViewId; return this; }

        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(this); }
    }
}
