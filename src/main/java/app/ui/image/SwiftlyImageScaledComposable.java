/*
 * Holds the inputs of a scaled image render and, on invoke, hands them with the supplied composer
 * to renderScaledImage, returning that function's result instead of Unit.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyImageScaledComposable implements Function2 {
    public final SwiftlyImageViewState state;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changed;

    public SwiftlyImageScaledComposable(SwiftlyImageViewState swiftlyImageViewState, Modifier modifier, ContentScale contentScale, int changed) {
        this.state = swiftlyImageViewState;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored flags go through raw, with no bit 0 set and no updateChangedFlags step, and
        // the argument order differs from the field order: flags, composer, modifier, scale,
        // state.
        return SwiftlyImageKt.renderScaledImage(this.changed, (Composer) composer, this.modifier, this.contentScale, this.state);
    }
}
