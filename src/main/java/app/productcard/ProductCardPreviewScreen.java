/*
 * Composer callback that draws the product card preview. It adjusts the stored flags through
 * RecomposeScopeImplKt.updateChangedFlags, calls SwiftlyVProductCardPreview with them and the
 * composer, and returns Unit.
 */
package app.productcard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardPreviewScreen implements Function2 {
    public final int changed;

    public ProductCardPreviewScreen(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set before adjustment, so stored flags of 4 go in as 5; the invoke
        // argument is unboxed and ignored.
        SwiftlyVProductCardPreviewKt.SwiftlyVProductCardPreview(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
