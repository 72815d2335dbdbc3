/*
 * Base delegate for image-request targets in which every hook does nothing: clear and start are
 * empty, error and success return Unit at once, and there is no target. Subclasses override only
 * the hooks they need.
 */
package freeze.coil.memory;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import freeze.coil.request.ErrorResult;
import freeze.coil.request.SuccessResult;
import freeze.coil.target.ImageViewTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class TargetDelegate {

    public void clear() {
    }

    public Object error(@NotNull ErrorResult errorResult, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public void start(Drawable drawable, Bitmap bitmap) {
    }

    public Object success(@NotNull SuccessResult successResult, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public ImageViewTarget getTarget() {
        // Null means there is no image view target, so callers must handle that case.
        return null;
    }
}
