/*
 * Requests, at runtime, every permission the manifest declares that is not yet granted. It reports
 * 1 to the IPermission callback only when all requested permissions are granted. A failed package
 * lookup, or a runtime error while registering or launching, goes to requestErrorCallback instead.
 */
package com.ym.sdk.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * Asks for the manifest's permissions that the app does not hold yet and hands the outcome to
     * callback: grantResults 1 when all are granted, else 0.
     */
    public static void requestPermission(FragmentActivity activity, final int requestCode, final IPermission callback) {
        try {
            String[] declared = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> missing = new ArrayList<>();
            if (declared != null) {
                for (String permission : declared) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
            final String[] permissions = missing.toArray(new String[0]);
            // When nothing is missing, including a manifest that declares no permissions, the
            // callback gets 1 with an empty array at once and nothing is registered.
            if (permissions.length == 0) {
                callback.requestPermissionResult(requestCode, permissions, 1);
                return;
            }
            // The key includes requestCode, so requests with different codes register separately.
            // Registering on the registry directly has no requirement to happen before the
            // activity starts.
            activity.getActivityResultRegistry().register("permission#" + requestCode,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        // An empty result counts as a refusal. One denial is enough for 0; for
                        // example {A=true, B=false} gives 0.
                        int granted = result.isEmpty() || result.containsValue(false) ? 0 : 1;
                        callback.requestPermissionResult(requestCode, permissions, granted);
                    }).launch(permissions);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            callback.requestErrorCallback(requestCode, String.valueOf(e.getMessage()));
        }
    }
}
