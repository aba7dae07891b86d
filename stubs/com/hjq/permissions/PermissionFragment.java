// Small stand-in replacement for the XXPermissions library's headless request fragment, written for this app.
package com.hjq.permissions;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1024;
    private static final int REQUEST_MANAGE = 1025;

    private List<String> all;
    private List<String> missing;
    private OnPermissionCallback callback;
    private boolean started;

    static void start(FragmentActivity activity, List<String> all, List<String> missing, OnPermissionCallback callback) {
        PermissionFragment f = new PermissionFragment();
        f.all = all;
        f.missing = missing;
        f.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(f, "XXPermissions" + System.identityHashCode(f)).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        if (missing == null) { // recreated without its request: nothing to ask
            detach();
            return;
        }
        boolean manage = missing.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if (manage && Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + requireActivity().getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_MANAGE);
                return;
            } catch (Exception e) {
                // no settings screen: fall through to the runtime request
            }
        }
        requestRuntime();
    }

    /** Asks for the missing runtime permissions (storage ones standing in for MANAGE below API 30). */
    private void requestRuntime() {
        List<String> ask = new ArrayList<>();
        for (String p : missing) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(p)) {
                if (Build.VERSION.SDK_INT < 30) {
                    addIfMissing(ask, Manifest.permission.READ_EXTERNAL_STORAGE);
                    addIfMissing(ask, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                addIfMissing(ask, p);
            }
        }
        if (ask.isEmpty()) {
            finish();
        } else {
            requestPermissions(ask.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    private void addIfMissing(List<String> list, String p) {
        if (!list.contains(p) && !XXPermissions.isGranted(requireContext(), p)) list.add(p);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MANAGE) requestRuntime();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RUNTIME) finish();
    }

    private void finish() {
        FragmentActivity activity = getActivity();
        OnPermissionCallback cb = callback;
        callback = null;
        if (activity != null) XXPermissions.report(activity, all, cb);
        detach();
    }

    private void detach() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
