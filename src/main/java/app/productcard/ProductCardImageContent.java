/*
 * Composer callback that re-renders the product image. It forwards the stored flags, the defaults
 * mask, the supplied composer, the image source and the enabled flag to
 * SwiftlyVProductCardKt.renderProductImageRestart and returns its result.
 */
package app.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

import kotlin.jvm.functions.Function2;

public final class ProductCardImageContent implements Function2 {
    public final SwiftlyImageSource imageSource;
    public final boolean enabled;
    public final int changed;
    /**
     * Kept apart from changed and forwarded as its own argument; it is never merged into the
     * flags.
     */
    public final int defaultsMask;

    public ProductCardImageContent(SwiftlyImageSource imageSource, boolean enabled, int changed, int defaultsMask) {
        this.imageSource = imageSource;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go in the order the render method takes them: flags, mask, composer, then the
        // captured values. Neither int is altered here.
        return SwiftlyVProductCardKt.renderProductImageRestart(this.changed, defaultsMask, composer, imageSource, enabled);
    }
}
