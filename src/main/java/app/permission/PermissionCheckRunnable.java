/*
 * Work item posted by PermissionCheckFunction. When run, it asks the delegate to check the
 * permission status and routes the answer through a PermissionStatusConsumer that carries the same
 * result, permission, delegate and manager.
 */
package app.permission;

import androidx.core.util.Consumer;

import com.urbanairship.PendingResult;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionCheckRunnable implements Runnable {
    public final PendingResult result;
    public final PermissionDelegate delegate;
    public final PermissionsManager manager;
    public final Permission permission;

    public PermissionCheckRunnable(PendingResult result, Permission permission, PermissionDelegate delegate, PermissionsManager manager) {
        this.manager = manager;
        this.delegate = delegate;
        this.permission = permission;
        this.result = result;
    }

    @Override
    public final void run() {
        Consumer permissionStatusConsumer = new PermissionStatusConsumer(this.result, this.permission, this.delegate, this.manager);
        // The delegate must be non-null here, and PermissionCheckFunction posts this runnable only
        // in its non-null branch.
        this.delegate.checkPermissionStatus(permissionStatusConsumer);
    }
}
