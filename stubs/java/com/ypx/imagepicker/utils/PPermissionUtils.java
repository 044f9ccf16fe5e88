// Stand-in for the YPX image picker (not the real SDK): tells the user a permission is missing and offers the app's settings page.
package com.ypx.imagepicker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PPermissionUtils {
    private final Context context;

    private PPermissionUtils(Context context) { this.context = context; }

    public static PPermissionUtils create(Context context) { return new PPermissionUtils(context); }

    public void showSetPermissionDialog(String msg) {
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (d, w) -> context.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
