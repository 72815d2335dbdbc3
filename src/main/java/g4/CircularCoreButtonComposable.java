/*
 * Captures background, product image and button states, a boolean and changed flags. On invoke it
 * forwards them with the given Composer to SwiftlyCircularCoreKt.updateTop and returns that call's
 * result.
 */
package g4;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyBackgroundViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreButtonComposable implements Function2 {
    public final SwiftlyBackgroundViewState $backgroundState;
    public final SwiftlyButtonViewState $buttonState;
    /**
     * A boolean that is handed unchanged to updateTop as its final argument.
     */
    public final boolean $contentDescription;
    public final int $$changed;
    public final SwiftlyImageViewState $productImage;

    /**
     * The constructor takes background, image, button. updateTop receives them as background,
     * button, image, so keep the call's order when editing either side.
     */
    public CircularCoreButtonComposable(SwiftlyBackgroundViewState backgroundState, SwiftlyImageViewState productImage, SwiftlyButtonViewState buttonState, boolean contentDescription, int changed) {
        this.$backgroundState = backgroundState;
        this.$productImage = productImage;
        this.$buttonState = buttonState;
        this.$contentDescription = contentDescription;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = this.$$changed;
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        boolean contentDescription = this.$contentDescription;
        // Every value passed here was fixed at construction; only the Composer differs between
        // invocations.
        return SwiftlyCircularCoreKt.updateTop(changed, composer, this.$backgroundState, this.$buttonState, this.$productImage, contentDescription);
    }
}
