/*
 * Maps a PermissionDelegate to a PendingResult of one permission's status. With no delegate, it
 * logs and settles the result at once with NOT_DETERMINED. Otherwise it puts the delegate and
 * result into the manager's h and posts a PermissionCheckRunnable to e. When that runnable runs,
 * it asks the delegate for the status, and a PermissionStatusConsumer passes the answer to
 * PermissionsManager.c.
 */
package app.permission;

import androidx.arch.core.util.Function;

import com.urbanairship.PendingResult;
import com.urbanairship.UALog;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionStatus;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionCheckFunction implements Function {
    public final PermissionsManager manager;
    public final Permission permission;

    public PermissionCheckFunction(PermissionsManager manager, Permission permission) {
        this.manager = manager;
        this.permission = permission;
    }

    @Override
    public final Object apply(Object input) {
        PermissionsManager permissionsManager = this.manager;
        Permission permission = this.permission;
        PermissionDelegate delegate = (PermissionDelegate) input;
        PendingResult pendingResult = new PendingResult<>();
        if (delegate == null) {
            UALog.d("No delegate for permission %s", permission);
            pendingResult.setResult(PermissionStatus.NOT_DETERMINED);
        } else {
            // The put happens under a lock on h, and it happens before the post, so the entry is
            // in h whenever the runnable runs.
            synchronized (permissionsManager.h) {
                permissionsManager.h.put(delegate, pendingResult);
            }
            Runnable permissionCheckRunnable = new PermissionCheckRunnable(pendingResult, permission, delegate, permissionsManager);
            permissionsManager.e.post(permissionCheckRunnable);
        }
        return pendingResult;
    }
}
