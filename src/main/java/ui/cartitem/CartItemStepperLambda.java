/*
 * Wraps a stepper view state and a changed mask so that each invoke draws the cart-item stepper
 * through SwiftlyCartItemKt.recomposeStepper with the supplied Composer.
 */
package ui.cartitem;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycartitem.SwiftlyCartItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyStepperViewState;

public final class CartItemStepperLambda implements kotlin.jvm.functions.Function2 {
    public final SwiftlyStepperViewState stepperState;
    public final int changedFlags;

    public CartItemStepperLambda(SwiftlyStepperViewState stepperState, int changedFlags) {
        this.stepperState = stepperState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // the getClass call throws.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();

        SwiftlyStepperViewState stepperState = this.stepperState;
        return SwiftlyCartItemKt.recomposeStepper(changedFlags, composer, stepperState);
    }
}
