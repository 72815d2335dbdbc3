/*
 * Captures a full-width image state and changed flags. invoke draws them through
 * OldSwiftlyCircularCoreKt.updateImage using the supplied Composer and returns that call's result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreImageComposable implements Function2 {
    public final SwiftlyFullWidthImageViewState $imageState;
    public final int $$changed;

    public CircularCoreImageComposable(SwiftlyFullWidthImageViewState imageState, int changed) {
        this.$imageState = imageState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // This wrapper calls into OldSwiftlyCircularCoreKt rather than SwiftlyCircularCoreKt. It
        // takes a SwiftlyFullWidthImageViewState, not a text state.
        return OldSwiftlyCircularCoreKt.updateImage(this.$$changed, composer, this.$imageState);
    }
}
