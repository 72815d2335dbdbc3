/*
 * Forwards permissions to the helper activity's permission request, always with request code 0.
 */
package utils;

import com.urbanairship.util.HelperActivity;

public abstract class PermissionRequester {
    public static void requestPermissions(HelperActivity helperActivity, final String[] permissions) {
        helperActivity.requestPermissions(permissions, 0);
    }
}
