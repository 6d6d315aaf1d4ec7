/* Stand-in for the permissions library com.anthonycr.grant (not on Maven Central): asks Android through
 * ContextCompat/ActivityCompat and hands the results that the activity passes on to the waiting actions. */
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<Object[]> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(new Object[]{missing, action});
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (Iterator<Object[]> it = pending.iterator(); it.hasNext(); ) {
            Object[] entry = it.next();
            @SuppressWarnings("unchecked") List<String> missing = (List<String>) entry[0];
            PermissionsResultAction action = (PermissionsResultAction) entry[1];
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!missing.contains(permissions[i])) continue;
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    action.onDenied(permissions[i]);
                    it.remove();
                    missing = null;
                    break;
                }
                missing.remove(permissions[i]);
            }
            if (missing != null && missing.isEmpty()) {
                action.onGranted();
                it.remove();
            }
        }
    }
}
