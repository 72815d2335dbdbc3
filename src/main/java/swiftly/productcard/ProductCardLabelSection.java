/*
 * Composable lambda that forwards its captured text view state, changed flags and the Composer to
 * updateSponsoredText and returns that call's result.
 */
package swiftly.productcard;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class ProductCardLabelSection implements Function2 {
    public final int changedFlags;
    public final SwiftlyTextViewState textState;

    public ProductCardLabelSection(SwiftlyTextViewState swiftlyTextViewState, int i) {
        this.textState = swiftlyTextViewState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwiftlyTextViewState textState = this.textState;
        return SwiftlyHProductCardKt.updateSponsoredText(this.changedFlags, composer, textState);
    }
}
