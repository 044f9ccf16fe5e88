// Stand-in for the Alicom fusion auth SDK (not the real SDK): runs a verify scene on the JVM and hands the app a verify token ("fusion-token-<phone>-<code>").
package com.alicom.fusion.auth;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.NumberAuthUtil;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The device has no carrier number to read, so every scene runs its SMS verify-code node: the app's
 * page sends the code for a phone and submits it, and a non-empty code yields the verify token.
 * The auth token is accepted when both it and the scheme code are non-empty. The node's page is a full-screen
 * dialog over the app's screen in front; destory() closes it (a dialog gives that screen no onResume to start a
 * new business from, so this one stays usable for the next scene).
 */
public class AlicomFusionBusiness {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String schemeCode;
    private AlicomFusionAuthToken token;
    private AlicomFusionAuthCallBack callBack;
    private String scene;
    private boolean destroyed;
    private Dialog page;
    private static Application watched;
    private static final List<Activity> resumed = new ArrayList<>();   // the app's screens, last resumed last

    public static void useSDKSupplyUMSDK(boolean use, String channel) {
        Log.d("AlicomFusion", "umsdk supplied by sdk: " + use + ", " + channel);
    }

    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        this.schemeCode = schemeCode;
        this.token = token;
        watch((Application) context.getApplicationContext(), context);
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
        if (callBack == null) return;
        destroyed = false;
        scene = templateId;
        NumberAuthUtil.getInstance().templatedId = templateId;
        AlicomFusionAuthCallBack cb = callBack;
        AlicomFusionVerifyCodeView view = new AlicomFusionVerifyCodeView(context, templateId, cb);
        MAIN.post(() -> {
            if (destroyed || uiCallBack == null) return;
            uiCallBack.onSMSCodeVerifyUICustomView(templateId, "AlicomFusionNodeNameVerifyCodeAuth", false, view);
            closePage();
            Activity host = null;
            for (Activity a : resumed) if (!a.isFinishing()) host = a;
            if (host == null) return;
            page = new Dialog(host, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            page.setContentView(view.getRootRl());
            page.show();
        });
    }

    public void continueSceneWithTemplateId(String templateId, boolean goOn) {
        if (!goOn) stopSceneWithTemplateId(templateId);
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (templateId == null || !templateId.equals(scene)) return;
        scene = null;
        closePage();
    }

    public void destory() {
        destroyed = true;
        scene = null;
        closePage();
    }

    /** Follows the app's screens from the first init on; the Activity given there is taken as the one in front. */
    private static void watch(Application app, Context first) {
        if (app == watched) return;
        watched = app;
        resumed.clear();
        if (first instanceof Activity) resumed.add((Activity) first);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { resumed.remove(a); resumed.add(a); }
            @Override public void onActivityDestroyed(Activity a) { resumed.remove(a); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    private void closePage() {
        if (page != null) page.dismiss();
        page = null;
    }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
