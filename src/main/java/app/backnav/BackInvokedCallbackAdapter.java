/*
 * Adapts an optional Kotlin zero-argument function to Android's OnBackInvokedCallback, so that a
 * back invocation runs it.
 */
package app.backnav;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Function0 action;

    public BackInvokedCallbackAdapter(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void onBackInvoked() {
        Function0 function0 = this.action;
        // With a null action, a back invocation does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
