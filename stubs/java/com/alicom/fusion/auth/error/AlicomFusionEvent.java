// Stand-in for the Alicom fusion auth SDK (not the real SDK): an event code and message of a scene.
package com.alicom.fusion.auth.error;

public class AlicomFusionEvent {
    private final String errorCode, errorMsg, templatedId;

    public AlicomFusionEvent(String errorCode, String errorMsg, String templatedId) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.templatedId = templatedId;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }

    public String getTemplatedId() { return templatedId; }

    @Override
    public String toString() { return "AlicomFusionEvent{" + errorCode + ", " + errorMsg + ", " + templatedId + "}"; }
}
