/*
 * Receives the delegate's answer to a permission request and casts it to PermissionRequestResult.
 * It then forwards the answer to PermissionsManager.b, together with the manager, permission,
 * pending result and delegate captured by PermissionRequestRunnable.
 */
package app.permission;

import androidx.core.util.Consumer;

import com.urbanairship.PendingResult;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionDelegate;
import com.urbanairship.permission.PermissionRequestResult;
import com.urbanairship.permission.PermissionsManager;

public final class PermissionRequestResultConsumer implements Consumer {
    public final PermissionsManager manager;
    public final Permission permission;
    public final PendingResult result;
    public final PermissionDelegate delegate;

    public PermissionRequestResultConsumer(PendingResult result, Permission permission, PermissionDelegate delegate, PermissionsManager manager) {
        this.manager = manager;
        this.permission = permission;
        this.result = result;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        // A value of any other type throws ClassCastException here, while null passes the cast and
        // reaches PermissionsManager.b as null.
        PermissionRequestResult requestResult = (PermissionRequestResult) value;
        PermissionsManager.b(this.manager, this.permission, this.result, this.delegate, requestResult);
    }
}
