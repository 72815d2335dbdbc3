/*
 * Click handler for a fitted image that reports the image's id to the onClick function and returns
 * Unit.
 */
package ui.fittedimage;

import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FittedImageClickAction implements Function0 {
    public final Function1 onClick;
    public final SwiftlyFittedImageViewState viewState;

    public FittedImageClickAction(Function1 function1, SwiftlyFittedImageViewState swiftlyFittedImageViewState) {
        this.onClick = function1;
        this.viewState = swiftlyFittedImageViewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read from the view state at click time, not captured at construction.
        this.onClick.invoke(this.viewState.getId());
        return Unit.INSTANCE;
    }
}
