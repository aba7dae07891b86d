// Small stand-in replacement for the XXPermissions library, written for this app (only the calls it makes).
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    /** Nothing here depends on scoped storage: the permissions are checked as asked. */
    public static void setScopedStorage(boolean scoped) {
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... perms) {
        for (String p : perms) {
            if (p != null && !permissions.contains(p)) permissions.add(p);
        }
        return this;
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            // Nothing can ask without an activity: report what is and is not granted.
            report(context, permissions, callback);
            return;
        }
        PermissionFragment.start((FragmentActivity) context, new ArrayList<>(permissions), missing, callback);
    }

    /** Calls back onGranted for the granted permissions and onDenied for the rest. */
    static void report(Context context, List<String> all, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : all) {
            if (isGranted(context, p)) granted.add(p);
            else denied.add(p);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        // The never flag is always false in this stub. XXPermissions passes true when a denied
        // permission can no longer be asked for, as after the user chose not to be asked again.
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }
}
