/*
 * Registers a back-invoked callback on a dispatcher at a fixed priority.
 */
package app.support;

import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherUtils {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        // Priority 1000000 is above the default of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
