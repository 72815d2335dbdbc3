/*
 * Captures promo-name and product-price text states with changed flags. invoke passes them and the
 * Composer to SwiftlyCircularCoreKt.updatePromo and returns that call's result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreTwoTextsComposable implements Function2 {
    public final SwiftlyTextViewState $productPriceState;
    public final SwiftlyTextViewState $promoNameState;
    public final int $$changed;

    /**
     * The promo name comes first and the product price second, and updatePromo receives them in
     * that same order. Both are text states, so swapping them would compile.
     */
    public CircularCoreTwoTextsComposable(SwiftlyTextViewState promoNameState, SwiftlyTextViewState productPriceState, int changed) {
        this.$promoNameState = promoNameState;
        this.$productPriceState = productPriceState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags stored at construction lead the argument list, ahead of the Composer.
        return SwiftlyCircularCoreKt.updatePromo(this.$$changed, composer, this.$promoNameState, this.$productPriceState);
    }
}
