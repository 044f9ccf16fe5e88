// Stand-in for the Alicom fusion auth SDK (not the real SDK): the app's answer after checking a half-way verify token on its server.
package com.alicom.fusion.auth;

public interface HalfWayVerifyResult {
    void verifyResult(boolean passed);
}
