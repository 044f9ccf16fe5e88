// Stand-in for Umeng push (not the real SDK): registers this device under a generated token kept in preferences, and keeps the on/off switch.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) { prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE); }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /** The device token is made on the first registration and kept from then on. */
    public void register(UPushRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        String t = token;
        main.post(() -> callback.onSuccess(t));
    }

    public String getRegistrationId() { return prefs.getString("device_token", ""); }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    public void enable(UPushSettingCallback callback) { setEnabled(true, callback); }

    public void disable(UPushSettingCallback callback) { setEnabled(false, callback); }

    private void setEnabled(boolean on, UPushSettingCallback callback) {
        prefs.edit().putBoolean("enabled", on).apply();
        main.post(callback::onSuccess);
    }
}
