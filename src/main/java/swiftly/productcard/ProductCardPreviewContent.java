/*
 * Composable lambda that renders SwiftlyHProductCardPreview with adjusted captured flags when
 * invoked with a Composer, then returns Unit.
 */
package swiftly.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardPreviewContent implements Function2 {
    public final int changedFlags;

    public ProductCardPreviewContent(int changed) {
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags, so a captured 2 becomes 3
        // first.
        SwiftlyHProductCardPreviewKt.SwiftlyHProductCardPreview(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
