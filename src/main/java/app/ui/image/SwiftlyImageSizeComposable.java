/*
 * Holds an image size, a modifier and change flags, and on invoke passes them with the supplied
 * composer to renderSizedImage, returning its result.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageSize;

import kotlin.jvm.functions.Function2;

public final class SwiftlyImageSizeComposable implements Function2 {
    public final SwiftlyImageSize size;
    public final Modifier modifier;
    public final int changed;

    public SwiftlyImageSizeComposable(SwiftlyImageSize swiftlyImageSize, Modifier modifier, int changed) {
        this.size = swiftlyImageSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Flags are passed exactly as stored, without the bit-0 and updateChangedFlags step that
        // SwiftlyImageComposable applies.
        return SwiftlyImageKt.renderSizedImage(this.changed, (Composer) composer, this.modifier, this.size);
    }
}
