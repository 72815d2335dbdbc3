/*
 * Holds seven text states and a changed-flags value so the same Compose call can be run again
 * later. When invoke receives a Composer, it passes the stored flags, that Composer and all seven
 * states to SwiftlyCircularCoreKt.updateTexts and returns whatever that call returns. No field
 * changes after construction, so every invocation repeats an identical call.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreAllTextsComposable implements Function2 {
    public final SwiftlyTextViewState $captionTextState;
    public final SwiftlyTextViewState $regularPriceState;
    public final SwiftlyTextViewState $productNameState;
    public final SwiftlyTextViewState $productPriceState;
    public final SwiftlyTextViewState $promoNameState;
    public final SwiftlyTextViewState $promoStringState;
    public final SwiftlyTextViewState $validDateTextState;
    public final int $$changed;

    /**
     * The parameters come in the order updateTexts takes its states: promo string, caption,
     * product name, regular price, promo name, product price, valid date. This differs from the
     * order the fields are declared in, so match the call and not the fields when adding a state.
     */
    public CircularCoreAllTextsComposable(SwiftlyTextViewState promoStringState, SwiftlyTextViewState captionTextState, SwiftlyTextViewState productNameState, SwiftlyTextViewState regularPriceState, SwiftlyTextViewState promoNameState, SwiftlyTextViewState productPriceState, SwiftlyTextViewState validDateTextState, int changed) {
        this.$promoStringState = promoStringState;
        this.$captionTextState = captionTextState;
        this.$productNameState = productNameState;
        this.$regularPriceState = regularPriceState;
        this.$promoNameState = promoNameState;
        this.$productPriceState = productPriceState;
        this.$validDateTextState = validDateTextState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The stored $$changed goes to updateTexts, placed before the Composer; the incoming
        // changedObject does not.
        return SwiftlyCircularCoreKt.updateTexts(this.$$changed, composer, this.$promoStringState, this.$captionTextState, this.$productNameState, this.$regularPriceState, this.$promoNameState, this.$productPriceState, this.$validDateTextState);
    }
}
