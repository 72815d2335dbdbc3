/*
 * Renders a price text together with a qualification text through renderPriceWithQualification.
 * Two ints are stored, the changed flags and a defaults mask, and both are passed on as given
 * ahead of the composer and the two texts. The int argument of invoke is unboxed and discarded.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class IxmeTorTwoTextComposable implements Function2 {
    public final SwiftlyTextViewState priceText;
    public final SwiftlyTextViewState qualificationText;
    public final int changed;
    public final int defaults;

    /**
     * The texts are taken in the order price then qualification, the same order in which they are
     * handed to the render call.
     */
    public IxmeTorTwoTextComposable(SwiftlyTextViewState swiftlyTextViewState, SwiftlyTextViewState swiftlyTextViewState2, int i, int i2) {
        this.priceText = swiftlyTextViewState;
        this.qualificationText = swiftlyTextViewState2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderPriceWithQualification(this.changed, this.defaults, composer, this.priceText, this.qualificationText);
    }
}
