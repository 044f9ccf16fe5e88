// Stand-in for the Alicom fusion auth SDK (not the real SDK): remembers the template of the running scene.
package com.alicom.fusion.auth.numberauth;

public class NumberAuthUtil {
    private static final NumberAuthUtil INSTANCE = new NumberAuthUtil();
    public String templatedId;

    public static NumberAuthUtil getInstance() { return INSTANCE; }

    public String getTemplatedId() { return templatedId; }
}
