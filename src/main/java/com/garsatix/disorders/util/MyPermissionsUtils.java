/*
 * Wraps XXPermissions so a caller's action runs only once every listed permission is granted; a
 * denial shows a short toast instead and the action is not run.
 */
package com.garsatix.disorders.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Asks for the missing permissions and goes on only when all are granted.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant calls nothing here, so havePermission() may rely on holding
                // every requested permission.
                if (all) {
                    listener.havePermission();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                Toast.makeText(activity, "未授予所需权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
