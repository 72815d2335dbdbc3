/*
 * Throws IllegalStateException on every call, reporting that LocalLifecycleOwner is not present.
 */
package app.compose.lifecycle;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerNotPresent implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    }
}
