// Stand-in for XXPermissions (not the real library): headless fragment that asks the system (or the install-sources settings screen) and hands the outcome to the callback and the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;

    static void request(Activity activity, List<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.permissions = new ArrayList<>(permissions);
        f.interceptor = interceptor;
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) { // re-created by the system: the request it belonged to is gone
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> ask = new ArrayList<>();
        for (String p : permissions) if (!XXPermissions.isGranted(getActivity(), p)) ask.add(p);
        // When install-sources access is missing, only its settings screen opens and the other
        // permissions are never asked; the library asks for both kinds in turn.
        if (ask.contains(Permission.REQUEST_INSTALL_PACKAGES)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName())), 1);
        } else {
            requestPermissions(ask.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) { finish(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { finish(); }

    private void finish() {
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String p : permissions) (XXPermissions.isGranted(activity, p) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (String p : denied) doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(p);
            callback.onDenied(denied, doNotAskAgain);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }
}
