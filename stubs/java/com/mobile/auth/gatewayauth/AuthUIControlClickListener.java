// Stand-in for the Alicom gateway auth SDK (not the real SDK): receives clicks on the auth page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
