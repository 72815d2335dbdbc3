/*
 * Callback with no arguments whose body is chosen by kind. Kind 0 forwards a circular core view
 * state's view-all tap to that state's action. Any other kind returns how many pages a flyer
 * paging view state holds.
 */
package app.lambdas2;

import com.caltano.platform.flyers.presentation.details.FlyerImageContentViewState$PagingViewState;
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircularCoreTapCallback implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Read by invoke through a cast, so it must be a SwiftlyCircularCoreViewState for kind 0 and a
     * FlyerImageContentViewState$PagingViewState otherwise, or invoke throws ClassCastException.
     */
    public final Object target;

    public CircularCoreTapCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SwiftlyCircularCoreViewState state = (SwiftlyCircularCoreViewState) this.target;
                Function1 viewAllAction = state.getViewAllButtonAction();
                // The view-all action is optional; without one the tap does nothing and still
                // returns Unit.
                if (viewAllAction != null) {
                    viewAllAction.invoke(state.getStateId());
                }
                return Unit.INSTANCE;
            default:
                // The page count comes back boxed, so a flyer with 3 pages yields Integer 3.
                return Integer.valueOf(((FlyerImageContentViewState$PagingViewState) this.target).getContent().getPages().size());
        }
    }
}
