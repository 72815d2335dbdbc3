/*
 * Receives the status a delegate reports for a permission check and casts it to PermissionStatus.
 * It then forwards the status to PermissionsManager.c with the captured manager, permission,
 * pending result and delegate. PermissionCheckRunnable creates one of these each time it runs.
 */
package app.permission;

import androidx.core.util.Consumer;

import com.urbanairship.PendingResult;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionStatus;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionStatusConsumer implements Consumer {
    public final PermissionsManager manager;
    public final Permission permission;
    public final PendingResult result;
    public final PermissionDelegate delegate;

    public PermissionStatusConsumer(PendingResult result, Permission permission, PermissionDelegate delegate, PermissionsManager manager) {
        this.manager = manager;
        this.permission = permission;
        this.result = result;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        // Any value that is not a PermissionStatus throws ClassCastException, while null is passed
        // on to PermissionsManager.c.
        PermissionStatus status = (PermissionStatus) value;
        PendingResult result = this.result;
        Permission permission = this.permission;
        PermissionDelegate delegate = this.delegate;
        PermissionsManager.c(manager, permission, result, delegate, status);
    }
}
