// Stand-in for Umeng push (not the real SDK): result of turning push on or off.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();
    void onFailure(String code, String msg);
}
