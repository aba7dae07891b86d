/*
 * showPrivacy reads an agreed flag from private preferences; when it is unset it shows a dialog
 * that back and outside taps cannot close. Agreeing stores the flag before calling the listener;
 * refusing only calls the listener, so the dialog shows again on the next call.
 */
package com.garsatix.disorders.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.garsatix.disorders.R;

/**
 * First-start consent to the user agreement and privacy policy; the consent is remembered.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * @return false when consent was given before and no dialog is shown
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        String app = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + app + "！请您仔细阅读《用户协议》和《隐私政策》，同意后开始使用我们的服务。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // apply() writes to disk later but updates the in-memory preferences at once,
                    // so an immediate second check already sees consent.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegtiveClick())
                .show();
        // true means the answer comes later through the listener.
        return true;
    }
}
