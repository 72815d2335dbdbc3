/*
 * Pairs a coroutine handler context with one runnable so that a scheduled block can be withdrawn
 * through the DisposableHandle interface.
 */
package app.android.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

// Removes the scheduled block from the context's handler when disposed.
public final class HandlerContextDisposable implements DisposableHandle {
    public final HandlerContext $context;
    public final Runnable $block;

    public HandlerContextDisposable(HandlerContext handlerContext, Runnable runnable) {
        $context = handlerContext;
        $block = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // removeCallbacks matches by runnable identity, so $block must be the very instance that
        // was posted; a second dispose finds nothing left to remove.
        $context.handler.removeCallbacks($block);
    }
}
