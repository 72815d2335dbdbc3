/*
 * Callback for a permission request outcome. When the outcome's a equals GRANTED, it hands the
 * permission to every consumer in the manager's c. Other outcomes, and a null one, are ignored.
 */
package app.permission;

import androidx.core.util.Consumer;

import com.urbanairship.ResultCallback;
import com.urbanairship.permission.Permission;
import com.urbanairship.permission.PermissionRequestResult;
import com.urbanairship.permission.PermissionStatus;
import com.urbanairship.permission.PermissionsManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PermissionResultCallback implements ResultCallback {

    public final Permission permission;
    public final PermissionsManager manager;

    public PermissionResultCallback(PermissionsManager manager, Permission permission) {
        this.manager = manager;
        this.permission = permission;
    }

    // Notifies the manager's listeners when the permission was granted.
    @Override
    public final void onResult(Object value) {
        PermissionRequestResult result = (PermissionRequestResult) value;
        PermissionsManager manager = this.manager;
        if (result != null && result.a == PermissionStatus.GRANTED) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so consumers added or removed
            // during the loop neither disturb it nor cause a ConcurrentModificationException.
            CopyOnWriteArrayList callbacks = (CopyOnWriteArrayList) manager.c;
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                Consumer callback = (Consumer) iterator.next();
                // Each consumer receives the permission this callback was built with, not the
                // result.
                callback.accept(permission);
            }
        }
    }
}
