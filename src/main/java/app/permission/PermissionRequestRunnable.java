/*
 * Work item posted by PermissionRequestFunction. When run, it asks the delegate to request the
 * permission, passing the manager's a and a PermissionRequestResultConsumer that forwards the
 * answer to PermissionsManager.b.
 */
package app.permission;

import androidx.core.util.Consumer;

import com.urbanairship.PendingResult;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionRequestRunnable implements Runnable {
    public final PendingResult result;
    public final PermissionDelegate delegate;
    public final PermissionsManager manager;
    public final Permission permission;

    public PermissionRequestRunnable(PendingResult result, Permission permission, PermissionDelegate delegate, PermissionsManager manager) {
        this.manager = manager;
        this.delegate = delegate;
        this.permission = permission;
        this.result = result;
    }

    @Override
    public final void run() {
        PermissionsManager permissionsManager = this.manager;
        Permission permission = this.permission;
        PendingResult pendingResult = this.result;
        PermissionDelegate permissionDelegate = this.delegate;
        // The consumer is built with the same PendingResult instance that
        // PermissionRequestFunction stored in g and returned. PermissionsManager.b therefore
        // receives that exact object.
        Consumer resultConsumer = new PermissionRequestResultConsumer(pendingResult, permission, permissionDelegate, permissionsManager);
        permissionDelegate.requestPermission(permissionsManager.a, resultConsumer);
    }
}
