// Stand-in for XXPermissions (not the real library): collects permissions; if all are already granted it reports them at once, else the interceptor launches a request through the Activity.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Activity activity) { this.activity = activity; }

    public static XXPermissions with(Activity activity) { return new XXPermissions(activity); }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions permission(String[] group) {
        for (String p : group) permission(p);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor i = interceptor != null ? interceptor : new IPermissionInterceptor() {};
        if (isGranted(activity, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            i.finishPermissionRequest(activity, permissions, true, callback);
        } else {
            i.launchPermissionRequest(activity, permissions, callback);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        // No Android version check here, while the library counts install-sources access as
        // granted below Android 8 and runtime permissions as granted below Android 6.
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) return context.getPackageManager().canRequestPackageInstalls();
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
