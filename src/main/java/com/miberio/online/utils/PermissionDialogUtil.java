/*
 * Each confirm registers a new one-shot launcher with the screen's ActivityResultRegistry,
 * launches it with all the permissions at once, and unregisters it when the result arrives;
 * answer() then splits the asked permissions into granted and denied lists. Nothing is held
 * between calls, so one instance can serve several dialogs.
 */
package com.miberio.online.utils;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermission;
import com.miberio.online.dialog.PermissionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Explains why permissions are needed in a PermissionDialog; on confirm it asks the system
 * through the screen's permission request and answers onPermission: hasPermission with the
 * granted ones (all = none denied), noPermission with the denied ones (never = the system will
 * not ask again). Cancel only closes the dialog.
 */
public class PermissionDialogUtil {

    public void showPermissionDialog(Activity activity, String permission, OnPermission onPermission, String content) {
        showPermissionDialog(activity, Collections.singletonList(permission), onPermission, content);
    }

    public void showPermissionDialog(Activity activity, List<String> permissions, OnPermission onPermission, String content) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setOnClickListener(() -> request((ComponentActivity) activity, permissions, onPermission));
        dialog.showDialog(content);
    }

    private void request(ComponentActivity activity, List<String> permissions, OnPermission onPermission) {
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering on the registry directly, with a key made unique by System.nanoTime(), works
        // after the screen has started, unlike registerForActivityResult; the one-element list
        // lets the callback reach the launcher built in the same expression.
        launcher.add(activity.getActivityResultRegistry().register("PermissionDialogUtil" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    answer(activity, permissions, result, onPermission);
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private void answer(Activity activity, List<String> permissions, Map<String, Boolean> result, OnPermission onPermission) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            // A permission missing from the result map counts as denied.
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        // Both callbacks can run for one request: asking CAMERA and RECORD_AUDIO, with only CAMERA
        // granted and audio refused for good, gives hasPermission([CAMERA], false) then
        // noPermission([RECORD_AUDIO], true).
        if (!granted.isEmpty()) {
            onPermission.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            onPermission.noPermission(denied, never);
        }
    }
}
