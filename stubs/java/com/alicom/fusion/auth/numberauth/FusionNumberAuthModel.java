// Stand-in for the Alicom fusion auth SDK (not the real SDK): keeps the number-auth page settings the app registers.
package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the number-auth page settings the app registers: XML configs in a list, privacy view
 * configs by name, a click listener and two page flags.
 */
public class FusionNumberAuthModel {
    private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> privacyViewConfigs = new LinkedHashMap<>();
    private AuthUIControlClickListener uiClickListener;
    private boolean landscapeFullScreen, expandCheckedScope;

    public void setUiClickListener(AuthUIControlClickListener listener) { uiClickListener = listener; }

    public void removeAuthRegisterXmlConfig() { xmlConfigs.clear(); }

    public void removeAuthRegisterViewConfig() { }

    public void removePrivacyAuthRegisterViewConfig() { privacyViewConfigs.clear(); }

    public void removePrivacyRegisterXmlConfig() { }

    public void addPrivacyAuthRegistViewConfig(String name, AuthRegisterViewConfig config) { privacyViewConfigs.put(name, config); }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) { xmlConfigs.add(config); }

    public AuthUIConfig.Builder getBuilder() { return builder; }

    public void keepAuthPageLandscapeFullSreen(boolean keep) { landscapeFullScreen = keep; }

    public void setExpandAuthPageCheckedScope(boolean expand) { expandCheckedScope = expand; }
}
