/*
 * Captures an on-promotion price style with a flags value. When invoked, it renders that style
 * through renderOnPromotion, handing over the stored flags untouched, and returns the render
 * result. The int argument is unboxed only to enforce its type, so a null there throws
 * NullPointerException.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorPriceStyle$OnPromotion;

import kotlin.jvm.functions.Function2;

public final class IxmeTorPromotionComposable implements Function2 {
    public final SwiftlyIxmeTorPriceStyle$OnPromotion promotion;
    public final int changed;

    public IxmeTorPromotionComposable(SwiftlyIxmeTorPriceStyle$OnPromotion swiftlyIxmeTorPriceStyle$OnPromotion, int i) {
        this.promotion = swiftlyIxmeTorPriceStyle$OnPromotion;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderOnPromotion(this.changed, composer, this.promotion);
    }
}
