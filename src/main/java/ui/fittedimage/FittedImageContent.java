/*
 * Compose restart lambda that redraws SwiftlyFittedImage with the view state, modifier and size
 * captured at construction, using the composer passed as first argument and ignoring the second.
 */
package ui.fittedimage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FittedImageContent implements Function2 {
    public final float size;
    public final int changed;
    public final int defaults;
    public final SwiftlyFittedImageViewState viewState;
    public final Modifier modifier;

    public FittedImageContent(SwiftlyFittedImageViewState swiftlyFittedImageViewState, Modifier modifier, float size, int changed, int defaults) {
        this.viewState = swiftlyFittedImageViewState;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the change flags are altered: they gain their lowest bit, so 4 becomes 5, before
        // updateChangedFlags; the defaults mask is passed on exactly as given to the constructor.
        SwiftlyFittedImageKt.SwiftlyFittedImage(this.viewState, this.modifier, this.size, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
