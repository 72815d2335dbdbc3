/*
 * Maps a PermissionDelegate to a PendingResult of a permission request. With no delegate, it logs
 * and settles the result at once with a PermissionRequestResult built from NOT_DETERMINED and
 * false. Otherwise it puts the delegate and result into the manager's g and posts a
 * PermissionRequestRunnable to e. That runnable's PermissionRequestResultConsumer passes the
 * delegate's answer to PermissionsManager.b. The flow mirrors PermissionCheckFunction, but it uses
 * g instead of h and a full request result instead of a bare status.
 */
package app.permission;

import androidx.arch.core.util.Function;

import com.urbanairship.PendingResult;
import com.urbanairship.UALog;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionRequestResult;
import com.urbanairship.permission.PermissionStatus;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionRequestFunction implements Function {
    public final PermissionsManager manager;
    public final Permission permission;

    public PermissionRequestFunction(PermissionsManager manager, Permission permission) {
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
            PermissionRequestResult requestResult = new PermissionRequestResult(PermissionStatus.NOT_DETERMINED, false);
            pendingResult.setResult(requestResult);
        } else {
            // The entry goes into g under a lock on g, before the post, so it is present whenever
            // the runnable runs.
            synchronized (permissionsManager.g) {
                permissionsManager.g.put(delegate, pendingResult);
            }
            Runnable permissionRequestRunnable = new PermissionRequestRunnable(pendingResult, permission, delegate, permissionsManager);
            permissionsManager.e.post(permissionRequestRunnable);
        }
        return pendingResult;
    }
}
