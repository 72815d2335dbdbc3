/*
 * Compose restart lambda for the fitted image skeleton; it hands the stored size and flags, plus
 * the composer from the first argument, to skeletonRestart and returns its result.
 */
package ui.fittedimage;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImageKt;

import kotlin.jvm.functions.Function2;

public final class FittedImageScaledContent implements Function2 {
    public final float size;
    public final int changed;

    /**
     * Takes the flags first and the size second, while skeletonRestart expects the size before the
     * flags.
     */
    public FittedImageScaledContent(int changed, float size) {
        this.size = size;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float size = this.size;
        return SwiftlyFittedImageKt.skeletonRestart(size, this.changed, (Composer) obj);
    }
}
