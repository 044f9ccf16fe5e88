// Stand-in for the Alicom fusion auth SDK (not the real SDK): runs a verify scene on the JVM and hands the app a verify token ("fusion-token-" + UUID).
package com.alicom.fusion.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.NumberAuthUtil;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

/**
 * The device has no carrier number to read, so every scene runs its SMS verify-code node: the app's
 * page sends the code for a phone and submits it, and a non-empty code yields the verify token.
 * The auth token is accepted when both it and the scheme code are non-empty.
 */
public class AlicomFusionBusiness {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String schemeCode;
    private AlicomFusionAuthToken token;
    private AlicomFusionAuthCallBack callBack;
    private String scene;
    private boolean destroyed;

    public static void useSDKSupplyUMSDK(boolean use, String channel) {
        Log.d("AlicomFusion", "umsdk supplied by sdk: " + use + ", " + channel);
    }

    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        this.schemeCode = schemeCode;
        this.token = token;
        checkToken();
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        this.callBack = callBack;
        checkToken();
    }

    public void updateToken(AlicomFusionAuthToken token) {
        this.token = token;
        checkToken();
    }

    private void checkToken() {
        if (callBack == null || token == null) return;
        AlicomFusionAuthToken t = token;
        MAIN.post(() -> {
            if (destroyed) return;
            if (isEmpty(schemeCode) || isEmpty(t.getAuthToken()))
                callBack.onSDKTokenAuthFailure(t, new AlicomFusionEvent("600001", "auth token or scheme code empty", scene));
            else callBack.onSDKTokenAuthSuccess();
        });
    }

    public void startSceneWithTemplateId(Context context, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        if (destroyed || callBack == null) return;
        scene = templateId;
        NumberAuthUtil.getInstance().templatedId = templateId;
        AlicomFusionAuthCallBack cb = callBack;
        AlicomFusionVerifyCodeView view = new AlicomFusionVerifyCodeView(context, templateId, cb);
        MAIN.post(() -> {
            if (!destroyed && uiCallBack != null)
                uiCallBack.onSMSCodeVerifyUICustomView(templateId, "AlicomFusionNodeNameVerifyCodeAuth", false, view);
        });
    }

    public void continueSceneWithTemplateId(String templateId, boolean goOn) {
        if (!goOn) stopSceneWithTemplateId(templateId);
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (templateId != null && templateId.equals(scene)) scene = null;
    }

    public void destory() {
        destroyed = true;
        scene = null;
        callBack = null;
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
