// Stand-in for Umeng push (not the real SDK): result of registering the device; onSuccess gets the device token.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);
    void onFailure(String code, String msg);
}
