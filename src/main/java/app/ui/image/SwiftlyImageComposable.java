/*
 * Captures one SwiftlyImage call (view state, modifier, content scale, change flags and default
 * mask) so it can be replayed with the composer passed to invoke. The call's change flags come
 * from the stored value rather than from invoke's arguments, and invoke always returns Unit.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyImageComposable implements Function2 {
    public final SwiftlyImageViewState state;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changed;
    public final int defaultMask;

    public SwiftlyImageComposable(SwiftlyImageViewState swiftlyImageViewState, Modifier modifier, ContentScale contentScale, int changed, int defaultMask) {
        this.state = swiftlyImageViewState;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // OR-ing in bit 0 marks the replayed call as forced, so Compose runs it even when the
        // captured inputs are unchanged; updateChangedFlags then adjusts the result before it is
        // passed on.
        SwiftlyImageKt.SwiftlyImage(this.state, this.modifier, this.contentScale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
