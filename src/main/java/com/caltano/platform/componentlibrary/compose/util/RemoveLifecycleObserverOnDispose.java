/*
 * Holds a lifecycle owner and an observer so that, when Compose disposes the effect that returned
 * this object, dispose() detaches that observer from the owner's lifecycle.
 */
package com.caltano.platform.componentlibrary.compose.util;

import app.borders.LifecycleStateObserver;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class RemoveLifecycleObserverOnDispose implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleStateObserver observer;

    public RemoveLifecycleObserverOnDispose(LifecycleOwner lifecycleOwner, LifecycleStateObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // Looks up the lifecycle again at dispose time instead of keeping the one seen at
        // construction.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
