// Stand-in for XXPermissions (before 10): asks the Context whether permissions are granted.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

public final class XXPermissions {
    /** True when every named permission is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
