// Stand-in for the Alicom fusion auth SDK (not the real SDK): holds whether the user chose to log in with another phone.
package com.alicom.fusion.auth.config;

public class AlicomFusionSceneUtil {
    private static final AlicomFusionSceneUtil INSTANCE = new AlicomFusionSceneUtil();
    private boolean otherPhoneLogin;

    public static AlicomFusionSceneUtil getInstance() { return INSTANCE; }

    public void setOtherPhoneLogin(boolean otherPhoneLogin) { this.otherPhoneLogin = otherPhoneLogin; }
}
