// Stand-in for the Alicom fusion auth SDK (not the real SDK): the callbacks through which a scene reports token checks, events and the verify token.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

public interface AlicomFusionAuthCallBack {
    AlicomFusionAuthToken onSDKTokenUpdate();
    void onSDKTokenAuthSuccess();
    void onSDKTokenAuthFailure(AlicomFusionAuthToken token, AlicomFusionEvent event);
    void onVerifySuccess(String token, String nodeName, AlicomFusionEvent event);
    void onHalfWayVerifySuccess(String nodeName, String maskToken, AlicomFusionEvent event, HalfWayVerifyResult result);
    void onVerifyFailed(AlicomFusionEvent event, String nodeName);
    void onTemplateFinish(AlicomFusionEvent event);
    void onVerifyInterrupt(AlicomFusionEvent event);
    String onGetPhoneNumberForVerification(String nodeName, AlicomFusionEvent event);
    void onAuthEvent(AlicomFusionEvent event);
}
