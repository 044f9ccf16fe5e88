// Stand-in for the Alicom fusion auth SDK (not the real SDK): the SMS verify-code node; the app fills its root layout and sends/submits the code through it.
package com.alicom.fusion.auth.smsauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.error.AlicomFusionEvent;

/** No SMS leaves this device: a non-empty code for the phone the code was last sent to yields the verify token "fusion-token-<phone>-<code>", which the shop server checks against the code it sent. */
public class AlicomFusionVerifyCodeView {
    private static final String NODE = "AlicomFusionNodeNameVerifyCodeAuth";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RelativeLayout rootRl;
    private final String templateId;
    private final AlicomFusionAuthCallBack callBack;
    private String sentTo;

    public AlicomFusionVerifyCodeView(Context context, String templateId, AlicomFusionAuthCallBack callBack) {
        this.rootRl = new RelativeLayout(context);
        this.templateId = templateId;
        this.callBack = callBack;
    }

    public RelativeLayout getRootRl() { return rootRl; }

    public void verifyCodeBtnClick(String phone) {
        boolean ok = phone != null && !phone.isEmpty();
        if (ok) sentTo = phone;
        event(ok ? "500007" : "500008", ok ? "send code success" : "send code failed");
    }

    public void submitVerifyCodeBtnClick(String phone, String code) {
        if (phone == null || !phone.equals(sentTo) || code == null || code.isEmpty()) {
            event("500012", "verify code failed");
            return;
        }
        String token = "fusion-token-" + phone + "-" + code;
        main.post(() -> callBack.onVerifySuccess(token, NODE, new AlicomFusionEvent("600000", "verify success", templateId)));
    }

    private void event(String code, String msg) {
        main.post(() -> callBack.onAuthEvent(new AlicomFusionEvent(code, msg, templateId)));
    }
}
