/*
 * Composable lambda that holds only a changed-flags value and, when invoked, calls
 * updateHProductCardSkeleton with it and the Composer, returning that call's result.
 */
package swiftly.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;

import kotlin.jvm.functions.Function2;

public final class ProductCardFlagsContent implements Function2 {
    public final int changedFlags;

    public ProductCardFlagsContent(int i) {
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyHProductCardKt.updateHProductCardSkeleton(this.changedFlags, composer);
    }
}
